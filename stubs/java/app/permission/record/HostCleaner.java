// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable): undoes what a request changed on its activity. The stand-in changes
// nothing on the activity, so there is nothing to undo.
package app.permission.record;

import android.app.Activity;

public final class HostCleaner {
    private HostCleaner() {
    }

    public static void cleanUp(Activity activity) {
    }
}
