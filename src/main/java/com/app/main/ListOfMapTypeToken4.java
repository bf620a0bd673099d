package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gson type token for an ArrayList of string-keyed HashMap entries.
 */
public final class ListOfMapTypeToken4 extends com.google.gson.reflect.TypeToken<ArrayList<HashMap<String, Object>>> {}
