/*
 * Gson type token for a single JSON object as a map.
 */
package com.app.main;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapTypeTokenB extends TypeToken<HashMap<String, Object>> {
}
