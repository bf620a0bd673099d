/*
 * Lets Gson parse a JSON object into HashMap<String, Object>.
 */
package com.app.main;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapTypeTokenC extends TypeToken<HashMap<String, Object>> {
}
