package common;

import android.util.Log;

/**
 * Stand-in for the Umeng common SDK's real-time log (not in the tree): writes to the Android log.
 */
public final class Utils {
    private Utils() {
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }
}
