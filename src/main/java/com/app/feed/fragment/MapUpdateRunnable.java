package com.app.feed.fragment;

import java.util.HashMap;

/**
 * The load-more reply of the app list, read as HashMap<String, Object> (a type token despite its name).
 */
public final class MapUpdateRunnable extends com.google.gson.reflect.TypeToken<HashMap<String, Object>> {
}
