package com.app.main;

import java.util.HashMap;

import typetoken.GenericResultBase;

/**
 * Empty subclass keeps HashMap<String, Object> as a runtime-readable type.
 */
public final class HashMapTypeTokenD extends GenericResultBase<HashMap<String, Object>> {
}
