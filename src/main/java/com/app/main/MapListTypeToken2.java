/*
 * TypeToken subclass whose getType() yields ArrayList<HashMap<String, Object>> at runtime.
 */
package com.app.main;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class MapListTypeToken2
        extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
