package umeng.beacon;

import android.content.Context;

/**
 * Stand-in for the Umeng common SDK's handler of its init beacon file (not in the tree); it does
 * nothing.
 */
public final class BeaconHandler {
    private BeaconHandler() {
    }

    public static void handle(Context context) {
    }
}
