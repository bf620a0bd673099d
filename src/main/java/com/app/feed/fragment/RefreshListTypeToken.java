package com.app.feed.fragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The list inside the refresh reply of the app list, read as ArrayList<HashMap<String, Object>>.
 */
public final class RefreshListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<HashMap<String, Object>>> {
}
