/*
 * Lazily builds one process-wide ContextHolder whose DressAdapter keeps the application context.
 * The method is synchronized, so concurrent first calls build only one instance, and later calls
 * ignore their context argument.
 */
package app.analytics;

import android.content.Context;

public final class ContextHolder {
    public static ContextHolder instance;
    public DressAdapter provider;

    public static synchronized ContextHolder getInstance(Context context) {
        if (instance == null) {
            // The context must be non-null on the first call, or this dereference throws.
            Context appContext = context.getApplicationContext();
            ContextHolder holder = new ContextHolder();
            DressAdapter provider = new DressAdapter();
            if (appContext != null) {
                provider.context = appContext.getApplicationContext();
            }
            holder.provider = provider;
            instance = holder;
        }
        return instance;
    }
}
