/*
 * Tracks one AI chat conversation between a room and a visitor over the room WebSocket client and
 * decides which audio and message events still belong to it. An epoch counter, raised on each
 * speech start, tags audio; callbacks whose room, visitor or epoch differ, or whose epoch was
 * invalidated, are dropped. Per-message timing records keyed by epoch and message id live only
 * until that message's playback ends or the audio is cleared. bindRoom must come first, and
 * sendHumanMessage also needs the public initialized flag to be true, which no method of this
 * class sets.
 */
package app.room;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.UUID;

import app.event.RoomEvents;
import app.log.Logger;
import app.network.RealtimeChannel;
import app.realtime.RoomClient;
import app.network.dto.RoomAiChatAudioControlPayload;
import app.network.dto.RoomAiChatAudioPlayCallbackDto;
import app.network.dto.RoomAiChatHumanMessageRequest;
import app.network.dto.RoomWsEnvelope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

public final class RoomAiChatSession {
    public final RoomClient roomWs;
    /**
     * A null roomId or visitorId means no bound session; isBoundTo, clearAudioEpoch, onSpeechStart
     * and sendHumanMessage all treat that as not bound.
     */
    public String roomId;
    public String visitorId;
    /**
     * Starts at 0 on bind and rises by one per onSpeechStart; only bindRoom and resetForLeave set
     * it back to 0.
     */
    public long epoch;
    /**
     * The epoch that clearPlayback marked dead, or null; a speech start clears it while moving to
     * a new epoch.
     */
    public Long invalidatedEpoch;
    /**
     * Reset to false by bindRoom and resetForLeave; while false, sendHumanMessage sends nothing.
     */
    public boolean initialized;
    /**
     * Entries are added by timingFor, removed when a message's playback is no longer starting, and
     * all dropped on bind, speech start or audio clear.
     */
    public final LinkedHashMap<RoomAiStreamTimingKey, RoomAiStreamTiming> pendingTimings;
    /** pendingTimings under the name the room's event collector reads. */
    public final LinkedHashMap<RoomAiStreamTimingKey, RoomAiStreamTiming> timings;

    public RoomAiChatSession(RoomClient roomWs) {
        Intrinsics.checkNotNullParameter(roomWs, "roomWs");
        this.roomWs = roomWs;
        this.pendingTimings = new LinkedHashMap<RoomAiStreamTimingKey, RoomAiStreamTiming>();
        // Both fields refer to the same map, so clearing or filling one is seen through the other.
        this.timings = this.pendingTimings;
    }

    /**
     * Starts a fresh session even when the same ids are bound again: epoch back to 0, no
     * invalidation, not initialized, no timings.
     */
    public final void bindRoom(String roomUserId, String currentUserId) {
        Intrinsics.checkNotNullParameter(roomUserId, "roomUserId");
        Intrinsics.checkNotNullParameter(currentUserId, "currentUserId");
        this.roomId = roomUserId;
        this.visitorId = currentUserId;
        this.epoch = 0L;
        this.invalidatedEpoch = null;
        this.initialized = false;
        this.pendingTimings.clear();
    }

