package com.app.feed.fragment;

import java.util.HashMap;

/**
 * The refresh reply of the app list, read as HashMap<String, Object>.
 */
public final class RefreshMapTypeToken extends com.google.gson.reflect.TypeToken<HashMap<String, Object>> {
}
