/*
 * Gson type token for parsing JSON objects into string-keyed HashMaps.
 */
package com.app.feed.fragment;

import java.util.HashMap;
import com.google.gson.reflect.TypeToken;

public final class HashMapTypeToken extends TypeToken<HashMap<String, Object>> {}
