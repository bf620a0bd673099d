/*
 * Keeps HashMap<String, Object> available to Gson despite erasure of generic types.
 */
package com.app.main;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapTypeTokenD extends TypeToken<HashMap<String, Object>> {
}
