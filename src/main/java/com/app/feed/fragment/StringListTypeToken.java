/*
 * Gson type token describing ArrayList<String> for typed JSON parsing.
 */
package com.app.feed.fragment;

import java.util.ArrayList;

public final class StringListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<String>> {
}
