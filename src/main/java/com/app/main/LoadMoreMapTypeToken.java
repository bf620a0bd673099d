/*
 * Gives Gson HashMap<String, Object>, the same type HashMapTypeTokenF captures.
 */
package com.app.main;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class LoadMoreMapTypeToken extends TypeToken<HashMap<String, Object>> {
}
