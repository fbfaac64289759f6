package analytics.internal;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics first-resume header trigger (not in the tree). Enabling it
 * records that it was enabled; nothing is sent.
 */
public final class FirstResumeTrigger {
    private static FirstResumeTrigger instance;
    public boolean enabled;

    public static synchronized FirstResumeTrigger getInstance(Context context) {
        if (instance == null) {
            instance = new FirstResumeTrigger();
        }
        return instance;
    }

    public void enable() {
        enabled = true;
    }
}
