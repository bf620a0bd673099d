package util;

/** Logging that goes to android.util.Log. */
public final class Log {

    private Log() {}

    public static void warn(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
