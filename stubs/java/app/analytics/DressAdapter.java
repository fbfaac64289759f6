package app.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng common SDK's event provider that sent events are built with (not in the
 * tree). It keeps the application context.
 */
public final class DressAdapter {
    public static int flag = 0;
    public Context context;
}
