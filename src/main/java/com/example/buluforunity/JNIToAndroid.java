/*
 * Receives calls from the Unity side as static methods: SayAndroid shows a short toast on the
 * Android main thread, and ReceiveMessageFromUnity parses a JSON envelope, picks a case by its
 * event name and wraps its data in a typed event object handed to RoomEvents.events. Payload
 * decoding follows two policies: most events fall back to a default-constructed payload when data
 * is missing or malformed, while position sync, furniture catalog, furniture save and human chat
 * messages are dropped instead. Unparseable messages and unrecognized event names are passed on as
 * Unknown holding the raw text.
 */
package com.example.buluforunity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import app.event.AiChatAudioPlayCompleted;
import app.event.AiChatAudioPlayInterrupted;
import app.event.AiChatAudioPlayStarted;
import app.event.AiChatHumanMessage;
import app.event.AiChatInputStart;
import app.event.FurnitureCatalog;
import app.event.FurnitureSave;
import app.event.InitFailed;
import app.event.InitSuccess;
import app.event.PetSwitchFailed;
import app.event.PetSwitchSuccess;
import app.event.PositionsSync;
import app.event.RoomEvents;
import app.event.UnityReady;
import app.event.Unknown;
import app.event.VisitEnter;
import app.event.VisitLeave;

import com.unity3d.player.UnityPlayer;

import kotlinx.serialization.DeserializationStrategy;

import app.network.dto.RoomAiChatAudioPlayCallbackDto;
import app.network.dto.RoomAiChatHumanMessageRequest;
import app.network.dto.RoomFurnitureCatalogResponse;
import app.network.dto.RoomInitFailedPayload;
import app.network.dto.RoomInitSuccessPayload;
import app.network.dto.RoomPetSwitchResultPayload;
import app.network.dto.RoomPositionsSyncRequest;
import app.network.dto.RoomVisitPayload;
import app.network.dto.RoomWsEnvelope;
import app.network.dto.UnityFurnitureSavePayload;

import app.log.Logger2;

import kotlinx.serialization.json.JsonElement;

import kotlin.text.StringsKt;

/**
 * <p>静态入口：</p>
 * <ul>
 *     <li>SayAndroid(String msg)：通过 Handler post 弹 Toast</li>
 * </ul>
 */
public final class JNIToAndroid {

