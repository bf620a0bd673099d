/*
 * Gson type token that keeps the HashMap<String, Object> generic type available at runtime.
 */
package app.ui;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class HashMapToken extends TypeToken<HashMap<String, Object>> {
}
