package json;

import com.google.gson.Gson;

/**
 * Hands out the one Gson instance the app shares for parsing and writing JSON.
 */
public final class JsonHelper {

    private static final Gson GSON = new Gson();

    private JsonHelper() {
    }

    public static Gson getGson() {
        return GSON;
    }

    public static Gson getInstance() {
        return GSON;
    }
}
