/*
 * Gives Gson the full type ArrayList<HashMap<String, Object>>, for a JSON array of objects.
 */
package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class LoadMoreListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
