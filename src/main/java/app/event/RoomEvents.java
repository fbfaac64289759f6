/*
 * Turns outgoing room events into JSON text and posts that text, together with the event name, as
 * a task on the Android main thread; the class also owns a shared event flow. Each post method
 * serializes its payload, passes the result through json.d, places it in a RoomWsEnvelope beside
 * the event name, serializes the envelope, then posts on mainHandler. Every call posts to the same
 * main-looper Handler, so calls from any thread run on the main thread in the order they were
 * queued. The later static methods only forward to these.
 */
package app.event;

import android.os.Handler;
import android.os.Looper;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import app.dialog.ViewUpdateTask;
import app.lambda.MergedLambda;
import app.network.dto.RoomAiChatAudioControlPayload;
import app.network.dto.RoomDecorateExitPayload;
import app.network.dto.RoomDecorateLockedPayload;
import app.network.dto.RoomErrorDto;
import app.network.dto.RoomSaveResultPayload;
import app.network.dto.RoomVisitPayload;
import app.network.dto.RoomWsEnvelope;

/** Wraps room events into JSON envelopes and posts them on the main thread. */
public abstract class RoomEvents {

    /**
     * Bound to the main looper, so tasks posted from background threads still run on the UI
     * thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final RoomJson json = new RoomJson(
            new MergedLambda(18));

    /**
     * Marked volatile, so a write from one thread is seen by other threads without locking. It
     * starts false.
     */
    public static volatile boolean bridgeReady = false;

    /**
     * With no replay, a subscriber sees only events emitted after it starts collecting. Up to 64
     * events are buffered; once the buffer is full the oldest is dropped rather than suspending
     * the emitter, so emitters never wait on slow collectors.
     */
    public static final MutableSharedFlow eventFlow = SharedFlowKt.MutableSharedFlow(0, 64, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
    /**
     * A read-only view of eventFlow, handed to collectors so they cannot emit through it.
     */
    public static final kotlinx.coroutines.flow.SharedFlow eventCollector =
            FlowKt.asSharedFlow(eventFlow);

    /**
     * Sends an event with no payload by leaving the envelope's payload slot null. Unlike the other
     * post methods, it posts a ViewUpdateTask rather than a ChatTurnTiming.
     */
    public static void postMessage(String eventType) {
        RoomWsEnvelope envelope = new RoomWsEnvelope(eventType, null);
        String wrapped = RoomEvents.json.c(RoomWsEnvelope.Companion.serializer(), envelope);
        mainHandler.post(new ViewUpdateTask(4, wrapped, eventType));
    }

    public static void postDecorateExit(String roomUserId, String reason) {
        // Throws on a null roomUserId before anything is serialized or posted. reason is not
        // checked here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomUserId, "roomUserId");
        RoomDecorateExitPayload payload = new RoomDecorateExitPayload(roomUserId, reason);
        String payloadJson = json.c(RoomDecorateExitPayload.Companion.serializer(), payload);
        RoomWsEnvelope envelope = new RoomWsEnvelope("decorate.exit", json.d(payloadJson));
        String wrapped = json.c(RoomWsEnvelope.Companion.serializer(), envelope);
        // Posting queues the task, so this method returns before the message is handled.
        mainHandler.post(new ChatTurnTiming(wrapped, "decorate.exit"));
    }



    /**
     * Shares its payload type with postAiChatAudioInterrupt; only the event name differs. The same
     * control payload goes out as room.ai.chat.audio.clear here and as
     * room.ai.chat.audio.interrupt there.
     */
    public static void postAiChatAudioClear(RoomAiChatAudioControlPayload payload) {
        String payloadJson = json.c(RoomAiChatAudioControlPayload.Companion.serializer(), payload);
        RoomWsEnvelope envelope = new RoomWsEnvelope(
                "room.ai.chat.audio.clear", json.d(payloadJson));
        String wrapped = json.c(RoomWsEnvelope.Companion.serializer(), envelope);
        mainHandler.post(new ChatTurnTiming(wrapped, "room.ai.chat.audio.clear"));
    }

    public static void postAiChatAudioInterrupt(RoomAiChatAudioControlPayload payload) {
        String payloadJson = json.c(RoomAiChatAudioControlPayload.Companion.serializer(), payload);
        RoomWsEnvelope envelope = new RoomWsEnvelope(
                "room.ai.chat.audio.interrupt", json.d(payloadJson));
        String wrapped = json.c(RoomWsEnvelope.Companion.serializer(), envelope);
        mainHandler.post(new ChatTurnTiming(wrapped, "room.ai.chat.audio.interrupt"));
    }

    public static void postRoomLeave(String roomUserId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomUserId, "roomUserId");
        // Builds the payload from roomUserId alone, using the same payload type that the visit
        // events carry.
        RoomVisitPayload payload = new RoomVisitPayload(roomUserId);
        String payloadJson = json.c(RoomVisitPayload.Companion.serializer(), payload);
        RoomWsEnvelope envelope = new RoomWsEnvelope("room.leave", json.d(payloadJson));
        String wrapped = json.c(RoomWsEnvelope.Companion.serializer(), envelope);
        mainHandler.post(new ChatTurnTiming(wrapped, "room.leave"));
    }