    /**
     * Drops the callback unless its epoch is current, records the first start time, forwards the
     * callback to the server under a started, completed or interrupted event name, and then
     * forgets the timing unless the playback is starting.
     */
    public final void onPlayEvent(PlaybackSession playback, RoomAiChatAudioPlayCallbackDto dto) {
        String roomUserId = dto.roomUserId;
        String visitorUserId = dto.visitorUserId;
        long epoch = dto.epoch;
        String messageId = dto.messageId;
        // playOrder only appears in the log lines.
        int specialVoiceFlags = dto.playOrder;
        if (!this.isCurrentEpoch(epoch, roomUserId, visitorUserId)) {
            Logger.instance.info("[RoomAIChat] drop stale play " + playback.label + " epoch=" + epoch + " msg=" + messageId);
            return;
        }

        RoomAiStreamTimingKey key = new RoomAiStreamTimingKey(epoch, messageId);
        // timingFor creates the record when absent, so a completed callback for a message never
        // seen before creates a record and then removes it.
        RoomAiStreamTiming timing = this.timingFor(epoch, messageId);
        long currentTime = SystemClock.elapsedRealtime();
        // Only the first STARTED callback sets startedAtMs, and a repeat keeps the earlier time;
        // intervals whose mark was never recorded log as -1.
        if (playback == PlaybackSession.STARTED && timing.startedAtMs == null) {
            timing.startedAtMs = currentTime;
            Logger.instance.info("[RoomAIChat][Timing] unity_started epoch=" + epoch + " msg=" + messageId + " order=" + specialVoiceFlags + " from_prepare_ms=" + RoomAiChatSession.elapsedSince(timing.prepareAtMs, currentTime) + " from_first_audio_ms=" + RoomAiChatSession.elapsedSince(timing.firstAudioAtMs, currentTime) + " mono_ms=" + currentTime);
        }

        RoomClient client = this.roomWs;
        boolean sent;
        // Ordinals 0, 1 and 2 send the play.started, play.completed and play.interrupted
        // envelopes; any other ordinal throws.
        switch (playback.ordinal()) {
            case 0: {
                Json json = client.json;
                RealtimeChannel socket = client.socket;
                // With no open socket nothing is sent or queued, and sent stays false.
                if (socket != null) {
                    // The DTO is encoded to a string and parsed back into a JsonElement so it can
                    // become the envelope's data, and the envelope is encoded again for sending.
                    JsonElement data = json.parseToJsonElement(json.encodeToString(RoomAiChatAudioPlayCallbackDto.Companion.serializer(), dto));
                    RoomWsEnvelope envelope = new RoomWsEnvelope("room.ai.chat.audio.play.started", data);
                    sent = socket.send(json.encodeToString(RoomWsEnvelope.Companion.serializer(), envelope));
                } else {
                    sent = false;
                }
                break;
            }
            case 1: {
                Json json = client.json;
                RealtimeChannel socket = client.socket;
                if (socket != null) {
                    JsonElement data = json.parseToJsonElement(json.encodeToString(RoomAiChatAudioPlayCallbackDto.Companion.serializer(), dto));
                    RoomWsEnvelope envelope = new RoomWsEnvelope("room.ai.chat.audio.play.completed", data);
                    sent = socket.send(json.encodeToString(RoomWsEnvelope.Companion.serializer(), envelope));
                } else {
                    sent = false;
                }
                break;
            }
            case 2: {
                Json json = client.json;
                RealtimeChannel socket = client.socket;
                if (socket != null) {
                    JsonElement data = json.parseToJsonElement(json.encodeToString(RoomAiChatAudioPlayCallbackDto.Companion.serializer(), dto));
                    RoomWsEnvelope envelope = new RoomWsEnvelope("room.ai.chat.audio.play.interrupted", data);
                    sent = socket.send(json.encodeToString(RoomWsEnvelope.Companion.serializer(), envelope));
                } else {
                    sent = false;
                }
                break;
            }
            default: {
                throw new androidx.car.app.j();
            }
        }

        Logger.instance.info("[RoomAIChat] play " + playback.label + " epoch=" + epoch + " msg=" + messageId + " playOrder=" + specialVoiceFlags + " speaker=" + dto.speaker + " sent=" + sent);
        // The record is removed even when sending failed.
        if (playback != PlaybackSession.STARTED) {
            this.pendingTimings.remove(key);
        }
    }

    /**
     * A bound room id wins over the argument; the argument is used only when no room is bound and
     * it is not blank, and nothing happens without a bound visitor.
     */
    public final void onSpeechStart(String roomUserId) {
        String roomUserId2 = this.roomId;
        if (roomUserId2 == null) {
            if (StringsKt.isBlank(roomUserId)) {
                roomUserId = null;
            }

            roomUserId2 = roomUserId;
            if (roomUserId == null) {
                return;
            }
        }

        String visitorUserId = this.visitorId;
        if (visitorUserId != null) {
            // The new epoch makes every callback of the old one stale in isCurrentEpoch: epoch 3
            // becomes 4, and callbacks still tagged 3 are dropped.
            long epoch = this.epoch + 1L;
            this.epoch = epoch;
            this.invalidatedEpoch = null;
            String messageId = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(messageId, "toString(...)");
            boolean sent = this.roomWs.sendEvent(roomUserId2, visitorUserId, "human_speech_start", messageId);
            Logger.instance.info("[RoomAIChat] speech started room=" + roomUserId2 + " visitor=" + visitorUserId + " epoch=" + epoch + " sent=" + sent);
            RoomAiChatAudioControlPayload payload = new RoomAiChatAudioControlPayload(epoch, roomUserId2, visitorUserId, "human_speech_start");
            // Interrupt and then clear are posted locally with the new epoch whether or not the
            // server send succeeded.
            RoomEvents.postAiChatAudioInterrupt(payload);
            RoomEvents.postAiChatAudioClear(payload);
            this.pendingTimings.clear();
        }
    }

