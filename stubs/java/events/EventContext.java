package events;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics start-up of its event context (not in the tree); it keeps the
 * application context only.
 */
public final class EventContext {
    public static Context context;

    private EventContext() {
    }

    public static void init(Context appContext) {
        context = appContext;
    }
}
