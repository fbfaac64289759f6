package analytics.internal;

import android.content.Context;

/**
 * Stand-in for the Umeng common SDK's work dispatch (UMWorkDispatch.sendEvent; not in the tree).
 * The analytics stand-in sends nothing, so an event is dropped.
 */
public final class NetworkDispatcher {
    private NetworkDispatcher() {
    }

    public static void dispatch(Context context, int event, Object callback, Object payload) {
    }
}
