/*
 * Turns OkHttp WebSocket callbacks into events for one owner, either a ChatClient or a RoomClient,
 * as chosen by kind. Each callback first checks that the socket is still the owner's current one,
 * then updates the owner's webSocket and heartbeatJob fields and emits onto the owner's events
 * flow. Incoming text is decoded in two steps: first an envelope carrying an event name and
 * optional JSON data, then a typed DTO picked by that name and wrapped in an event class. Open
 * restarts the job in heartbeatJob; close and failure cancel it and clear the socket before
 * emitting a disconnect event.
 */
package app.realtime;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import app.network.dto.ChatAudioDeltaPayload;
import app.network.dto.ChatCompletedPayload;
import app.network.dto.ChatDeltaPayload;
import app.network.dto.ChatErrorPayload;
import app.network.dto.ChatWsEnvelope;
import app.network.dto.RoomActorLeftDto;
import app.network.dto.RoomActorPresenceDto;
import app.network.dto.RoomAiChatAiAudioDeltaDto;
import app.network.dto.RoomAiChatAiMessageDeltaDto;
import app.network.dto.RoomAiChatDoneDto;
import app.network.dto.RoomAiChatEpochUpdatedDto;
import app.network.dto.RoomAiChatHumanMessageAcceptedDto;
import app.network.dto.RoomEnterRejectedDto;
import app.network.dto.RoomErrorDto;
import app.network.dto.RoomFurnitureUpdatedDto;
import app.network.dto.RoomPositionsSyncResponse;
import app.network.dto.RoomWsEnvelope;

import kotlinx.coroutines.flow.MutableSharedFlow;

import okhttp3.Response;
import okhttp3.WebSocket;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import okhttp3.WebSocketListener;

import logging.Logger;

import kotlin.Result;
import kotlin.ResultKt;



import tasks.LaunchBlock;

import kotlin.text.StringsKt;



public final class SocketListener extends WebSocketListener {
    // 0 listens for a ChatClient, any other value for a RoomClient.
    public final int kind;
    /**
     * Must match kind: every callback casts it to ChatClient or RoomClient, so a mismatched pair
     * fails with ClassCastException on the first callback.
     */
    public final Object owner;

    /**
     * kind and owner are fixed at construction; ChatClient passes 0 and itself.
     */
    public SocketListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Runs after the close handshake finishes. For the current socket it cancels the job in
     * heartbeatJob and clears both connection fields before emitting the disconnect event. A chat
     * subscriber reacting to Disconnected therefore already finds sendMessage returning false.
     */
    @Override
    public final void onClosed(WebSocket webSocket, int code, String reason) {
        switch (this.kind) {
            case 0: {
                ChatClient chatClient = (ChatClient) this.owner;
                // Chat requires an exact match. Once webSocket is null or points at a newer
                // socket, this close belongs to an old connection and is ignored without logging.
                if (chatClient.webSocket == webSocket) {
                    Logger.tree.info("[ChatWS] onClosed " + code + " " + reason);
                    Job job = chatClient.heartbeatJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    chatClient.heartbeatJob = null;
                    chatClient.webSocket = null;
                    chatClient.events.tryEmit(new Disconnected(reason, code));
                    return;
                }
                return;
            }
            // Room callbacks act on the owner unless another socket has replaced theirs.
            default: {
                // Logged before the staleness check below, so closes of replaced room sockets
                // still appear in the log, unlike in the chat branch.
                Logger.tree.info("[RoomWS] onClosed " + code + " " + reason);
                RoomClient roomClient = (RoomClient) this.owner;
                // The socket of a room left for another one was replaced: its close clears nothing.
                if (roomClient.webSocket != null && roomClient.webSocket != webSocket) {
                    return;
                }
                // Unlike chat, this cleanup also runs when webSocket is already null, so the room
                // client gets RoomWsDisconnectedEvent even for a socket it has already let go of.
                Job job = roomClient.heartbeatJob;
                if (job != null) {
                    job.cancel(null);
                }
                roomClient.heartbeatJob = null;
                roomClient.webSocket = null;
                roomClient.events.tryEmit(new RoomWsDisconnectedEvent(reason, code));
                return;
            }
        }
    }

