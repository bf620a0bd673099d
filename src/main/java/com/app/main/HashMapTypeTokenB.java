package com.app.main;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/**
 * Empty subclass keeps HashMap<String, Object> available as a runtime type.
 */
public final class HashMapTypeTokenB extends TypeToken<HashMap<String, Object>> {
}
