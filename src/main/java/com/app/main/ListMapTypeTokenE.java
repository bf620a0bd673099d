/*
 * Anonymous-subclass-style type token: a list of maps for Gson parsing.
 */
package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ListMapTypeTokenE
        extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
