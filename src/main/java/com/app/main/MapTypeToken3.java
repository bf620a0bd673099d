package com.app.main;

import app.data.GenericResultBase;

import java.util.HashMap;

/**
 * The subclass fixes the generic argument in its signature, where reflection can read it despite
 * erasure.
 */
public final class MapTypeToken3
        extends GenericResultBase<HashMap<String, Object>> {
}
