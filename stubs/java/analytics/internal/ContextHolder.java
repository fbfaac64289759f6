package analytics.internal;

import android.content.Context;

/**
 * Stand-in for the Umeng common SDK's holder of the application context for pending cloud-config
 * work (not in the tree).
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
