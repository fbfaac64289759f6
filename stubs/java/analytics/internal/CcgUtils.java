package analytics.internal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the Umeng common SDK's cloud-config (ccg) utilities, which are not in the tree.
 * The preferences are a plain private SharedPreferences file.
 */
public final class CcgUtils {
    private CcgUtils() {
    }

    public static SharedPreferences getNccPreferences(Context context) {
        return context == null ? null : context.getApplicationContext().getSharedPreferences("umeng_ncc", Context.MODE_PRIVATE);
    }
}