    private static final String TAG = "JNIToAndroid";
    /**
     * Single instance; currentUnityActivity is an instance method, so the static toast code
     * reaches it through INSTANCE.
     */
    public static final JNIToAndroid INSTANCE = new JNIToAndroid();
    /**
     * Bound to the main looper when the class loads, so anything posted to it runs on the UI
     * thread whatever thread called in.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private JNIToAndroid() {}

    public static final void SayAndroid(String msg) {
        // A null message becomes an empty string, which showToastNow later replaces with its
        // default text, so SayAndroid(null) still shows a toast.
        if (msg == null) {
            msg = "";
        }
        // Copied to a final local so the posted lambda can capture it.
        final String message = msg;
        Log.i(TAG, "SayAndroid: " + message);
        // The toast is shown later on the main thread; this method returns right after posting and
        // reports nothing if no activity turns out to be available.
        mainHandler.post(() -> JNIToAndroid.showToastNow(message));
    }

    public static final void ReceiveMessageFromUnity(String msg) {
        if (msg == null) {
            msg = "";
        }
        Log.i(TAG, "ReceiveMessageFromUnity: " + msg);
        // A null or blank message is ignored without emitting any event, unlike a malformed one.
        if (StringsKt.isBlank(msg)) {
            return;
        }
        RoomWsEnvelope envelope;
        // Any Throwable while parsing the envelope is logged with the raw text and forwarded as
        // Unknown(msg), so listeners still see input that could not be read.
        try {
            envelope = (RoomWsEnvelope) RoomEvents.json.b(msg, (DeserializationStrategy) RoomWsEnvelope.Companion.serializer());
        } catch (Throwable throwable) {
            Logger2.INSTANCE.error(throwable, "[UnityRoomBridge] bad Unity message: " + msg);
            RoomEvents.events.q(new Unknown(msg));
            return;
        }
        // payload may be null when the envelope carries no data; each case below decides how to
        // treat that.
        JsonElement payload = envelope.data;
        // Matching is on exact event strings; a null event name throws from the switch instead of
        // reaching the unknown-event path at the end.
        switch (envelope.event) {
            case "room.pet.switch.failed": {
                // Lenient pattern: decodeOrNull gives null for absent or bad data, and a fresh
                // default payload is substituted so PetSwitchFailed is emitted regardless.
                RoomPetSwitchResultPayload result = (RoomPetSwitchResultPayload) decodeOrNull(payload, (DeserializationStrategy) RoomPetSwitchResultPayload.Companion.serializer());
                if (result == null) {
                    result = new RoomPetSwitchResultPayload();
                }
                RoomEvents.events.q(new PetSwitchFailed(result));
                return;
            }
            case "room.visit.enter": {
                RoomVisitPayload visit = (RoomVisitPayload) decodeOrNull(payload, (DeserializationStrategy) RoomVisitPayload.Companion.serializer());
                if (visit == null) {
                    visit = new RoomVisitPayload();
                }
                RoomEvents.events.q(new VisitEnter(visit));
                return;
            }
            case "room.visit.leave": {
                RoomVisitPayload visit = (RoomVisitPayload) decodeOrNull(payload, (DeserializationStrategy) RoomVisitPayload.Companion.serializer());
                if (visit == null) {
                    visit = new RoomVisitPayload();
                }
                RoomEvents.events.q(new VisitLeave(visit));
                return;
            }
            // The three audio callback events share one payload type and the lenient fallback,
            // differing only in the event class emitted.
            case "room.ai.chat.audio.play.completed": {
                RoomAiChatAudioPlayCallbackDto callback = (RoomAiChatAudioPlayCallbackDto) decodeOrNull(payload, (DeserializationStrategy) RoomAiChatAudioPlayCallbackDto.Companion.serializer());
                if (callback == null) {
                    callback = new RoomAiChatAudioPlayCallbackDto();
                }
                RoomEvents.events.q(new AiChatAudioPlayCompleted(callback));
                return;
            }
            case "room.ai.chat.audio.play.started": {
                RoomAiChatAudioPlayCallbackDto callback = (RoomAiChatAudioPlayCallbackDto) decodeOrNull(payload, (DeserializationStrategy) RoomAiChatAudioPlayCallbackDto.Companion.serializer());
                if (callback == null) {
                    callback = new RoomAiChatAudioPlayCallbackDto();
                }
                RoomEvents.events.q(new AiChatAudioPlayStarted(callback));
                return;
            }
            case "room.ai.chat.audio.play.interrupted": {
                RoomAiChatAudioPlayCallbackDto callback = (RoomAiChatAudioPlayCallbackDto) decodeOrNull(payload, (DeserializationStrategy) RoomAiChatAudioPlayCallbackDto.Companion.serializer());
                if (callback == null) {
                    callback = new RoomAiChatAudioPlayCallbackDto();
                }
                RoomEvents.events.q(new AiChatAudioPlayInterrupted(callback));
                return;
            }
            case "room.positions.sync": {
                // Strict pattern: with no data the message is dropped without logging or any
                // event.
                if (payload == null) {
                    return;
                }
                RoomPositionsSyncRequest request;
                try {
                    request = (RoomPositionsSyncRequest) RoomEvents.json.a((DeserializationStrategy) RoomPositionsSyncRequest.Companion.serializer(), payload);
                } catch (Throwable throwable) {
                    Logger2.INSTANCE.error(throwable, "[UnityRoomBridge] bad positions payload");
                    return;
                }
                RoomEvents.events.q(new PositionsSync(request));
                return;
            }
            case "room.furniture.catalog.result": {
                if (payload == null) {
                    return;
                }
                RoomFurnitureCatalogResponse catalog;
                try {
                    catalog = (RoomFurnitureCatalogResponse) RoomEvents.json.a((DeserializationStrategy) RoomFurnitureCatalogResponse.Companion.serializer(), payload);
                } catch (Throwable throwable) {
                    Logger2.INSTANCE.error(throwable, "[UnityRoomBridge] bad furniture catalog payload");
                    return;
                }
                RoomEvents.events.q(new FurnitureCatalog(catalog));
                return;
            }
            // Input start reuses the visit payload type with the same default-on-failure handling.
            case "room.ai.chat.input.start": {
                RoomVisitPayload visit = (RoomVisitPayload) decodeOrNull(payload, (DeserializationStrategy) RoomVisitPayload.Companion.serializer());
                if (visit == null) {
                    visit = new RoomVisitPayload();
                }
                RoomEvents.events.q(new AiChatInputStart(visit));
                return;
            }
            case "unity.ready": {
                // The flag is set before the event is emitted, so a listener reacting to
                // UnityReady already reads bridgeReady as true; any data sent with this event is
                // ignored.
                RoomEvents.bridgeReady = true;
                RoomEvents.events.q(UnityReady.INSTANCE);
                return;
            }
            case "room.init.failed": {
                RoomInitFailedPayload failure = (RoomInitFailedPayload) decodeOrNull(payload, (DeserializationStrategy) RoomInitFailedPayload.Companion.serializer());
                if (failure == null) {
                    failure = new RoomInitFailedPayload();
                }
                RoomEvents.events.q(new InitFailed(failure));
                return;
            }
            case "room.ai.chat.human.message": {
                // Human chat messages are strict: missing data is dropped silently, and bad data
                // is logged and then dropped.
                if (payload == null) {
                    return;
                }
                RoomAiChatHumanMessageRequest message;
                try {
                    message = (RoomAiChatHumanMessageRequest) RoomEvents.json.a((DeserializationStrategy) RoomAiChatHumanMessageRequest.Companion.serializer(), payload);
                } catch (Throwable throwable) {
                    Logger2.INSTANCE.error(throwable, "[UnityRoomBridge] bad ai human message");
                    return;
                }
                RoomEvents.events.q(new AiChatHumanMessage(message));
                return;
            }
            case "room.init.success": {
                RoomInitSuccessPayload success = (RoomInitSuccessPayload) decodeOrNull(payload, (DeserializationStrategy) RoomInitSuccessPayload.Companion.serializer());
                if (success == null) {
                    success = new RoomInitSuccessPayload();
                }
                RoomEvents.events.q(new InitSuccess(success));
                return;
            }
            case "room.furniture.save": {
                // Furniture saves also take the strict path, so an incomplete save never reaches
                // listeners as a default-filled object.
                if (payload == null) {
                    return;
                }
                UnityFurnitureSavePayload save;
                try {
                    save = (UnityFurnitureSavePayload) RoomEvents.json.a((DeserializationStrategy) UnityFurnitureSavePayload.Companion.serializer(), payload);
                } catch (Throwable throwable) {
                    Logger2.INSTANCE.error(throwable, "[UnityRoomBridge] bad furniture save payload");
                    return;
                }
                RoomEvents.events.q(new FurnitureSave(save));
                return;
            }
            case "room.pet.switch.success": {
                RoomPetSwitchResultPayload result = (RoomPetSwitchResultPayload) decodeOrNull(payload, (DeserializationStrategy) RoomPetSwitchResultPayload.Companion.serializer());
                if (result == null) {
                    result = new RoomPetSwitchResultPayload();
                }
                RoomEvents.events.q(new PetSwitchSuccess(result));
                return;
            }
            default:
                break;
        }
        // Reached only from the default branch, since every matched case returns; the whole
        // original message is forwarded, not just its data.
        Logger2.INSTANCE.warn("[UnityRoomBridge] unknown Unity event: " + envelope.event);
        RoomEvents.events.q(new Unknown(msg));
    }

    // Decodes an optional Unity payload; a missing or malformed payload yields null.
    private static Object decodeOrNull(JsonElement payload, DeserializationStrategy serializer) {
        if (payload == null) {
            return null;
        }
        try {
            return RoomEvents.json.a(serializer, payload);
        } catch (Throwable throwable) {
            // Failures are swallowed without logging, so to callers a malformed payload looks the
            // same as an absent one.
            return null;
        }
    }

    /** Shows msg as a toast at once; the posted form of SayAndroid. */
    public static void showToast(String msg) {
        // Does not go through mainHandler, so it runs on whichever thread calls it.
        showToastNow(msg);
    }

    private static void showToastNow(String msg) {
        // With no current Unity activity the toast is skipped with a warning; nothing is queued
        // for later.
        Activity activity = INSTANCE.currentUnityActivity();
        if (activity == null) {
            Log.w(TAG, "Skip toast because Unity currentActivity is null");
            return;
        }
        // Blank text, including the empty string SayAndroid substitutes for null, shows the fixed
        // default instead; for example "  " displays 你好.
        String text = StringsKt.isBlank(msg) ? "你好" : msg;
        Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the activity Unity exposes, or null when it is unset, not an Activity, or cannot be
     * read.
     */
    private final Activity currentUnityActivity() {
        try {
            Activity currentActivity = UnityPlayer.currentActivity;
            Class<?> ownerClass = UnityPlayer.class;
            // The value is read again by public field name through reflection; a missing field or
            // an access error lands in the catch and yields null.
            java.lang.reflect.Field field = ownerClass.getField("currentActivity");
            Object value = field.get(null);
            // instanceof is false for null, so an unset field also returns null.
            return value instanceof Activity ? (Activity) value : null;
        } catch (Throwable throwable) {
            Log.w(TAG, "Unable to resolve Unity currentActivity", throwable);
            return null;
        }
    }

}
