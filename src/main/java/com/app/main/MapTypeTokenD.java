package com.app.main;

import java.util.HashMap;

import jsonreflect.GenericResultBase;

/**
 * The subclass keeps HashMap<String, Object> reflectable for JSON conversion.
 */
public final class MapTypeTokenD extends GenericResultBase<HashMap<String, Object>> {
}
