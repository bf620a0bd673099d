/*
 * Gson type token describing ArrayList<HashMap<String, Object>> for typed JSON parsing.
 */
package com.app.feed.fragment;

import java.util.ArrayList;
import java.util.HashMap;

public final class ListOfMapTypeToken2 extends com.google.gson.reflect.TypeToken<ArrayList<HashMap<String, Object>>> {
}
