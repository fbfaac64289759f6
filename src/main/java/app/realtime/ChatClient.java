/*
 * Holds one chat WebSocket and sends user messages over it as JSON envelopes, while its
 * SocketListener (kind 0) maintains webSocket and heartbeatJob and pushes ChatStreamEvent values
 * into events. The socket has to be stored in webSocket before OkHttp calls onOpen, or the
 * listener closes it as stale. sendMessage works only while that field is non-null.
 */
package app.realtime;

import builders.BuilderActions;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import app.network.dto.ChatUserMsgPayload;
import app.network.dto.ChatWsEnvelope;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlinx.coroutines.flow.SharedFlowKt;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.WebSocket;

public final class ChatClient {
    public final RealtimeClient apiClient;
    public Job heartbeatJob;
    /**
     * Volatile because OkHttp callbacks clear it on their own threads while sendMessage reads it
     * on the caller's thread.
     */
    public volatile WebSocket webSocket;
    public final Json json;
    public final CoroutineScope scope;
    public final MutableSharedFlow<ChatStreamEvent> events;
    public final MutableSharedFlow eventFlow;
    public final SocketListener listener;

    public ChatClient(RealtimeClient apiClient) {
        this.apiClient = apiClient;
        json = JsonKt.Json(Json.Default, new BuilderActions(27));
        // Read only for its class initialisation; the value is not used.
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        Job supervisorJob = SupervisorKt.SupervisorJob(null);
        scope = CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(supervisorJob));
        // No replay and an unbounded extra buffer, so tryEmit from listener callbacks never has to
        // suspend. With no subscribers, an emitted event is simply dropped.
        events = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, BufferOverflow.SUSPEND);
        eventFlow = events;
        listener = new SocketListener(0, this);
    }

    public final boolean sendMessage(boolean stream, String content, String clientMsgId, String inputModality) {
        // Read once into a local, so a close on another thread cannot null it between the check
        // and the send.
        WebSocket realWebSocket = webSocket;
        if (realWebSocket == null) {
            return false;
        }
        Json json2 = json;
        // The payload is encoded to a string and then parsed back into a JsonElement, so it can
        // sit as the data of the envelope.
        String encodeToString = json2.encodeToString(ChatUserMsgPayload.Companion.serializer(), new ChatUserMsgPayload(stream, content, clientMsgId, inputModality));
        Json json3 = json;
        return realWebSocket.send(json3.encodeToString(ChatWsEnvelope.Companion.serializer(), new ChatWsEnvelope("conversation.message.completed", json3.parseToJsonElement(encodeToString))));
    }
}
