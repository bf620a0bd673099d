/*
 * Captures HashMap<String, Object> so Gson keeps the generic type when parsing.
 */
package com.app.main;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapTypeTokenA extends TypeToken<HashMap<String, Object>> {
}
