/*
 * TypeToken subclass whose getType() yields HashMap<String, Object> at runtime.
 */
package com.app.main;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class MapTypeToken2
        extends TypeToken<HashMap<String, Object>> {
}
