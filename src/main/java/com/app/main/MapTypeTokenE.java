package com.app.main;

import java.util.HashMap;

import jsonreflect.GenericResultBase;

/**
 * Subclassing keeps the map type argument readable after erasure for parsing.
 */
public final class MapTypeTokenE extends GenericResultBase<HashMap<String, Object>> {
}
