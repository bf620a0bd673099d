package com.app.main;

import java.util.HashMap;

import jsonreflect.GenericResultBase;

/**
 * The subclass keeps HashMap<String, Object> as a runtime type for JSON parsing.
 */
public final class MapTypeTokenF extends GenericResultBase<HashMap<String, Object>> {
}