    /**
     * Called when the peer starts closing. Answering with close(1000, null), the normal-closure
     * status, completes the handshake so OkHttp can go on to onClosed. Neither branch checks
     * whether the socket is still current, and neither touches the owner.
     */
    @Override
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        switch (this.kind) {
            case 0:
                Logger.tree.info("[ChatWS] onClosing " + code + " " + reason);
                webSocket.close(1000, null);
                return;
            default:
                Logger.tree.info("[RoomWS] onClosing " + code + " " + reason);
                webSocket.close(1000, null);
                return;
        }
    }

    /**
     * Terminal error path, reached for a failed connect or a broken connection. The current socket
     * is dropped the same way as in onClosed, and the HTTP status of the response, when there is
     * one, is used as the code.
     */
    @Override
    public final void onFailure(WebSocket webSocket, Throwable failure, Response response) {
        switch (this.kind) {
            case 0: {
                ChatClient chatClient = (ChatClient) this.owner;
                // As in onClosed, chat ignores failures of any socket other than the current one,
                // including when webSocket is already null.
                if (chatClient.webSocket == webSocket) {
                    // The code is boxed so the log prints null instead of a number when there is
                    // no HTTP response.
                    Logger.tree.error(failure, "[ChatWS] onFailure code=" + (response != null ? Integer.valueOf(response.code()) : null));
                    Job job = chatClient.heartbeatJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    chatClient.heartbeatJob = null;
                    chatClient.webSocket = null;
                    // With no response the code is -1, while a failed handshake answered with HTTP
                    // 403 yields 403. A null exception message becomes "unknown", so the emptiest
                    // case emits Disconnected("unknown", -1).
                    int code = response != null ? response.code() : -1;
                    String message = failure.getMessage();
                    if (message == null) {
                        message = "unknown";
                    }
                    chatClient.events.tryEmit(new Disconnected(message, code));
                    return;
                }
                return;
            }
            default: {
                RoomClient roomClient = (RoomClient) this.owner;
                // Failures from a replaced room socket are ignored, and here the logging happens
                // only after this check, unlike in the room close path.
                if (roomClient.webSocket != null && roomClient.webSocket != webSocket) {
                    return;
                }
                Logger.tree.error(failure, "[RoomWS] onFailure code=" + (response != null ? Integer.valueOf(response.code()) : null));
                Job job = roomClient.heartbeatJob;
                if (job != null) {
                    job.cancel(null);
                }
                roomClient.heartbeatJob = null;
                roomClient.webSocket = null;
                MutableSharedFlow eventChannel = roomClient.events;
                String message = failure.getMessage();
                if (message == null) {
                    message = "unknown";
                }
                // Same fallbacks as the chat branch: -1 without a response and "unknown" without a
                // message.
                eventChannel.tryEmit(new RoomWsDisconnectedEvent(message, response != null ? response.code() : -1));
                return;
            }
        }
    }

    /**
     * Handles every text frame. The envelope is decoded first, and a malformed one is logged with
     * the raw text and dropped. The event name then selects a DTO serializer for the data element,
     * and a payload that decodes is wrapped and emitted. Envelopes with null data are dropped for
     * every name that expects data, and names not listed are logged at info level.
     */
    @Override
    public final void onMessage(WebSocket webSocket, String text) {
        switch (this.kind) {
            case 0: {
                ChatClient chatClient = (ChatClient) this.owner;
                // Frames from any socket other than the owner's current one, including frames
                // arriving after webSocket has been cleared, are discarded before decoding.
                if (chatClient.webSocket != webSocket) {
                    return;
                }
                Object decodedEnvelope;
                // Catching Throwable into a Result.Failure mirrors runCatching, so a parse error
                // stays inside this callback instead of propagating to OkHttp's reader.
                try {
                    decodedEnvelope = (ChatWsEnvelope) chatClient.json.decodeFromString(ChatWsEnvelope.Companion.serializer(), text);
                } catch (Throwable th) {
                    decodedEnvelope = kotlin.ResultKt.createFailure(th);
                }
                Throwable exceptionOrNull = decodedEnvelope instanceof Result.Failure ? ((Result.Failure) decodedEnvelope).exception : null;
                if (exceptionOrNull != null) {
                    Logger.tree.error(exceptionOrNull, "[ChatWS] bad envelope: ".concat(text));
                    return;
                }
                ChatWsEnvelope chatWsEnvelope = (ChatWsEnvelope) decodedEnvelope;
                String eventName = chatWsEnvelope.event;
                JsonElement data = chatWsEnvelope.data;
                // The chat branch handles message delta, audio delta, pong, error and message
                // completed. The completed name is the same one sendMessage uses for outgoing user
                // messages.
                switch (eventName) {
                    case "conversation.message.delta": {
                        // Payload decode failures in the chat branch are dropped without a log
                        // line; only envelope failures are logged.
                        if (data == null) {
                            return;
                        }
                        Object decoded;
                        try {
                            decoded = (ChatDeltaPayload) chatClient.json.decodeFromJsonElement(ChatDeltaPayload.Companion.serializer(), data);
                        } catch (Throwable th) {
                            decoded = kotlin.ResultKt.createFailure(th);
                        }
                        if (!(decoded instanceof Result.Failure)) {
                            ChatDeltaPayload chatDeltaPayload = (ChatDeltaPayload) decoded;
                            chatClient.events.tryEmit(new Delta(chatDeltaPayload.content, chatDeltaPayload.msgId, chatDeltaPayload.clientMsgId));
                        }
                        return;
                    }
                    case "conversation.audio.delta": {
                        if (data == null) {
                            return;
                        }
                        Object decoded;
                        try {
                            decoded = (ChatAudioDeltaPayload) chatClient.json.decodeFromJsonElement(ChatAudioDeltaPayload.Companion.serializer(), data);
                        } catch (Throwable th) {
                            decoded = kotlin.ResultKt.createFailure(th);
                        }
                        if (!(decoded instanceof Result.Failure)) {
                            ChatAudioDeltaPayload chatAudioDeltaPayload = (ChatAudioDeltaPayload) decoded;
                            // Every audio field is passed through unchanged, including audioB64,
                            // sampleRate, isFinal, seq, totalBytes and finishReason. Nothing is
                            // checked or reordered here, so seq values reach subscribers in
                            // arrival order.
                            chatClient.events.tryEmit(new AudioDelta(chatAudioDeltaPayload.msgId, chatAudioDeltaPayload.clientMsgId, chatAudioDeltaPayload.audioB64, chatAudioDeltaPayload.sampleRate, chatAudioDeltaPayload.isFinal, chatAudioDeltaPayload.seq, chatAudioDeltaPayload.totalBytes, chatAudioDeltaPayload.finishReason));
                        }
                        return;
                    }
                    // Pong frames return before any data check, so they never reach subscribers or
                    // the unknown-event log.
                    case "pong":
                        return;
                    case "error": {
                        if (data == null) {
                            return;
                        }
                        Object decoded;
                        try {
                            decoded = (ChatErrorPayload) chatClient.json.decodeFromJsonElement(ChatErrorPayload.Companion.serializer(), data);
                        } catch (Throwable th) {
                            decoded = kotlin.ResultKt.createFailure(th);
                        }
                        if (!(decoded instanceof Result.Failure)) {
                            ChatErrorPayload chatErrorPayload = (ChatErrorPayload) decoded;
                            // The server's msg, code and msgKey go into ErrorEvent as they are.
                            // The socket stays open, because only onClosed and onFailure clear it.
                            chatClient.events.tryEmit(new ErrorEvent(chatErrorPayload.msg, chatErrorPayload.code, chatErrorPayload.msgKey));
                        }
                        return;
                    }
                    case "conversation.message.completed": {
                        if (data == null) {
                            return;
                        }
                        Object decoded;
                        try {
                            decoded = (ChatCompletedPayload) chatClient.json.decodeFromJsonElement(ChatCompletedPayload.Companion.serializer(), data);
                        } catch (Throwable th) {
                            decoded = kotlin.ResultKt.createFailure(th);
                        }
                        if (!(decoded instanceof Result.Failure)) {
                            ChatCompletedPayload chatCompletedPayload = (ChatCompletedPayload) decoded;
                            // Completed also carries serverMsgId, a field the Delta event does not
                            // get.
                            chatClient.events.tryEmit(new Completed(chatCompletedPayload.serverMsgId, chatCompletedPayload.msgId, chatCompletedPayload.content, chatCompletedPayload.clientMsgId));
                        }
                        return;
                    }
                    default:
                        // Unrecognised names are logged at info rather than error, and the frame
                        // is otherwise ignored.
                        Logger.tree.info("[ChatWS] unknown event: ".concat(eventName));
                        return;
                }
            }
            default: {
                RoomClient roomClient = (RoomClient) this.owner;
                // Room frames are processed while webSocket is this same socket or null. They are
                // dropped only once a different socket has taken its place.
                if (roomClient.webSocket != null && roomClient.webSocket != webSocket) {
                    return;
                }
                MutableSharedFlow eventChannel = roomClient.events;
                // The envelope and payloads are decoded with the room client's own Json instance
                // and emitted to its events flow, not the chat client's.
                Json json = roomClient.json;
                Object decodedEnvelope;
                try {
                    decodedEnvelope = (RoomWsEnvelope) json.decodeFromString(RoomWsEnvelope.Companion.serializer(), text);
                } catch (Throwable th) {
                    decodedEnvelope = kotlin.ResultKt.createFailure(th);
                }
                Throwable exceptionOrNull = decodedEnvelope instanceof Result.Failure ? ((Result.Failure) decodedEnvelope).exception : null;
                if (exceptionOrNull != null) {
                    Logger.tree.error(exceptionOrNull, "[RoomWS] bad envelope: ".concat(text));
                    return;
                }
                RoomWsEnvelope roomWsEnvelope = (RoomWsEnvelope) decodedEnvelope;
                JsonElement data = roomWsEnvelope.data;
                String eventName = roomWsEnvelope.event;
                // Each room event name maps to exactly one wrapper class. Payload decode failures
                // are logged for the AI chat events and the positions sync. They are dropped
                // silently for actor entered and left, enter rejected, room error and furniture
                // updates.
                switch (eventName) {
                    case "pong":
                        return;
                    case "room.actor.entered": {
                        // Each case that carries data first drops an envelope whose data is null,
                        // before any decoding.
                        if (data == null) {
                            return;
                        }
                        Object decoded;
                        try {
                            decoded = (RoomActorPresenceDto) json.decodeFromJsonElement(RoomActorPresenceDto.Companion.serializer(), data);
                        } catch (Throwable th) {
                            decoded = kotlin.ResultKt.createFailure(th);
                        }
                        if (!(decoded instanceof Result.Failure)) {
                            eventChannel.tryEmit(new ActorEnteredEvent((RoomActorPresenceDto) decoded));
                        }
                        return;
                    }
                    case "room.actor.left": {
                        if (data == null) {
                            return;
                        }
                        Object decoded;
                        try {
                            decoded = (RoomActorLeftDto) json.decodeFromJsonElement(RoomActorLeftDto.Companion.serializer(), data);
                        } catch (Throwable th) {
                            decoded = kotlin.ResultKt.createFailure(th);
                        }
                        if (!(decoded instanceof Result.Failure)) {
                            eventChannel.tryEmit(new ActorLeftEvent((RoomActorLeftDto) decoded));
                        }
                        return;
                    }
                    case "room.ai.chat.human.message.accepted": {
                        if (data == null) {
                            return;
                        }
                        Object decoded;
                        try {
                            decoded = (RoomAiChatHumanMessageAcceptedDto) json.decodeFromJsonElement(RoomAiChatHumanMessageAcceptedDto.Companion.serializer(), data);
                        } catch (Throwable th) {
                            decoded = kotlin.ResultKt.createFailure(th);
                        }
                        if (!(decoded instanceof Result.Failure)) {
                            // The emit and the error log exclude each other: a decoded payload is
                            // emitted, and a failure is only logged.
                            eventChannel.tryEmit(new AiHumanMessageAcceptedEvent((RoomAiChatHumanMessageAcceptedDto) decoded));
                        }
                        Throwable payloadError = decoded instanceof Result.Failure ? ((Result.Failure) decoded).exception : null;
                        if (payloadError != null) {
                            Logger.tree.error(payloadError, "[RoomWS] bad ai accepted payload");
                        }
                        return;
                    }
                    case "room.ai.chat.ai.message.delta": {
                        if (data == null) {
                            return;
                        }
                        Object decoded;
                        try {
                            decoded = (RoomAiChatAiMessageDeltaDto) json.decodeFromJsonElement(RoomAiChatAiMessageDeltaDto.Companion.serializer(), data);
                        } catch (Throwable th) {
                            decoded = kotlin.ResultKt.createFailure(th);
                        }
                        if (!(decoded instanceof Result.Failure)) {
                            eventChannel.tryEmit(new AiMessageDeltaEvent((RoomAiChatAiMessageDeltaDto) decoded));
                        }
                        Throwable payloadError = decoded instanceof Result.Failure ? ((Result.Failure) decoded).exception : null;
                        if (payloadError != null) {
                            Logger.tree.error(payloadError, "[RoomWS] bad ai text payload");
                        }
                        return;
                    }
                    // Decoded with the same DTO as the delta case above; only the wrapper class,
                    // AiMessageCompletedEvent, marks it as the completed message.
                    case "room.ai.chat.ai.message.completed": {
                        if (data == null) {
                            return;
                        }
                        Object decoded;
                        try {
                            decoded = (RoomAiChatAiMessageDeltaDto) json.decodeFromJsonElement(RoomAiChatAiMessageDeltaDto.Companion.serializer(), data);
                        } catch (Throwable th) {
                            decoded = kotlin.ResultKt.createFailure(th);
                        }
                        if (!(decoded instanceof Result.Failure)) {
                            eventChannel.tryEmit(new AiMessageCompletedEvent((RoomAiChatAiMessageDeltaDto) decoded));
                        }
                        Throwable payloadError = decoded instanceof Result.Failure ? ((Result.Failure) decoded).exception : null;
                        if (payloadError != null) {
                            Logger.tree.error(payloadError, "[RoomWS] bad ai completed payload");
                        }
                        return;
                    }
                    // Audio payloads are forwarded as decoded, with no ordering or buffering in
                    // the listener.
                    case "room.ai.chat.ai.audio.delta": {
                        if (data == null) {
                            return;
                        }
                        Object decoded;
                        try {
                            decoded = (RoomAiChatAiAudioDeltaDto) json.decodeFromJsonElement(RoomAiChatAiAudioDeltaDto.Companion.serializer(), data);
                        } catch (Throwable th) {
                            decoded = kotlin.ResultKt.createFailure(th);
                        }
                        if (!(decoded instanceof Result.Failure)) {
                            eventChannel.tryEmit(new AiAudioDeltaEvent((RoomAiChatAiAudioDeltaDto) decoded));
                        }
                        Throwable payloadError = decoded instanceof Result.Failure ? ((Result.Failure) decoded).exception : null;
                        if (payloadError != null) {
                            Logger.tree.error(payloadError, "[RoomWS] bad ai audio payload");
                        }
                        return;
                    }
                    case "room.ai.chat.done": {
                        if (data == null) {
                            return;
                        }
                        Object decoded;
                        try {
                            decoded = (RoomAiChatDoneDto) json.decodeFromJsonElement(RoomAiChatDoneDto.Companion.serializer(), data);
                        } catch (Throwable th) {
                            decoded = kotlin.ResultKt.createFailure(th);
                        }
                        if (!(decoded instanceof Result.Failure)) {
                            eventChannel.tryEmit(new AiDoneEvent((RoomAiChatDoneDto) decoded));
                        }
                        Throwable payloadError = decoded instanceof Result.Failure ? ((Result.Failure) decoded).exception : null;
                        if (payloadError != null) {
                            Logger.tree.error(payloadError, "[RoomWS] bad ai done payload");
                        }
                        return;
                    }
                    // Epoch updates follow the same decode-then-emit-or-log steps as the other AI
                    // chat events.
                    case "room.ai.chat.epoch.updated": {
                        if (data == null) {
                            return;
                        }
                        Object decoded;
                        try {
                            decoded = (RoomAiChatEpochUpdatedDto) json.decodeFromJsonElement(RoomAiChatEpochUpdatedDto.Companion.serializer(), data);
                        } catch (Throwable th) {
                            decoded = kotlin.ResultKt.createFailure(th);
                        }
                        if (!(decoded instanceof Result.Failure)) {
                            eventChannel.tryEmit(new AiEpochUpdatedEvent((RoomAiChatEpochUpdatedDto) decoded));
                        }
                        Throwable payloadError = decoded instanceof Result.Failure ? ((Result.Failure) decoded).exception : null;
                        if (payloadError != null) {
                            Logger.tree.error(payloadError, "[RoomWS] bad ai epoch payload");
                        }
                        return;
                    }
                    // An enter rejection only emits RoomEnterRejectedEvent; the socket and the job
                    // in heartbeatJob are left as they are.
                    case "room.enter.rejected": {
                        if (data == null) {
                            return;
                        }
                        Object decoded;
                        try {
                            decoded = (RoomEnterRejectedDto) json.decodeFromJsonElement(RoomEnterRejectedDto.Companion.serializer(), data);
                        } catch (Throwable th) {
                            decoded = kotlin.ResultKt.createFailure(th);
                        }
                        if (!(decoded instanceof Result.Failure)) {
                            eventChannel.tryEmit(new RoomEnterRejectedEvent((RoomEnterRejectedDto) decoded));
                        }
                        return;
                    }
                    case "room.error": {
                        if (data == null) {
                            return;
                        }
                        Object decoded;
                        try {
                            decoded = (RoomErrorDto) json.decodeFromJsonElement(RoomErrorDto.Companion.serializer(), data);
                        } catch (Throwable th) {
                            decoded = kotlin.ResultKt.createFailure(th);
                        }
                        if (!(decoded instanceof Result.Failure)) {
                            RoomErrorDto roomErrorDto = (RoomErrorDto) decoded;
                            // Example of the fallback below: a message of "" with msg "Room is
                            // full" emits RoomErrorEvent("Room is full", code, msgKey). A
                            // non-empty message takes precedence over msg.
                            int code = roomErrorDto.code;
                            String message = roomErrorDto.message;
                            // Falls back to the reason when no message was sent.
                            if (message == null || message.length() == 0) {
                                message = roomErrorDto.msg;
                            }
                            eventChannel.tryEmit(new RoomErrorEvent(message, code, roomErrorDto.msgKey));
                        }
                        return;
                    }
                    // Position sync frames become an ActorPositionsEvent that carries the whole
                    // RoomPositionsSyncResponse as its payload.
                    case "room.positions.sync": {
                        if (data == null) {
                            return;
                        }
                        Object decoded;
                        try {
                            decoded = (RoomPositionsSyncResponse) json.decodeFromJsonElement(RoomPositionsSyncResponse.Companion.serializer(), data);
                        } catch (Throwable th) {
                            decoded = kotlin.ResultKt.createFailure(th);
                        }
                        if (!(decoded instanceof Result.Failure)) {
                            eventChannel.tryEmit(new ActorPositionsEvent((RoomPositionsSyncResponse) decoded));
                        }
                        Throwable payloadError = decoded instanceof Result.Failure ? ((Result.Failure) decoded).exception : null;
                        if (payloadError != null) {
                            Logger.tree.error(payloadError, "[RoomWS] bad positions payload");
                        }
                        return;
                    }
                    // Furniture updates are forwarded as FurnitureUpdatedEvent, and a decode
                    // failure leaves no trace.
                    case "room.furniture.updated": {
                        if (data == null) {
                            return;
                        }
                        Object decoded;
                        try {
                            decoded = (RoomFurnitureUpdatedDto) json.decodeFromJsonElement(RoomFurnitureUpdatedDto.Companion.serializer(), data);
                        } catch (Throwable th) {
                            decoded = kotlin.ResultKt.createFailure(th);
                        }
                        if (!(decoded instanceof Result.Failure)) {
                            eventChannel.tryEmit(new FurnitureUpdatedEvent((RoomFurnitureUpdatedDto) decoded));
                        }
                        return;
                    }
                    default:
                        // Unknown room events are logged at info level and otherwise ignored,
                        // matching the chat branch.
                        Logger.tree.info("[RoomWS] unknown event: ".concat(eventName));
                        return;
                }
            }
        }
    }

    /**
     * Called once the handshake succeeds. A socket that is no longer the owner's is closed with
     * status 1000 and reason "stale connection". Otherwise the previous job in heartbeatJob is
     * cancelled, a new one is launched in the owner's scope from a LaunchBlock holding the owner,
     * and a connected event is emitted.
     */
    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        switch (this.kind) {
            case 0: {
                ChatClient chatClient = (ChatClient) this.owner;
                // The chat check is exact, so if the opener has not yet stored this socket in
                // webSocket when onOpen runs, the fresh connection is closed as stale.
                if (chatClient.webSocket != webSocket) {
                    webSocket.close(1000, "stale connection");
                    return;
                }
                Logger.tree.info("[ChatWS] onOpen");
                // Cancelling the previous job before launching a new one stops two of them from
                // running side by side when a new socket opens on the same client.
                Job job = chatClient.heartbeatJob;
                if (job != null) {
                    job.cancel(null);
                }
                // The job runs on the client's scope, which uses the IO dispatcher under a
                // SupervisorJob, so a failure of the job does not cancel the scope.
                chatClient.heartbeatJob = BuildersKt.launch(chatClient.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchBlock(6, null, chatClient));
                // Connected is emitted only after the job is stored, so subscribers see a client
                // whose connection fields are already set.
                chatClient.events.tryEmit(Connected.INSTANCE);
                return;
            }
            // A room socket that is no longer current is closed at once. Otherwise the open
            // restarts the heartbeat and emits RoomConnectedEvent.
            default: {
                RoomClient roomClient = (RoomClient) this.owner;
                if (roomClient.webSocket != null && roomClient.webSocket != webSocket) {
                    webSocket.close(1000, "stale connection");
                    return;
                }
                Logger.tree.info("[RoomWS] onOpen");
                // Room open also accepts the socket when webSocket is null, unlike the chat check
                // above.
                Job job = roomClient.heartbeatJob;
                if (job != null) {
                    job.cancel(null);
                }
                // The launch uses the room client's own scope and a LaunchBlock holding the room
                // client.
                roomClient.heartbeatJob = BuildersKt.launch(roomClient.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchBlock(7, null, roomClient));
                roomClient.events.tryEmit(WsConnectedEvent.INSTANCE);
                return;
            }
        }
    }
}
