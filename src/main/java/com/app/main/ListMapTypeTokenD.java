/*
 * Lets Gson rebuild ArrayList<HashMap<String, Object>> despite erasure of generic types.
 */
package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ListMapTypeTokenD
        extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
