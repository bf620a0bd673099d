/*
 * Gson type token describing an ArrayList of HashMap<String, Object>.
 */
package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapListTypeToken3 extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
