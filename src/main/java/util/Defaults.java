package util;

import android.os.Build;

/**
 * Values read before dispatching work (DispatchRunnable): the device's SDK level.
 */
public final class Defaults {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
