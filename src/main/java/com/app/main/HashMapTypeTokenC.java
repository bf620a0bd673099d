package com.app.main;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/**
 * Empty subclass fixes HashMap<String, Object> for runtime lookup despite erasure.
 */
public final class HashMapTypeTokenC extends TypeToken<HashMap<String, Object>> {
}
