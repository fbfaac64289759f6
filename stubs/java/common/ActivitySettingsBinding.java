package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the Umeng common SDK's settings store (app key, channel; not in the tree). Values
 * are kept in a private SharedPreferences file.
 */
public final class ActivitySettingsBinding {
    public static final String TAG = "UMConfigure";

    private ActivitySettingsBinding() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("umeng_common_config", Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    /** The normal flow applies to the app's main process, which is the only process here. */
    public static boolean isNormalFlow(Context context) {
        return context != null;
    }
}
