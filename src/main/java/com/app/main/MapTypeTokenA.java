package com.app.main;

import java.util.HashMap;

import jsonreflect.GenericResultBase;

/**
 * Subclassing keeps HashMap<String, Object> as a reflectable type argument for JSON parsing.
 */
public final class MapTypeTokenA extends GenericResultBase<HashMap<String, Object>> {
}
