package events;

import android.content.Context;

/**
 * Stand-in for the Umeng common SDK's event dispatch (UMWorkDispatch.sendEvent; not in the tree).
 * Nothing is sent or recorded.
 */
public final class EventSender {
    private EventSender() {
    }

    public static void send(Context context, int event, Object callback, Object payload) {
    }
}
