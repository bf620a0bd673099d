/*
 * Gives Gson the generic list-of-maps type, which a plain Class cannot carry.
 */
package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ItemListType extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
