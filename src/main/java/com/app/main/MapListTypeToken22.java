/*
 * Gson type token for an ArrayList of String-keyed HashMap rows.
 */
package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapListTypeToken22 extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
