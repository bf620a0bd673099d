/*
 * Type token telling Gson to produce a string-keyed map.
 */
package com.app.main;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapTypeTokenE extends TypeToken<HashMap<String, Object>> {
}
