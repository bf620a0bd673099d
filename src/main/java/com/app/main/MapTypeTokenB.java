package com.app.main;

import java.util.HashMap;

import jsonreflect.GenericResultBase;

/**
 * Keeps the HashMap<String, Object> type argument readable at runtime for parsing.
 */
public final class MapTypeTokenB extends GenericResultBase<HashMap<String, Object>> {
}
