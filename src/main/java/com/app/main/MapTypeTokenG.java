package com.app.main;

import java.util.HashMap;

import jsonreflect.GenericResultBase;

/**
 * The subclass records HashMap<String, Object> past erasure for JSON conversion.
 */
public final class MapTypeTokenG extends GenericResultBase<HashMap<String, Object>> {
}