    /**
     * Builds a request with a fresh client message id and passes it on; when unbound the ids fall
     * back to empty strings, and sendHumanMessage then refuses a blank room id or an unbound
     * visitor.
     */
    public final boolean sendHumanText(String content, String inputModality) {
        Intrinsics.checkNotNullParameter(content, "content");
        String roomUserId = this.roomId;
        String visitorUserId = "";
        if (roomUserId == null) {
            roomUserId = visitorUserId;
        }

        String visitorUserId2 = this.visitorId;
        if (visitorUserId2 != null) {
            visitorUserId = visitorUserId2;
        }

        String clientMessageId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(clientMessageId, "toString(...)");
        RoomAiChatHumanMessageRequest request = new RoomAiChatHumanMessageRequest(roomUserId, visitorUserId, clientMessageId, content, inputModality);
        return this.sendHumanMessage(request);
    }

    // Clears the session with playback cleared but the current epoch not invalidated
    public static void resetForLeave(RoomAiChatSession session) {
        // clearPlayback runs while the ids are still set, so its clear events carry the room and
        // visitor; after nulling them, clearAudioEpoch would skip posting.
        session.clearPlayback("room_leave", false);
        session.roomId = null;
        session.visitorId = null;
        session.epoch = 0L;
        session.invalidatedEpoch = null;
        session.initialized = false;
    }

    /**
     * The non-null checks on the ids come before isCurrentEpoch.
     */
    public final boolean acceptsEpoch(long epoch, String roomId, String visitorId) {
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        Intrinsics.checkNotNullParameter(visitorId, "visitorId");
        return this.isCurrentEpoch(epoch, roomId, visitorId);
    }

    /**
     * With markInvalidated, callbacks of the current epoch are dropped until the next speech
     * start: epoch 5 marked, a play callback for 5 is dropped, and a speech start moves to 6 and
     * clears the mark. Returns whether the clear events were posted.
     */
    public final boolean clearPlayback(String reason, boolean markInvalidated) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        if (markInvalidated) {
            this.invalidatedEpoch = this.epoch;
        }

