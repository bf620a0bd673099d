/*
 * Used by SearchAppResultCallback to parse its response into a HashMap.
 */
package com.app.main;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapTypeTokenF extends TypeToken<HashMap<String, Object>> {
}
