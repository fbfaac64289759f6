/*
 * Pairs an Android context with a realtime client; only the client is null-checked, so the context
 * may be null.
 */
package app.repository;

import android.content.Context;
import app.realtime.RealtimeClient;
import kotlin.jvm.internal.Intrinsics;

// Holds the context and the realtime client.
public final class ShopClientHolder {
    public final Context context;

    public final RealtimeClient client;

    public ShopClientHolder(Context context, RealtimeClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        this.context = context;
        this.client = client;
    }
}
