package screen;

import android.app.Activity;

/**
 * The posted half of a compatible activity recreate (as ActivityCompat.recreate).
 */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    /** Recreates the activity unless it is already finishing. */
    public static void apply(Activity activity) {
        if (!activity.isFinishing()) {
            activity.recreate();
        }
    }
}
