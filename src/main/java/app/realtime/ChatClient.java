package app.realtime;

import config.JsonFactory;

import kotlinx.coroutines.Job;
import coroutines.CoroutineDelay;
import kotlinx.coroutines.Dispatchers;
import coroutines.SupervisorJob;

import dto.ChatUserMsgPayload;
import app.network.dto.ChatWsEnvelope;

import events.EventBuffer;

import flow.ChannelAsFlow;

import kotlinx.serialization.json.Json;
import json.JsonImpl;

import scheduling.DefaultScheduler;
import scheduling.IoDispatcher;

import kotlinx.coroutines.CoroutineScope;

import ws.RealWebSocket;

/**
 * Owns the chat socket reference, the heartbeat job and the event stream. SocketListener writes
 * webSocket and heartbeatJob from its callbacks.
 */
public final class ChatClient {
    public final RealtimeClient apiClient;
    public Job heartbeatJob;
    /**
     * This field is volatile because socket callbacks and senders run on different threads.
     */
    public volatile RealWebSocket webSocket;
    public final JsonImpl json;
    public final CoroutineScope scope;
    public final EventBuffer events;
    public final ChannelAsFlow eventFlow;
    public final SocketListener listener;

    public ChatClient(RealtimeClient apiClient) {
        this.apiClient = apiClient;
        json = com.bumptech.glide.e_2.d(new JsonFactory(27));
        // Read only for its class initialisation; the value is not used.
        DefaultScheduler defaultScheduler = Dispatchers.DEFAULT;
        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
        SupervisorJob supervisorJob = CoroutineDelay.supervisorJob();
        // Built from the IO dispatcher and a supervisor job.
        scope = CoroutineDelay.createScope(com.bumptech.glide.d_2.t(ioDispatcher, supervisorJob));
        events = new EventBuffer(26);
        eventFlow = (ChannelAsFlow) events.flow;
        // Created last, so the listener only ever sees a fully initialised client.
        listener = new SocketListener(0, this);
    }

    public final boolean sendMessage(boolean stream, String content, String clientMsgId, String inputModality) {
        // The socket is read once into a local, so a concurrent disconnect cannot null it between
        // the check and the send.
        RealWebSocket realWebSocket = webSocket;
        if (realWebSocket == null) {
            return false;
        }
        Json json2 = json;
        String encodeToString = json2.encodeToString(ChatUserMsgPayload.Companion.serializer(), new ChatUserMsgPayload(stream, content, clientMsgId, inputModality));
        Json json3 = json;
        // The payload is encoded and then re-parsed so it can nest as the envelope's data.
        // Outgoing messages use the type name that onMessage treats as a server completion.
        return realWebSocket.send(json3.encodeToString(ChatWsEnvelope.Companion.serializer(), new ChatWsEnvelope("conversation.message.completed", json3.parseToJsonElement(encodeToString))));
    }
}
