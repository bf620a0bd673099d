/*
 * Subclassing keeps HashMap<String, Object> past erasure, so Gson can parse objects into it.
 */
package com.app.feed.fragment;

import java.util.HashMap;

public final class MapTypeToken9 extends com.google.gson.reflect.TypeToken<HashMap<String, Object>> {
}
