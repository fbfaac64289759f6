package app.realtime;

import app.network.dto.RoomAiChatInterruptRequest;
import app.network.dto.RoomWsEnvelope;
import builders.BuilderActions;
import com.yimengai.bulu.BuildConfig;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import okhttp3.WebSocket;

/**
 * Owns the room socket reference, the heartbeat job and the room event stream. SocketListener
 * (kind 1) writes webSocket and heartbeatJob from its callbacks; RoomViewModel opens the socket on
 * baseUrl, the API server.
 */
public final class RoomClient {
    public final RealtimeClient client;
    public final String baseUrl = BuildConfig.API_BASE_URL;
    public Job heartbeatJob;
    /**
     * Volatile because socket callbacks and senders run on different threads.
     */
    public volatile WebSocket webSocket;
    public final Json json = JsonKt.Json(Json.Default, new BuilderActions(26));
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
    /**
     * Room events for the collectors; SocketListener emits them with tryEmit.
     */
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, BufferOverflow.SUSPEND);
    public final SocketListener listener;
    /**
     * The socket as the room AI chat sends on it: always the one webSocket holds at that moment.
     */
    public final app.network.RealtimeChannel socket = new app.network.RealtimeChannel(this);

    public RoomClient(RealtimeClient client) {
        this.client = client;
        // Created last, so the listener only ever sees a fully initialised client.
        this.listener = new SocketListener(1, this);
    }

    /**
     * Asks the server to interrupt the AI turn (room.ai.chat.interrupt). Returns false when no
     * socket is open.
     */
    public final boolean sendEvent(String roomUserId, String visitorUserId, String reason, String clientEventId) {
        WebSocket socket = this.webSocket;
        if (socket == null) {
            return false;
        }
        String payload = json.encodeToString(RoomAiChatInterruptRequest.Companion.serializer(), new RoomAiChatInterruptRequest(roomUserId, visitorUserId, reason, clientEventId));
        RoomWsEnvelope envelope = new RoomWsEnvelope("room.ai.chat.interrupt", json.parseToJsonElement(payload));
        return socket.send(json.encodeToString(RoomWsEnvelope.Companion.serializer(), envelope));
    }

    /**
     * Stops the heartbeat and closes the socket normally; the next connect opens a new one.
     */
    public final void disconnect() {
        Job job = this.heartbeatJob;
        if (job != null) {
            job.cancel(null);
        }
        this.heartbeatJob = null;
        WebSocket socket = this.webSocket;
        this.webSocket = null;
        if (socket != null) {
            socket.close(1000, "client close");
        }
    }

    public final void close() {
        disconnect();
    }
}
