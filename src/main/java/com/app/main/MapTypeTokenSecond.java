/*
 * Supplies Gson the full generic type HashMap<String, Object> for deserialization.
 */
package com.app.main;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapTypeTokenSecond extends TypeToken<HashMap<String, Object>> {}
