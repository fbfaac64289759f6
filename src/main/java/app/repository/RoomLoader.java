package app.repository;

import android.content.Context;

import app.realtime.RealtimeClient;
import dispatch.DispatcherSet;
import dispatch.IoDispatcher;
import jobs.CoroutineDelay;
import jobs.Flow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RoomLoader {

    public final Context context;

    public final RealtimeClient client;

    public RoomLoader(Context context, RealtimeClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        this.context = context;
        this.client = client;
    }

    /**
     * Runs the load body on DispatcherSet.instance through withContext and returns its result, or
     * the suspension marker if it suspends.
     */
    public static Object load(RoomLoader roomLoader, SuspendLambda suspendLambda) {
        // Throws NullPointerException on a null roomLoader.
        roomLoader.getClass();
        IoDispatcher ioDispatcher = Flow.dispatcher;
        return CoroutineDelay.withContext(DispatcherSet.instance, new ShopDataCoroutine(roomLoader, null, 1), suspendLambda);
    }
}