        return this.clearAudioEpoch(this.epoch, reason);
    }

    /**
     * Get or create: a new record starts with every mark null and finalLogged false and is stored
     * before it is returned, so later calls get the same object.
     */
    public final RoomAiStreamTiming timingFor(long epoch, String messageId) {
        RoomAiStreamTimingKey key = new RoomAiStreamTimingKey(epoch, messageId);
        LinkedHashMap timings = this.pendingTimings;
        Object value = timings.get(key);
        if (value == null) {
            RoomAiStreamTiming timing = new RoomAiStreamTiming();
            timing.firstTextAtMs = null;
            timing.firstAudioAtMs = null;
            timing.prepareAtMs = null;
            timing.startedAtMs = null;
            timing.finalLogged = false;
            timings.put(key, timing);
            value = timing;
        }

        return (RoomAiStreamTiming) value;
    }

    /**
     * Binding is checked first and logs nothing; a differing epoch and an invalidated epoch each
     * log why the event is dropped.
     */
    public final boolean isCurrentEpoch(long epoch, String roomUserId, String currentUserId) {
        if (!this.isBoundTo(roomUserId, currentUserId)) {
            return false;
        } else if (epoch != this.epoch) {
            Logger.instance.info("[RoomAIChat] drop stale epoch=" + epoch + " current=" + this.epoch);
            return false;
        } else if (this.invalidatedEpoch != null && this.invalidatedEpoch == epoch) {
            Logger.instance.info("[RoomAIChat] drop invalidated epoch=" + epoch);
            return false;
        } else {
            return true;
        }
    }

    // A blank visitor id matches any visitor of the bound room
    public final boolean isBoundTo(String roomUserId, String currentUserId) {
        // Either bound id being null gives false; the room id must match exactly. Bound to r1 and
        // v1: (r1, "") is true, (r1, v2) false, (r2, v1) false.
        return this.roomId == null ? false : (this.visitorId == null ? false : Intrinsics.areEqual(roomUserId, this.roomId) && (StringsKt.isBlank(currentUserId) || Intrinsics.areEqual(currentUserId, this.visitorId)));
    }

    /**
     * Returns whether the envelope was handed to the socket. When no room is bound, the request's
     * room id is used if not blank, but the visitor always comes from the session and the
     * request's visitor id is ignored.
     */
    public final boolean sendHumanMessage(RoomAiChatHumanMessageRequest request) {
        if (!this.initialized) {
            Logger.instance.info("[RoomAIChat] ignore human message before room init success");
            return false;
        }

        String roomId = this.roomId;
        if (roomId == null) {
            roomId = request.roomUserId;
            if (StringsKt.isBlank(roomId)) {
                roomId = null;
            }
            if (roomId == null) {
                return false;
            }
        }

        String visitorId = this.visitorId;
        if (visitorId != null) {
            String content = request.content;
            String inputModality = request.inputModality;
            // Content is trimmed before sending, and content that is blank after trimming returns
            // false without sending.
            String trimmed = StringsKt.trim(content).toString();
            if (!StringsKt.isBlank(trimmed)) {
                String clientMessageId = request.clientMessageId;
                if (StringsKt.isBlank(clientMessageId)) {
                    // A blank client message id is replaced with a random one, and a blank
                    // modality becomes "text".
                    clientMessageId = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(clientMessageId, "toString(...)");
                }
                String modality = StringsKt.isBlank(inputModality) ? "text" : inputModality;
                RoomClient client = this.roomWs;
                Json json = client.json;
                RoomAiChatHumanMessageRequest outgoing = new RoomAiChatHumanMessageRequest(roomId, visitorId, clientMessageId, trimmed, modality);
                RealtimeChannel socket = client.socket;
                boolean sent;
                if (socket == null) {
                    sent = false;
                } else {
                    JsonElement data = json.parseToJsonElement(json.encodeToString(RoomAiChatHumanMessageRequest.Companion.serializer(), outgoing));
                    RoomWsEnvelope envelope = new RoomWsEnvelope("room.ai.chat.human.message", data);
                    sent = socket.send(json.encodeToString(RoomWsEnvelope.Companion.serializer(), envelope));
                }
                Logger.instance.info("[RoomAIChat] human message room=" + roomId + " visitor=" + visitorId + " modality=" + inputModality + " sent=" + sent + " text=" + trimmed);
                return sent;
            }
        }

        return false;
    }

    /**
     * Timings are cleared even when unbound, but the interrupt and clear events are posted only
     * when both ids are bound; returns true only when posted.
     */
    public final boolean clearAudioEpoch(long epoch, String reason) {
        RoomAiChatAudioControlPayload payload;
        String visitorUserId;
        String roomUserId = this.roomId;
        if (roomUserId != null && (visitorUserId = this.visitorId) != null) {
            payload = new RoomAiChatAudioControlPayload(epoch, roomUserId, visitorUserId, reason);
        } else {
            payload = null;
        }

        this.pendingTimings.clear();
        if (payload == null) {
            Logger.instance.info("[RoomAIChat] Unity audio clear skipped reason=" + reason + " epoch=" + epoch + " session_bound=false");
            return false;
        } else {
            RoomEvents.postAiChatAudioInterrupt(payload);
            RoomEvents.postAiChatAudioClear(payload);
            Logger.instance.info("[RoomAIChat] Unity audio cleared reason=" + reason + " epoch=" + epoch);
            return true;
        }
    }

    /** Unity's room.ai.chat.input.start: the user starts speaking (onSpeechStart). */
    public final void onInputStart(String roomUserId) {
        this.onSpeechStart(roomUserId);
    }

    /** Unity's room.ai.chat.human.message goes to the server (sendHumanMessage). */
    public final boolean onHumanMessage(RoomAiChatHumanMessageRequest request) {
        return this.sendHumanMessage(request);
    }

    /** The room is gone (rejected or left): the session is cleared as on leave. */
    public static void resetSession(RoomAiChatSession session) {
        resetForLeave(session);
    }

    // Milliseconds since startedAtMs, never negative; -1 when not recorded
    public static long elapsedSince(Long startedAtMs, long now) {
        // For example startedAtMs 1000 and now 1250 gives 250, while now 900 gives 0 rather than a
        // negative value.
        return startedAtMs != null ? Math.max(0L, now - startedAtMs) : -1L;
    }
}
