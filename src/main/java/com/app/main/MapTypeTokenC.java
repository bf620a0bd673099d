package com.app.main;

import java.util.HashMap;

import jsonreflect.GenericResultBase;

/**
 * Keeps HashMap<String, Object> available through the generic superclass for parsing.
 */
public final class MapTypeTokenC extends GenericResultBase<HashMap<String, Object>> {
}
