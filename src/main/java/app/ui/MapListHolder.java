/*
 * Captures the full generic type of a list of string-keyed maps for Gson.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import com.google.gson.reflect.TypeToken;

public final class MapListHolder extends TypeToken<ArrayList<HashMap<String, Object>>> {}
