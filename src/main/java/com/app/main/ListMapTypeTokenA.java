/*
 * Captures ArrayList<HashMap<String, Object>> so Gson can parse JSON arrays of objects.
 */
package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ListMapTypeTokenA
        extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
