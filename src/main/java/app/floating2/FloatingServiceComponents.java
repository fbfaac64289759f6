/*
 * Bundles a context with four lazily built service pieces, each produced by ServiceLazyProvider on
 * first getValue. Kind 0 is the NotificationManager, and kinds 1 and 2 are two PendingIntents for
 * FloatingWindowService. Kind 3 is the notification channel, which itself pulls in the kind 0
 * manager.
 */
package app.floating2;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FloatingServiceComponents {
    public final Context context;
    public final Lazy notificationManagerLazy;
    public final Lazy startServiceIntentLazy;
    public final Lazy stopServiceIntentLazy;
    public final Lazy notificationChannelLazy;

    public FloatingServiceComponents(Context context) {
        this.context = context;
        this.notificationManagerLazy = LazyKt.lazy(new ServiceLazyProvider(this, 0));
        this.startServiceIntentLazy = LazyKt.lazy(new ServiceLazyProvider(this, 1));
        this.stopServiceIntentLazy = LazyKt.lazy(new ServiceLazyProvider(this, 2));
        this.notificationChannelLazy = LazyKt.lazy(new ServiceLazyProvider(this, 3));
    }
}
