/*
 * Gson type token for an ArrayList of string-keyed object maps.
 */
package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ListMapTypeTokenC
        extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
