package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gson type token describing ArrayList<HashMap<String, Object>> for list parsing.
 */
public final class ListOfMapTypeToken3 extends com.google.gson.reflect.TypeToken<ArrayList<HashMap<String, Object>>> {
}
