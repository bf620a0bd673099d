package com.app.main;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/**
 * Empty subclass keeps HashMap<String, Object> readable at runtime despite generic erasure.
 */
public final class HashMapTypeTokenA extends TypeToken<HashMap<String, Object>> {
}
