/*
 * Captures ArrayList<HashMap<String, Object>> so that getType() gives Gson the full generic type
 * for arrays of JSON objects.
 */
package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ArrayListMapTypeTokenA extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
