package app.repository;

import android.content.Context;

import app.realtime.RealtimeClient;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class RoomLoader {

    public final Context context;

    public final RealtimeClient client;

    public RoomLoader(Context context, RealtimeClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        this.context = context;
        this.client = client;
    }

    /**
     * Loads the shop snapshot (ShopDataCoroutine.kt loadShop) and returns it, or the suspension
     * marker if it suspends.
     */
    public static Object load(RoomLoader roomLoader, Continuation continuation) {
        // Throws NullPointerException on a null roomLoader.
        roomLoader.getClass();
        return ShopDataCoroutineKt.loadShop(roomLoader, continuation);
    }
}
