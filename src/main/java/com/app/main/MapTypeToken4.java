package com.app.main;

import java.util.HashMap;

/**
 * Gson type token describing HashMap<String, Object> for parsing JSON objects.
 */
public final class MapTypeToken4 extends com.google.gson.reflect.TypeToken<HashMap<String, Object>> {}
