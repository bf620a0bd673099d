/*
 * Supplies Gson the full HashMap<String, Object> type for fromJson.
 */
package com.app.main;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapTypeTokenG extends TypeToken<HashMap<String, Object>> {
}
