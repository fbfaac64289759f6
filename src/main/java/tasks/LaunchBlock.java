/*
 * Runs as a coroutine body: invoke builds a fresh copy bound to the caller's continuation and
 * starts invokeSuspend, which alternates a delay and a ping, with label recording where to resume.
 * When a delay suspends, the suspension marker is returned and the coroutine machinery later calls
 * invokeSuspend again. The loop ends only when a ping is not sent, returning Unit.
 */
package tasks;

import app.network.dto.ChatWsEnvelope;
import app.network.dto.RoomWsEnvelope;
import app.realtime.ChatClient;
import app.realtime.RoomClient;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;
import okhttp3.WebSocket;

/**
 * Socket heartbeats, picked by kind: 6 pings the chat socket (ChatClient), 7 the room socket
 * (RoomClient). Each sends a "ping" envelope every HEARTBEAT_MILLIS and stops once the socket is gone.
 */
public final class LaunchBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public static final long HEARTBEAT_MILLIS = 20_000L;

    public final int kind;
    public final Object client;
    /**
     * 0 on first entry, so the first pass waits a full interval before any ping; set to 1 before
     * each delay so that every resume sends a ping first.
     */
    public int label;

    public LaunchBlock(int kind, Continuation continuation, Object client) {
        super(2, continuation);
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LaunchBlock(this.kind, continuation, this.client);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchBlock) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A resume can carry a failure, such as cancellation during the delay; it is rethrown
        // here, which ends the heartbeat.
        ResultKt.throwOnFailure(result);
        while (true) {
            // label 1: a wait has just ended, so it is time to ping.
            if (this.label == 1 && !sendPing()) {
                return Unit.INSTANCE;
            }
            this.label = 1;
            // If delay finishes without suspending, the loop goes straight back to the top and
            // pings, exactly as after a real resume.
            if (DelayKt.delay(HEARTBEAT_MILLIS, this) == suspended) {
                return suspended;
            }
        }
    }

    private boolean sendPing() {
        if (this.kind == 6) {
            ChatClient chatClient = (ChatClient) this.client;
            WebSocket socket = chatClient.webSocket;
            // False when the socket is null or when OkHttp refuses the message (for example,
            // because the socket is closing), and either case stops the loop.
            return socket != null && socket.send(chatClient.json.encodeToString(ChatWsEnvelope.Companion.serializer(), new ChatWsEnvelope("ping", null)));
        }
        // Every kind other than 6 takes this branch, so client must then be a RoomClient or the
        // cast throws.
        RoomClient roomClient = (RoomClient) this.client;
        WebSocket socket = roomClient.webSocket;
        return socket != null && socket.send(roomClient.json.encodeToString(RoomWsEnvelope.Companion.serializer(), new RoomWsEnvelope("ping", null)));
    }
}
