package app.floating2;

import android.content.Context;

import core.Lazy;

public final class FloatingServiceComponents {
    public final Context context;
    public final Lazy notificationManagerLazy;
    public final Lazy startServiceIntentLazy;
    public final Lazy stopServiceIntentLazy;
    public final Lazy notificationChannelLazy;

    /**
     * Each Lazy gets the kind its provider expects. Kind 1 builds the stop-and-open intent, and
     * kind 3 reads notificationManagerLazy.
     */
    public FloatingServiceComponents(Context context) {
        this.context = context;
        this.notificationManagerLazy = new Lazy(new ServiceLazyProvider(this, 0));
        this.startServiceIntentLazy = new Lazy(new ServiceLazyProvider(this, 1));
        this.stopServiceIntentLazy = new Lazy(new ServiceLazyProvider(this, 2));
        this.notificationChannelLazy = new Lazy(new ServiceLazyProvider(this, 3));
    }
}
