package analytics.internal;

import android.content.Context;

/**
 * Stand-in for the Umeng common SDK's internal start-up of its worker machinery (not in the
 * tree). No worker is started; the analytics stand-in sends nothing.
 */
public final class Coroutines {
    private Coroutines() {
    }

    public static void setup(Context context) {
    }

    public static void initCoroutines(Context context) {
    }
}
