package e2;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

/**
 * FragmentNavigator's helpers under the name the callers use: n() tells whether verbose fragment
 * logging is on (FragmentManager.isLoggingEnabled).
 */
public final class h_2 {
    private h_2() {
    }

    public static boolean n() {
        return FragmentManager.isLoggingEnabled(Log.VERBOSE);
    }
}
