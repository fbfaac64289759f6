package logs;

import android.util.Log;

/**
 * Stand-in for the Umeng analytics real-time log (not in the tree): writes to the Android log.
 */
public final class MobclickLogger {
    private MobclickLogger() {
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }
}
