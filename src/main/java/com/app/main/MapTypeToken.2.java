package com.app.main;

import java.util.HashMap;

import typetoken.GenericResultBase;

/**
 * Empty subclass pins HashMap<String, Object> so the type argument survives erasure.
 */
public final class MapTypeToken extends GenericResultBase<HashMap<String, Object>> {
}
