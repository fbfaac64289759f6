// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable): whether an activity can no longer host a request.
package app.check;

import android.app.Activity;

public final class ActivityChecks {
    private ActivityChecks() {
    }

    public static boolean isUnavailable(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