    public static void postFurnitureSaveResult(String requestId, boolean success) {
        // The constructor takes success first, then requestId. requestId is not null-checked here.
        RoomSaveResultPayload payload =
                new RoomSaveResultPayload(success, requestId);
        String payloadJson = json.c(RoomSaveResultPayload.Companion.serializer(), payload);
        RoomWsEnvelope envelope = new RoomWsEnvelope(
                "room.furniture.save.result", json.d(payloadJson));
        String wrapped = json.c(RoomWsEnvelope.Companion.serializer(), envelope);
        mainHandler.post(new ChatTurnTiming(wrapped, "room.furniture.save.result"));
    }


    public static void postRoomError(int errCode, String message) {
        // message is passed as both the first and the third constructor argument, with errCode
        // between them.
        RoomErrorDto payload =
                new RoomErrorDto(
                        message,
                        errCode,
                        message);
        String payloadJson = json.c(RoomErrorDto.Companion.serializer(), payload);
        RoomWsEnvelope envelope = new RoomWsEnvelope(
                "room.error", json.d(payloadJson));
        String wrapped = json.c(RoomWsEnvelope.Companion.serializer(), envelope);
        mainHandler.post(new ChatTurnTiming(wrapped, "room.error"));
    }

    public static void postDecorateLocked(String reason, boolean locked) {
        // reason must be non-null. The payload constructor takes locked before reason.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reason, "reason");
        RoomDecorateLockedPayload payload = new RoomDecorateLockedPayload(locked, reason);
        String payloadJson = json.c(RoomDecorateLockedPayload.Companion.serializer(), payload);
        RoomWsEnvelope envelope = new RoomWsEnvelope(
                "room.decorate.locked", json.d(payloadJson));
        String wrapped = json.c(RoomWsEnvelope.Companion.serializer(), envelope);
        mainHandler.post(new ChatTurnTiming(wrapped, "room.decorate.locked"));
    }

    /** postDecorateExit under the name the home screen uses. */
    public static void sendDecorateExit(String roomUserId, String reason) {
        postDecorateExit(roomUserId, reason);
    }

    /** postRoomError under the name the room's event collector uses. */
    public static void notifyError(int errCode, String message) {
        postRoomError(errCode, message);
    }

    /** The same handler under the name the Unity bridge and the home screen use. */
    public static final Handler handler = mainHandler;

    /** The event flow as the Unity bridge emits into it. */
    public static final RoomEventSink events = new RoomEventSink(eventFlow);

    /** Sends decorate.exit for the room being left (the view model names it a decorate event). */
    public static void postDecorateEvent(String roomUserId, String reason) {
        postDecorateExit(roomUserId, reason);
    }

    /** Records leaving a visited room (room.leave), under the name the room loader uses. */
    public static void recordVisit(String roomUserId) {
        postRoomLeave(roomUserId);
    }

    /** Shows a room message through room.error, under the name the room loader uses. */
    public static void showMessage(int errCode, String message) {
        postRoomError(errCode, message);
    }
}
