package com.app.main;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/**
 * Empty subclass keeps HashMap<String, Object> as a runtime-readable type.
 */
public final class HashMapTypeTokenD extends TypeToken<HashMap<String, Object>> {
}
