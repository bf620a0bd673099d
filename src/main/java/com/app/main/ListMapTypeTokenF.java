/*
 * Supplies Gson the full ArrayList<HashMap<String, Object>> type for fromJson.
 */
package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ListMapTypeTokenF
        extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
