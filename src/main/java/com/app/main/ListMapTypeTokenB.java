/*
 * Keeps the list-of-maps generic type available to Gson at runtime.
 */
package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ListMapTypeTokenB
        extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
