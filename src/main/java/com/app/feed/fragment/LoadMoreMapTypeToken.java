package com.app.feed.fragment;

import java.util.HashMap;

/**
 * The load-more reply of the app list, read as HashMap<String, Object>.
 */
public final class LoadMoreMapTypeToken extends com.google.gson.reflect.TypeToken<HashMap<String, Object>> {
}
