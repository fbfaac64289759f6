/*
 * Consumes the room screen's flows and turns each element into RoomViewModel state changes,
 * chat-session bookkeeping and outgoing messages. One class serves several flows, and the index
 * given to the constructor picks the branch of emit. Index 0 takes events raised by the Unity
 * side, 1 takes realtime room events through handleEvent, 2 takes pending appearances, and 3
 * through the default branch take speech-recognition signals. Every branch works on the shared
 * view model: uiState is rewritten with compareAndSet retry loops, speechController tracks the
 * current epoch and per-message timings, and aiTurnActive, pendingPlaybackCount, audioSeen and
 * backendDone carry one AI turn from the backend stream to Unity playback. Messages for Unity are
 * posted as ScriptRunnable on RoomEvents.mainHandler, while position updates for the backend go
 * through the room client's websocket.
 */
package app.room;

import android.content.Context;
import android.os.SystemClock;
import android.support.v4.media.session.ErrorMessages;

import androidx.lifecycle.ViewModelKt;

import com.yimengai.bulu.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.dialog.CoroutineTask;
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
import app.event.RoomEvent;
import app.event.RoomEvents;
import app.event.ScriptRunnable;
import app.event.UnityReady;
import app.event.VisitEnter;
import app.event.VisitLeave;
import app.live2d.util.MiscUtils;
import app.log.Logger2;
import app.network.dto.RoomActorPositionDto;
import app.network.dto.RoomAiChatAiAudioDeltaDto;
import app.network.dto.RoomAiChatAiMessageDeltaDto;
import app.network.dto.RoomAiChatAudioPlayCallbackDto;
import app.network.dto.RoomAiChatDoneDto;
import app.network.dto.RoomAiChatEpochUpdatedDto;
import app.network.dto.RoomAiChatHumanMessageAcceptedDto;
import app.network.dto.RoomAiChatHumanMessageRequest;
import app.network.dto.RoomFriendUserDto;
import app.network.dto.RoomFurnitureCatalogResponse;
import app.network.dto.RoomFurnitureUpdatedDto;
import app.network.dto.RoomInitFailedPayload;
import app.network.dto.RoomPositionsSyncRequest;
import app.network.dto.RoomPositionsSyncResponse;
import app.network.dto.RoomWsEnvelope;
import app.realtime.ActorEnteredEvent;
import app.realtime.ActorLeftEvent;
import app.realtime.ActorPositionsEvent;
import app.realtime.AiAudioDeltaEvent;
import app.realtime.AiDoneEvent;
import app.realtime.AiEpochUpdatedEvent;
import app.realtime.AiHumanMessageAcceptedEvent;
import app.realtime.AiMessageCompletedEvent;
import app.realtime.AiMessageDeltaEvent;
import app.realtime.FurnitureUpdatedEvent;
import app.realtime.RealtimeEvent;
import app.realtime.RoomClient;
import app.realtime.RoomEnterRejectedEvent;
import app.realtime.RoomErrorEvent;
import app.realtime.RoomWsDisconnectedEvent;
import app.realtime.WsConnectedEvent;
import app.repository.AsrConfig;
import app.repository.FinalResult;
import app.repository.PendingRoomAppearance;
import app.repository.RoomStateHolder;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import da.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import json.Json;
import kotlinx.serialization.json.JsonElement;
import okhttp3.WebSocket;

/**
 * Its behaviour is fixed at construction by index, and several instances with different index
 * values can share one view model. Each branch casts the element to its own expected type, so an
 * element of another type fails with ClassCastException.
 */
public final class RoomEventCollector implements FlowCollector {
    /**
     * Selects the emit branch: 0 through 5 each have their own case, and any other value falls to
     * the speech-recognition error branch.
     */
    public final int index;
    /**
     * Owner of all shared state this collector reads and writes, including uiState,
     * speechController, the room client and the AI-turn flags and counters.
     */
    public final RoomViewModel viewModel;

    public RoomEventCollector(RoomViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    /**
     * Handles one realtime event in two passes inside the handled block. The first chain updates
     * the chat session, timing records and UI state, and forwards AI stream payloads to Unity.
     * Room-level events leave with break handled, so only the epoch, accepted-message, text,
     * audio, completed and done events reach the second chain, which drives the AI turn
     * bookkeeping. The continuation is not used, and the result is always Unit.
     */
    private final Object handleEvent(Continuation continuation, Object obj) {
        RealtimeEvent event = (RealtimeEvent) obj;
        RoomViewModel roomViewModel = this.viewModel;
        Context context = roomViewModel.context;
        MutableStateFlow uiState = roomViewModel.uiState;
        RoomAiChatSession session = roomViewModel.speechController;
        boolean isEpochUpdate = event instanceof AiEpochUpdatedEvent;
        // Set only by the ActorPositionsEvent branch when a non-empty actor list should be echoed
        // to Unity; null means nothing is forwarded.
        RoomPositionsSyncResponse forwardedPositions = null;
        handled: {
            if (isEpochUpdate) {
                RoomAiChatEpochUpdatedDto payload = ((AiEpochUpdatedEvent) event).payload;
                String roomUserId = payload.roomUserId;
                String trigger = payload.trigger;
                // Epoch changes are applied only when the event targets the room and actor the
                // session is bound to; events for any other room or actor are ignored.
                if (session.isBoundTo(roomUserId, payload.actorKey)) {
                    long previousEpoch = session.epoch;
                    // The assignment inside the condition always runs first, so the session epoch
                    // is updated even when nothing else happens. For example, previous 4 and
                    // payload 5 clears invalidatedEpoch, and previous 5 with payload 5 and trigger
                    // human_speech_start also clears it. Previous 5 with payload 5 and any other
                    // trigger leaves it as it was.
                    if (previousEpoch != (session.epoch = payload.epoch) || Intrinsics.areEqual(trigger, "human_speech_start")) {
                        session.invalidatedEpoch = null;
                    }
                    // Same test as above, evaluated after the assignment: a new epoch or a
                    // speech-start trigger drops audio for the new epoch. A blank trigger is
                    // reported as epoch_updated; otherwise the trigger itself is the reason.
                    if (Intrinsics.areEqual(trigger, "human_speech_start") || previousEpoch != session.epoch) {
                        String reason = StringsKt.isBlank(trigger) ? "epoch_updated" : trigger;
                        session.clearAudioEpoch(session.epoch, reason);
                    }
                }
            } else if (event instanceof AiHumanMessageAcceptedEvent) {
                RoomAiChatHumanMessageAcceptedDto payload = ((AiHumanMessageAcceptedEvent) event).payload;
                // An accepted human message adopts the backend epoch outright and lifts any
                // invalidation without clearing audio. The voice-input pause for this event
                // happens in the second chain.
                if (session.isBoundTo(payload.roomUserId, payload.actorKey)) {
                    session.epoch = payload.epoch;
                    session.invalidatedEpoch = null;
                }
            } else if (event instanceof AiMessageDeltaEvent) {
                RoomAiChatAiMessageDeltaDto payload = ((AiMessageDeltaEvent) event).payload;
                String roomUserId = payload.roomUserId;
                String messageId = payload.messageId;
                long epoch = payload.epoch;
                // Deltas from another epoch, room or actor are dropped entirely: they are neither
                // timed nor forwarded.
                if (session.isCurrentEpoch(epoch, roomUserId, payload.actorKey)) {
                    // Only non-empty text starts the timing; an empty delta is still forwarded to
                    // Unity below.
                    if (payload.text.length() > 0) {
                        // Timing records are keyed by epoch and message id, so each streamed
                        // message gets its own first-text, first-audio and prepare stamps. They
                        // are removed by a done event for the current epoch.
                        RoomAiStreamTiming timing = session.timingFor(epoch, messageId);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // firstTextAtMs is written once, so later deltas of the same message keep
                        // the first timestamp. elapsedRealtime is a monotonic clock and does not
                        // follow wall-clock changes.
                        if (timing.firstTextAtMs == null) {
                            timing.firstTextAtMs = elapsedRealtime;
                            Logger2.INSTANCE.info("[RoomAIChat][Timing] first_text epoch=" + epoch + " msg=" + messageId
                                    + " order=" + payload.order + " mono_ms=" + elapsedRealtime);
                        }
                    }
                    // The payload is serialized, reparsed to a JsonElement and wrapped in an
                    // envelope typed room.ai.chat.ai.text. The whole envelope is then serialized
                    // and passed, with its type tag, to a ScriptRunnable posted on
                    // RoomEvents.mainHandler.
                    Json json = RoomEvents.json;
                    JsonElement element = json.parseToJsonElement(
                            json.encodeToString(RoomAiChatAiMessageDeltaDto.Companion.serializer(), payload));
                    RoomWsEnvelope envelope = new RoomWsEnvelope("room.ai.chat.ai.text", element);
                    String message = json.encodeToString(RoomWsEnvelope.Companion.serializer(), envelope);
                    RoomEvents.mainHandler.post(new ScriptRunnable(message, "room.ai.chat.ai.text"));
                }
            } else if (event instanceof AiAudioDeltaEvent) {
                RoomAiChatAiAudioDeltaDto payload = ((AiAudioDeltaEvent) event).payload;
                String roomUserId = payload.roomUserId;
                int order = payload.order;
                String audioBase64 = payload.audioBase64;
                String messageId = payload.messageId;
                long epoch = payload.epoch;
                // Same epoch filter as text deltas: audio for a stale epoch is neither logged nor
                // forwarded.
                if (session.isCurrentEpoch(epoch, roomUserId, payload.actorKey)) {
                    RoomAiStreamTiming timing = session.timingFor(epoch, messageId);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // First audio is stamped only for a non-blank chunk. Its log shows the gap
                    // from the first text, computed by elapsedSince from a start time that may
                    // still be null.
                    if (!StringsKt.isBlank(audioBase64) && timing.firstAudioAtMs == null) {
                        timing.firstAudioAtMs = elapsedRealtime;
                        Logger2.INSTANCE.info("[RoomAIChat][Timing] first_audio epoch=" + epoch + " msg=" + messageId + " order=" + order
                                + " base64_chars=" + audioBase64.length() + " from_first_text_ms="
                                + RoomAiChatSession.elapsedSince(timing.firstTextAtMs, elapsedRealtime)
                                + " mono_ms=" + elapsedRealtime);
                    }
                    // finalLogged guards the audio_final log, so a repeated final flag for the
                    // same message logs once; the chunk itself is still forwarded each time.
                    if (payload.isFinal && !timing.finalLogged) {
                        timing.finalLogged = true;
                        Logger2.INSTANCE.info("[RoomAIChat][Timing] audio_final epoch=" + epoch + " msg=" + messageId + " order=" + order
                                + " from_first_audio_ms=" + RoomAiChatSession.elapsedSince(timing.firstAudioAtMs, elapsedRealtime)
                                + " mono_ms=" + elapsedRealtime);
                    }
                    // Every chunk, blank ones included, goes to Unity in an envelope typed
                    // room.ai.chat.audio.chunk, built the same way as text deltas.
                    Json json = RoomEvents.json;
                    JsonElement element = json.parseToJsonElement(
                            json.encodeToString(RoomAiChatAiAudioDeltaDto.Companion.serializer(), payload));
                    RoomWsEnvelope envelope = new RoomWsEnvelope("room.ai.chat.audio.chunk", element);
                    String message = json.encodeToString(RoomWsEnvelope.Companion.serializer(), envelope);
                    RoomEvents.mainHandler.post(new ScriptRunnable(message, "room.ai.chat.audio.chunk"));
                }
            } else if (event instanceof AiMessageCompletedEvent) {
                RoomAiChatAiMessageDeltaDto payload = ((AiMessageCompletedEvent) event).payload;
                String roomUserId = payload.roomUserId;
                String messageId = payload.messageId;
                long epoch = payload.epoch;
                if (session.isCurrentEpoch(epoch, roomUserId, payload.actorKey)) {
                    RoomAiStreamTiming timing = session.timingFor(epoch, messageId);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // prepareAtMs keeps the first completion time, but the prepare log line below
                    // is written for every completion event.
                    if (timing.prepareAtMs == null) {
                        timing.prepareAtMs = elapsedRealtime;
                    }
                    Logger2.INSTANCE.info("[RoomAIChat][Timing] prepare epoch=" + epoch + " msg=" + messageId + " order=" + payload.order
                            + " from_first_text_ms=" + RoomAiChatSession.elapsedSince(timing.firstTextAtMs, elapsedRealtime)
                            + " from_first_audio_ms=" + RoomAiChatSession.elapsedSince(timing.firstAudioAtMs, elapsedRealtime)
                            + " mono_ms=" + elapsedRealtime);
                    // Forwarded as room.ai.chat.audio.play.prepare using the delta DTO's
                    // serializer, because completion events carry that same payload type.
                    Json json = RoomEvents.json;
                    JsonElement element = json.parseToJsonElement(
                            json.encodeToString(RoomAiChatAiMessageDeltaDto.Companion.serializer(), payload));
                    RoomWsEnvelope envelope = new RoomWsEnvelope("room.ai.chat.audio.play.prepare", element);
                    String message = json.encodeToString(RoomWsEnvelope.Companion.serializer(), envelope);
                    RoomEvents.mainHandler.post(new ScriptRunnable(message, "room.ai.chat.audio.play.prepare"));
                }
            } else {
                // Non-AI events are handled here, and each path leaves with break handled,
                // skipping the turn bookkeeping below; AiDoneEvent skips this block and is handled
                // after it.
                if (!(event instanceof AiDoneEvent)) {
                    // A connected websocket marks the room ready and starts room speech
                    // recognition tagged room_ws_connected.
                    if (event.equals(WsConnectedEvent.INSTANCE)) {
                        roomViewModel.roomReady = true;
                        roomViewModel.startRoomAsr("room_ws_connected");
                        break handled;
                    }
                    // Actor positions from the backend are stored for the owner, merged into UI
                    // state, echoed to Unity and reported through sendRoomStatus.
                    if (event instanceof ActorPositionsEvent) {
                        RoomUiState current = (RoomUiState) uiState.getValue();
                        RoomPositionsSyncResponse payload = ((ActorPositionsEvent) event).payload;
                        String roomUserId = payload.roomUserId;
                        List actors = payload.actors;
                        // Positions for any room other than the one in UI state are ignored: no
                        // state change and no status report.
                        if (!Intrinsics.areEqual(roomUserId, current.roomUserId)) {
                            break handled;
                        }
                        String currentUserId = current.currentUserId;
                        // narrowPayloadToOwner reduces the payload to the current user. When it
                        // returns null, owner positions and furniture stay unchanged, but the
                        // merge below still runs.
                        RoomPositionsSyncRequest ownerPositions = FurnitureUtilsKt.narrowPayloadToOwner(
                                new RoomPositionsSyncRequest(roomUserId, actors), currentUserId);
                        if (ownerPositions != null) {
                            roomViewModel.setOwnerPositions(ownerPositions);
                            roomViewModel.updateFurniturePositions(ownerPositions.actors);
                        }
                        Object expected;
                        RoomUiState updated;
                        // Optimistic update: read the latest state, build a copy from it, and
                        // retry compareAndSet until no other writer has changed uiState in
                        // between, so concurrent updates from other branches are not lost.
                        do {
                            expected = uiState.getValue();
                            RoomUiState state = (RoomUiState) expected;
                            // mergeById combines the previous latest positions with the received
                            // actors, and plusAll adds every received actor id to the online set,
                            // so a position report also counts its actor as online.
                            List mergedPositions = FurnitureUtilsKt.mergeById(state.latestPositions, actors);
                            Set onlineActorIds = state.onlineActorIds;
                            // collectionSizeOrDefault only presizes the list, using 10 when the
                            // size of the source is unknown.
                            ArrayList actorIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(actors, 10));
                            Iterator iterator = actors.iterator();
                            while (iterator.hasNext()) {
                                actorIds.add(((RoomActorPositionDto) iterator.next()).userId);
                            }
                            // The copy carries the merged positions and the enlarged online set,
                            // and withDecorateMode is applied to it before it is offered to
                            // compareAndSet.
                            updated = roomViewModel.withDecorateMode(RoomUiState.copy$default(state, false, false, false, null, false,
                                    false, false, MiscUtils.plusAll(onlineActorIds, actorIds), mergedPositions, null, null, null,
                                    null, null, null, false, false, 0L, false, false, false, false, false, null, null, null, null,
                                    null, null, null, null, null, null, null, -3073, 31));
                        } while (!uiState.compareAndSet(expected, updated));
                        // Mode and owner come from the snapshot taken before the merge loop, not
                        // from the state just written.
                        RoomMode mode = current.mode;
                        String ownerUserId = current.roomUserId;
                        if (ownerUserId != null) {
                            // A blank owner id is treated like null, so nothing is forwarded to
                            // Unity for a room without a usable id.
                            if (StringsKt.isBlank(ownerUserId)) {
                                ownerUserId = null;
                            }
                            // roomUserId was already matched against this owner id above, so in
                            // effect this only confirms the id is non-blank.
                            if (ownerUserId != null && roomUserId.equals(ownerUserId)) {
                                // While visiting, the room owner's own actor is not forwarded to Unity
                                if (mode == RoomMode.VISIT) {
                                    // The filter keeps the remaining actors in their original
                                    // order. For example, actors [owner, guest] in VISIT mode
                                    // become [guest].
                                    ArrayList visibleActors = new ArrayList<>();
                                    Iterator iterator = actors.iterator();
                                    while (iterator.hasNext()) {
                                        Object next = iterator.next();
                                        if (!Intrinsics.areEqual(((RoomActorPositionDto) next).userId, ownerUserId)) {
                                            visibleActors.add(next);
                                        }
                                    }
                                    actors = visibleActors;
                                }
                                // The backend timestamp is carried over unchanged into the
                                // forwarded payload.
                                long timestamp = payload.timestamp;
                                RoomPositionsSyncResponse positions = new RoomPositionsSyncResponse(roomUserId, actors, timestamp);
                                // An empty list, including one emptied by the VISIT filter, is not
                                // sent.
                                if (!actors.isEmpty()) {
                                    forwardedPositions = positions;
                                }
                            }
                        }
                        // Echoes the accepted positions to Unity as room.positions.sync through
                        // the same envelope path used for chat messages.
                        if (forwardedPositions != null) {
                            Json json = RoomEvents.json;
                            JsonElement element = json.parseToJsonElement(
                                    json.encodeToString(RoomPositionsSyncResponse.Companion.serializer(), forwardedPositions));
                            RoomWsEnvelope envelope = new RoomWsEnvelope("room.positions.sync", element);
                            String message = json.encodeToString(RoomWsEnvelope.Companion.serializer(), envelope);
                            RoomEvents.mainHandler.post(new ScriptRunnable(message, "room.positions.sync"));
                        }
                        // Status is reported after every positions event for the current room,
                        // whether or not anything was forwarded.
                        roomViewModel.sendRoomStatus();
                        break handled;
                    }
                    // Adds the entering user id to the online set through the retry loop, then
                    // reports status.
                    if (event instanceof ActorEnteredEvent) {
                        Object expected;
                        RoomUiState state;
                        do {
                            expected = uiState.getValue();
                            state = (RoomUiState) expected;
                        } while (!uiState.compareAndSet(expected,
                                roomViewModel.withDecorateMode(RoomUiState.copy$default(state, false, false, false, null, false,
                                false, false, MiscUtils.plusElement(state.onlineActorIds, ((ActorEnteredEvent) event).payload.userId),
                                null, null, null, null, null, null, null, false, false, 0L, false, false, false, false, false,
                                null, null, null, null, null, null, null, null, null, null, null, -1025, 31))));
                        roomViewModel.sendRoomStatus();
                        break handled;
                    }
                    // Removes the leaving user id from the online set through the retry loop, then
                    // reports status.
                    if (event instanceof ActorLeftEvent) {
                        Object expected;
                        RoomUiState state;
                        do {
                            expected = uiState.getValue();
                            state = (RoomUiState) expected;
                        } while (!uiState.compareAndSet(expected,
                                roomViewModel.withDecorateMode(RoomUiState.copy$default(state, false, false, false, null, false,
                                false, false, MiscUtils.minusElement(state.onlineActorIds, ((ActorLeftEvent) event).payload.userId),
                                null, null, null, null, null, null, null, false, false, 0L, false, false, false, false, false,
                                null, null, null, null, null, null, null, null, null, null, null, -1025, 31))));
                        roomViewModel.sendRoomStatus();
                        break handled;
                    }
                    // Backend furniture is applied only when the user is in OWNER mode on a
                    // non-blank room matching the event and is not decorating. During decoration
                    // the event does not overwrite the state, and any mismatch drops it.
                    if (event instanceof FurnitureUpdatedEvent) {
                        RoomUiState current = (RoomUiState) uiState.getValue();
                        RoomFurnitureUpdatedDto payload = ((FurnitureUpdatedEvent) event).payload;
                        String eventRoomUserId = payload.roomUserId;
                        String roomUserId = current.roomUserId;
                        if (current.mode == RoomMode.OWNER && !current.decorating && roomUserId != null
                                && !StringsKt.isBlank(roomUserId) && eventRoomUserId.equals(roomUserId)) {
                            // Empty-bodied retry loop: the event's furniture list goes into a copy
                            // of the latest state until compareAndSet succeeds.
                            Object value;
                            while (!uiState.compareAndSet(value = uiState.getValue(),
                                    RoomUiState.copy$default((RoomUiState) value, false, false, false, null, false, false, false,
                                    null, null, payload.furniture, null, null, null, null, null, false, false, 0L, false, false,
                                    false, false, false, null, null, null, null, null, null, null, null, null, null, null,
                                    -4097, 31))) {}
                            // The same list is passed to sendFurnitureUpdate only after the state
                            // holds it.
                            roomViewModel.sendFurnitureUpdate(payload.furniture);
                        }
                        break handled;
                    }
                    // A rejected room entry tears down the whole room session before the message
                    // is shown.
                    if (event instanceof RoomEnterRejectedEvent) {
                        String message = ((RoomEnterRejectedEvent) event).payload.message;
                        // A blank server message falls back to the owner-decorating string
                        // resource.
                        if (StringsKt.isBlank(message)) {
                            message = context.getString(R.string.app_room_error_owner_decorating);
                        }
                        // Teardown runs first: the room session and pending AI turn are cleared,
                        // the chat session is reset, the room is marked not ready, voice ends and
                        // the client disconnects. Only then is the error reported with code -1 and
                        // written into UI state.
                        roomViewModel.clearRoomSession();
                        roomViewModel.cancelPendingAiTurn();
                        RoomAiChatSession.resetSession(session);
                        roomViewModel.roomReady = false;
                        roomViewModel.endVoiceSession("room_enter_rejected", true);
                        roomViewModel.roomClient.disconnect();
                        RoomEvents.notifyError(-1, message);
                        Object expected;
                        RoomUiState state;
                        do {
                            expected = uiState.getValue();
                            state = (RoomUiState) expected;
                        } while (!uiState.compareAndSet(expected,
                                RoomUiState.copy$default(state, false, false, false, null, false, false, false, null, null, null,
                                null, null, null, message, null, false, false, 0L, false, false, false, false, false, null, null,
                                null, null, null, null, null, null, null, null, null, -65542, 31)));
                        break handled;
                    }
                    // Server errors become a display message built from error type, code and raw
                    // message, which is reported and then stored in UI state.
                    if (event instanceof RoomErrorEvent) {
                        RoomErrorEvent errorEvent = (RoomErrorEvent) event;
                        int code = errorEvent.code;
                        String message = ErrorMessages.describeError(context, errorEvent.errorType, code, errorEvent.message);
                        RoomEvents.notifyError(code, message);
                        Object expected;
                        RoomUiState state;
                        do {
                            expected = uiState.getValue();
                            state = (RoomUiState) expected;
                        } while (!uiState.compareAndSet(expected,
                                RoomUiState.copy$default(state, false, false, false, null, false, false, false, null, null, null,
                                null, null, null, message, null, false, false, 0L, false, false, false, false, false, null, null,
                                null, null, null, null, null, null, null, null, null, -65537, 31)));
                        // During an AI turn the error also ends it: playback is cleared, the turn
                        // event is recorded with the current mode, the pending turn is cancelled,
                        // and a recovery job is launched and kept in aiErrorRecoveryJob. For
                        // example, code 503 gives the reason ai_error_503.
                        if (roomViewModel.aiTurnActive) {
                            session.clearPlayback("ai_error_" + code, true);
                            roomViewModel.onAiTurnEvent("ai_error_" + code, ((RoomUiState) uiState.getValue()).mode);
                            String reason = "ai_error_" + code;
                            roomViewModel.cancelPendingAiTurn();
                            roomViewModel.aiErrorRecoveryJob = BuildersKt.launch$default(ViewModelKt.getViewModelScope(roomViewModel),
                                    null, null, new RoomViewModelTextTask(roomViewModel, reason, null, 0), 3, null);
                        }
                        break handled;
                    }
                    // A dropped websocket stops playback, marks the room not ready, cancels the
                    // pending AI turn and ends voice before deciding whether to show an error.
                    if (event instanceof RoomWsDisconnectedEvent) {
                        session.clearPlayback("room_ws_disconnected", true);
                        roomViewModel.roomReady = false;
                        roomViewModel.cancelPendingAiTurn();
                        roomViewModel.endVoiceSession("room_ws_disconnected", true);
                        // expectedDisconnect is a one-shot flag: a disconnect the view model asked
                        // for consumes it silently, and the next disconnect is reported again.
                        if (roomViewModel.expectedDisconnect) {
                            roomViewModel.expectedDisconnect = false;
                        } else if (((RoomUiState) uiState.getValue()).roomUserId != null) {
                            int code = ((RoomWsDisconnectedEvent) event).code;
                            String message = context.getString(R.string.app_room_error_connection_closed);
                            RoomEvents.notifyError(code, message);
                        }
                    }
                    // Event types not matched above reach this point and are ignored.
                    break handled;
                }
                // A done event for the current epoch discards every timing record of that epoch,
                // so the timings map does not keep entries from finished turns.
                RoomAiChatDoneDto payload = ((AiDoneEvent) event).payload;
                String roomUserId = payload.roomUserId;
                long epoch = payload.epoch;
                if (session.isCurrentEpoch(epoch, roomUserId, payload.actorKey)) {
                    Logger2.INSTANCE.info("[RoomAIChat] done epoch=" + epoch);
                    // Removing through the iterator is the supported way to delete keys while
                    // walking the key set.
                    Iterator iterator = session.timings.keySet().iterator();
                    while (iterator.hasNext()) {
                        RoomAiStreamTimingKey key = (RoomAiStreamTimingKey) iterator.next();
                        if (key.epoch == ((AiDoneEvent) event).payload.epoch) {
                            iterator.remove();
                        }
                    }
                }
            }
            // Second pass, reached only by AI chat events. It updates the turn flags and counters
            // that decide when an AI turn can finish.
            if (event instanceof AiHumanMessageAcceptedEvent) {
                RoomAiChatHumanMessageAcceptedDto payload = ((AiHumanMessageAcceptedEvent) event).payload;
                // A message accepted for the current actor pauses voice input, but only while no
                // AI turn is running.
                if (roomViewModel.isCurrentActor(payload.roomUserId, payload.actorKey) && !roomViewModel.aiTurnActive) {
                    roomViewModel.pauseVoiceInput("human_message_accepted");
                }
            } else if (event instanceof AiAudioDeltaEvent) {
                RoomAiChatAiAudioDeltaDto payload = ((AiAudioDeltaEvent) event).payload;
                String roomUserId = payload.roomUserId;
                String actorKey = payload.actorKey;
                // This pass filters with acceptsEpoch rather than the isCurrentEpoch used in the
                // first pass. Only non-blank audio sets audioSeen, which later picks the finish
                // reason.
                if (session.acceptsEpoch(payload.epoch, roomUserId, actorKey) && !StringsKt.isBlank(payload.audioBase64)) {
                    roomViewModel.audioSeen = true;
                }
            } else if (event instanceof AiMessageCompletedEvent) {
                RoomAiChatAiMessageDeltaDto payload = ((AiMessageCompletedEvent) event).payload;
                String roomUserId = payload.roomUserId;
                String actorKey = payload.actorKey;
                // Each completed message during an active turn adds one expected Unity playback.
                // For example, two completed messages raise pendingPlaybackCount from 0 to 2.
                if (session.acceptsEpoch(payload.epoch, roomUserId, actorKey) && roomViewModel.aiTurnActive) {
                    int pending = ++roomViewModel.pendingPlaybackCount;
                    Logger2.INSTANCE.info("[RoomAIChat] wait unity playback pending=" + pending + " msg=" + payload.messageId);
                }
            } else if (event instanceof AiDoneEvent) {
                RoomAiChatDoneDto payload = ((AiDoneEvent) event).payload;
                String roomUserId = payload.roomUserId;
                long epoch = payload.epoch;
                // acceptsEpoch is evaluated once and reused by both checks below.
                boolean accepted = session.acceptsEpoch(epoch, roomUserId, payload.actorKey);
                if (accepted) {
                    // The done event is recorded for any accepted epoch, even when no turn is
                    // active.
                    roomViewModel.onAiTurnEvent("ai_done", ((RoomUiState) uiState.getValue()).mode);
                }
                if (accepted && roomViewModel.aiTurnActive) {
                    roomViewModel.backendDone = true;
                    Logger2.INSTANCE.info("[RoomAIChat] backend done pending=" + roomViewModel.pendingPlaybackCount + " audioSeen="
                            + roomViewModel.audioSeen + " epoch=" + epoch);
                    // With no playback outstanding, the turn finishes at once, and the reason
                    // depends on audioSeen. For example, pending 0 with audioSeen true gives
                    // ai_done_no_playback, and with audioSeen false gives ai_done_no_audio. With
                    // pending above 0 the turn stays open here, with backendDone set.
                    if (roomViewModel.pendingPlaybackCount <= 0) {
                        roomViewModel.finishAiTurn(roomViewModel.audioSeen ? "ai_done_no_playback" : "ai_done_no_audio");
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on index. Every branch returns Unit without suspending, and the continuation is
     * only passed on to handleEvent.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.index;
        RoomViewModel roomViewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // Events from the Unity side. Input start, human message and the three playback
            // callbacks first update the chat session, then fall through to the follow-up chain
            // after this if/else; every other event returns inside it.
            case 0:
                {
                    RoomEvent event = (RoomEvent) obj;
                    RoomStateHolder roomStateHolder = roomViewModel.roomStateHolder;
                    MutableStateFlow uiState = roomViewModel.uiState;
                    RoomAiChatSession session = roomViewModel.speechController;
                    if (event instanceof AiChatInputStart) {
                        session.onInputStart(((AiChatInputStart) event).payload.roomUserId);
                    } else if (event instanceof AiChatHumanMessage) {
                        session.onHumanMessage(((AiChatHumanMessage) event).payload);
                    } else if (event instanceof AiChatAudioPlayStarted) {
                        session.onPlayEvent(PlaybackSession.STARTED, ((AiChatAudioPlayStarted) event).payload);
                    } else if (event instanceof AiChatAudioPlayCompleted) {
                        session.onPlayEvent(PlaybackSession.COMPLETED, ((AiChatAudioPlayCompleted) event).payload);
                    } else {
                        if (!(event instanceof AiChatAudioPlayInterrupted)) {
                            // When Unity reports ready, UI state is rewritten through a retry
                            // loop. If a session is active, the room named by that state is
                            // entered again.
                            if (event.equals(UnityReady.INSTANCE)) {
                                Object value;
                                while (!uiState.compareAndSet(value = uiState.getValue(),
                                        RoomUiState.copy$default((RoomUiState) value, false, false, false, null, false, false,
                                        false, null, null, null, null, null, null, null, null, false, false, 0L, false, false,
                                        false, false, false, null, null, null, null, null, null, null, null, null, null, null,
                                        -7, 31))) {}
                                if (roomViewModel.sessionActive) {
                                    // A room switch already in progress is left to finish instead
                                    // of starting a second one.
                                    Job roomSwitchJob = roomViewModel.roomSwitchJob;
                                    if (roomSwitchJob != null && roomSwitchJob.isActive()) {
                                        return unit;
                                    }
                                    RoomUiState state = (RoomUiState) uiState.getValue();
                                    String roomUserId = state.roomUserId;
                                    String visitedUserId = null;
                                    // Only VISIT mode resumes the visited room; any other mode, or
                                    // a null roomUserId, opens the own room. For example, VISIT
                                    // with room u2 calls switchRoom(u2, SESSION_RESUME, false),
                                    // while OWNER mode calls switchRoom(null, OWN_ROOM, false).
                                    if (state.mode == RoomMode.VISIT) {
                                        visitedUserId = roomUserId;
                                    }
                                    roomViewModel.switchRoom(visitedUserId,
                                            visitedUserId == null ? ChatActionType.OWN_ROOM : ChatActionType.SESSION_RESUME, false);
                                }
                                return unit;
                            }
                            // Init success counts only when three checks hold: a non-blank init is
                            // pending, it is for the room now in UI state, and Unity reports that
                            // same room. Anything else is logged as stale and ignored.
                            if (event instanceof InitSuccess) {
                                String roomUserId = ((RoomUiState) uiState.getValue()).roomUserId;
                                String pendingRoomUserId = roomViewModel.pendingInitRoomUserId;
                                String callbackRoomUserId = ((InitSuccess) event).payload.roomUserId;
                                if (pendingRoomUserId != null && !StringsKt.isBlank(pendingRoomUserId)
                                        && Intrinsics.areEqual(pendingRoomUserId, roomUserId)
                                        && callbackRoomUserId.equals(pendingRoomUserId)) {
                                    // Once the pending id is cleared, a repeated success for this
                                    // room fails the check above and is logged as stale. The
                                    // timeout job is cancelled and its handle dropped.
                                    roomViewModel.pendingInitRoomUserId = null;
                                    Job initTimeoutJob = roomViewModel.initTimeoutJob;
                                    if (initTimeoutJob != null) {
                                        initTimeoutJob.cancel(null);
                                    }
                                    roomViewModel.initTimeoutJob = null;
                                    // The chat session is marked initialized before the UI state
                                    // update and the appearance handling.
                                    session.initialized = true;
                                    Object value;
                                    while (!uiState.compareAndSet(value = uiState.getValue(),
                                            RoomUiState.copy$default((RoomUiState) value, false, true, false, null, false, false,
                                            false, null, null, null, null, null, null, null, null, false, false, 0L, false,
                                            false, false, false, false, null, null, null, null, null, null, null, null, null,
                                            null, null, -65550, 31))) {}
                                    // A pending appearance whose id matches currentAppearanceId is
                                    // applied directly, any other pending appearance is sent as a
                                    // pet switch, and a null one causes no action.
                                    PendingRoomAppearance appearance =
                                            (PendingRoomAppearance) roomStateHolder.appearanceStore.pending.getValue();
                                    if (appearance != null && appearance.id.equals(roomViewModel.currentAppearanceId)) {
                                        roomStateHolder.applyAppearance(appearance.appearance);
                                    } else if (appearance != null) {
                                        roomViewModel.sendPetSwitch(appearance);
                                    }
                                    // Room speech recognition starts last, tagged
                                    // unity_init_success.
                                    roomViewModel.startRoomAsr("unity_init_success");
                                    return unit;
                                }
                                Logger2.INSTANCE.warn("[RoomViewModel] ignore stale room.init.success: pending="
                                        + roomViewModel.pendingInitRoomUserId + " current=" + roomUserId + " actual="
                                        + callbackRoomUserId);
                                return unit;
                            }
                            // Init failure uses the same three-part room check as success. A
                            // matching failure is passed on with its reason, or with
                            // unity_init_failed when the reason is blank.
                            if (event instanceof InitFailed) {
                                String roomUserId = ((RoomUiState) uiState.getValue()).roomUserId;
                                String pendingRoomUserId = roomViewModel.pendingInitRoomUserId;
                                RoomInitFailedPayload payload = ((InitFailed) event).payload;
                                String callbackRoomUserId = payload.roomUserId;
                                if (pendingRoomUserId != null && !StringsKt.isBlank(pendingRoomUserId)
                                        && Intrinsics.areEqual(pendingRoomUserId, roomUserId)
                                        && callbackRoomUserId.equals(pendingRoomUserId)) {
                                    String reason = payload.reason;
                                    roomViewModel.onRoomInitFailed(StringsKt.isBlank(reason) ? "unity_init_failed" : reason);
                                    return unit;
                                }
                                Logger2.INSTANCE.warn("[RoomViewModel] ignore stale room.init.failed: pending="
                                        + roomViewModel.pendingInitRoomUserId + " current=" + roomUserId + " actual="
                                        + callbackRoomUserId);
                                return unit;
                            }
                            // Pet switch results are handed back with a success flag and no
                            // further checks.
                            if (event instanceof PetSwitchSuccess) {
                                roomViewModel.onPetSwitchResult(((PetSwitchSuccess) event).payload, true);
                                return unit;
                            }
                            if (event instanceof PetSwitchFailed) {
                                roomViewModel.onPetSwitchResult(((PetSwitchFailed) event).payload, false);
                                return unit;
                            }
                            // Positions reported by Unity are validated and possibly normalized
                            // before they are stored and sent to the backend; any mismatch drops
                            // them.
                            if (event instanceof PositionsSync) {
                                RoomUiState state = (RoomUiState) uiState.getValue();
                                RoomPositionsSyncRequest payload = ((PositionsSync) event).payload;
                                String roomUserId = state.roomUserId;
                                String currentUserId = state.currentUserId;
                                Iterable knownActorUserIds = state.onlineActorIds;
                                List actors = payload.actors;
                                RoomPositionsSyncRequest normalized = null;
                                // A null or blank room id leaves normalized null.
                                if (roomUserId != null) {
                                    if (StringsKt.isBlank(roomUserId)) {
                                        roomUserId = null;
                                    }
                                    // Both a room id and a non-blank current user id are required;
                                    // the current user becomes the local actor id.
                                    if (roomUserId != null && currentUserId != null) {
                                        String localActorId;
                                        if (!StringsKt.isBlank(currentUserId)) {
                                            localActorId = currentUserId;
                                        } else {
                                            localActorId = null;
                                        }
                                        // The payload must be for the current room and contain at
                                        // least one actor.
                                        if (localActorId != null && Intrinsics.areEqual(payload.roomUserId, roomUserId)
                                                && !actors.isEmpty()) {
                                            // Allowed ids are the non-blank online actor ids plus
                                            // the room owner and the local actor; LinkedHashSet
                                            // removes duplicates among them.
                                            LinkedHashSet allowedIds = new LinkedHashSet<>();
                                            for (Object knownId : knownActorUserIds) {
                                                if (!StringsKt.isBlank((String) knownId)) {
                                                    allowedIds.add(knownId);
                                                }
                                            }
                                            allowedIds.add(roomUserId);
                                            allowedIds.add(localActorId);
                                            // Actor ids are collected in payload order, then the
                                            // indices whose id is not allowed are gathered.
                                            ArrayList actorIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(actors, 10));
                                            Iterator iterator = actors.iterator();
                                            while (iterator.hasNext()) {
                                                actorIds.add(((RoomActorPositionDto) iterator.next()).userId);
                                            }
                                            IntRange indices = CollectionsKt.getIndices(actorIds);
                                            ArrayList unknownIndices = new ArrayList<>();
                                            Iterator indexIterator = indices.iterator();
                                            while (indexIterator.hasNext()) {
                                                Object actorIndex = indexIterator.next();
                                                if (!allowedIds.contains(actorIds.get(((Number) actorIndex).intValue()))) {
                                                    unknownIndices.add(actorIndex);
                                                }
                                            }
                                            // When every id is known, the payload is accepted
                                            // unchanged only if no id repeats, checked by
                                            // comparing the list size with its count of distinct
                                            // ids. For example, [A, B] passes, while [A, A] leaves
                                            // normalized null.
                                            if (unknownIndices.isEmpty()) {
                                                if (actorIds.size() == CollectionsKt.toList(CollectionsKt.toMutableSet(actorIds)).size()) {
                                                    normalized = payload;
                                                }
                                            } else {
                                                // Only a single unknown id is handled; two or more
                                                // unknown ids leave normalized null.
                                                Integer unknownIndex = (Integer) (unknownIndices.size() == 1 ? unknownIndices.get(0) : null);
                                                if (unknownIndex != null) {
                                                    int intValue = unknownIndex;
                                                    // Besides index 0, the rename needs the local id to
                                                    // be absent from the payload, and the unknown id
                                                    // must be non-blank and must not match
                                                    // ACTOR_ID_REGEX.
                                                    String unknownId = (String) actorIds.get(intValue);
                                                    // A single unrecognized legacy id at index 0 is taken to be the local actor
                                                    if (intValue == 0 && !actorIds.contains(localActorId) && !StringsKt.isBlank(unknownId)
                                                            && !FurnitureUtilsKt.ACTOR_ID_REGEX.matches(unknownId)) {
                                                        // Rebuilds the list, keeping position, rotation and
                                                        // updatedAt and swapping only the id at the unknown
                                                        // index. For example, with allowed ids {O, L} and
                                                        // actors [x, O], the list becomes [L, O].
                                                        ArrayList remapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(actors, 10));
                                                        Iterator actorIterator = actors.iterator();
                                                        int position = 0;
                                                        while (actorIterator.hasNext()) {
                                                            RoomActorPositionDto actor = (RoomActorPositionDto) actorIterator.next();
                                                            if (position == intValue) {
                                                                actor = new RoomActorPositionDto(localActorId, actor.position,
                                                                        actor.rotation, actor.updatedAt);
                                                            }
                                                            remapped.add(actor);
                                                            position++;
                                                        }
                                                        ArrayList remappedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(remapped, 10));
                                                        int size = remapped.size();
                                                        int j = 0;
                                                        while (j < size) {
                                                            Object actor = remapped.get(j);
                                                            j++;
                                                            remappedIds.add(((RoomActorPositionDto) actor).userId);
                                                        }
                                                        // The renamed list is kept only if its ids are still
                                                        // unique; otherwise normalized is null.
                                                        if (CollectionsKt.toList(CollectionsKt.toMutableSet(remappedIds)).size() == remapped.size()) {
                                                            normalized = RoomPositionsSyncRequest.copyWithActors(payload, remapped);
                                                        } else {
                                                            normalized = null;
                                                        }
                                                    } else {
                                                        normalized = null;
                                                    }
                                                }
                                            }
                                        } else {
                                            normalized = null;
                                        }
                                    } else {
                                        normalized = null;
                                    }
                                } else {
                                    normalized = null;
                                }
                                // Dropped syncs are logged once per view model through
                                // loggedPositionsDrop, so repeated bad syncs add no further log
                                // lines.
                                if (normalized == null) {
                                    if (!roomViewModel.loggedPositionsDrop) {
                                        roomViewModel.loggedPositionsDrop = true;
                                        Logger2.INSTANCE.warn("[RoomViewModel] drop Unity positions sync: room or actor identity mismatch");
                                    }
                                    return unit;
                                }
                                // A renamed payload is logged once, guarded by
                                // loggedLegacyActorNormalized; comparing with the original payload
                                // tells a renamed one from an unchanged one.
                                if (!normalized.equals(payload) && !roomViewModel.loggedLegacyActorNormalized) {
                                    roomViewModel.loggedLegacyActorNormalized = true;
                                    Logger2.INSTANCE.warn("[RoomViewModel] normalized legacy Unity local actor id before backend sync");
                                }
                                // Only the current user's part is kept; a null result ends
                                // handling with nothing stored or sent.
                                RoomPositionsSyncRequest ownerPositions = FurnitureUtilsKt.narrowPayloadToOwner(normalized, currentUserId);
                                if (ownerPositions == null) {
                                    return unit;
                                }
                                // Local state is updated before the socket check, so it changes
                                // even when nothing can be sent.
                                roomViewModel.setOwnerPositions(ownerPositions);
                                roomViewModel.updateFurniturePositions(ownerPositions.actors);
                                RoomClient roomClient = roomViewModel.roomClient;
                                kotlinx.serialization.json.Json json = roomClient.json;
                                WebSocket webSocket = roomClient.webSocket;
                                // Without an open socket the update is simply not sent; this
                                // branch keeps no copy for later.
                                if (webSocket == null) {
                                    return unit;
                                }
                                // The client's own Json instance wraps the positions in a
                                // room.positions.sync envelope, and the resulting string goes over
                                // the socket.
                                JsonElement element = json.parseToJsonElement(
                                        json.encodeToString(RoomPositionsSyncRequest.Companion.serializer(), ownerPositions));
                                RoomWsEnvelope envelope = new RoomWsEnvelope("room.positions.sync", element);
                                webSocket.send(json.encodeToString(RoomWsEnvelope.Companion.serializer(), envelope));
                                return unit;
                            }
                            // Completes furnitureSaveResult when one is set; otherwise the save
                            // result is discarded.
                            if (event instanceof FurnitureSave) {
                                CompletableDeferred furnitureSaveResult = roomViewModel.furnitureSaveResult;
                                if (furnitureSaveResult != null) {
                                    furnitureSaveResult.complete(((FurnitureSave) event).payload);
                                }
                                return unit;
                            }
                            // The catalog is built for the current room id, or for an empty string
                            // when no room is set.
                            if (event instanceof FurnitureCatalog) {
                                String roomUserId = ((RoomUiState) uiState.getValue()).roomUserId;
                                RoomFurnitureCatalogResponse catalog = RoomViewModel.buildFurnitureCatalog(
                                        roomUserId == null ? "" : roomUserId, ((FurnitureCatalog) event).payload);
                                CompletableDeferred furnitureCatalogResult = roomViewModel.furnitureCatalogResult;
                                // A request that is still waiting takes the catalog first.
                                // Otherwise a non-empty catalog is handed to a launched
                                // CoroutineTask, and an empty one is only logged.
                                if (furnitureCatalogResult != null && !furnitureCatalogResult.isCompleted()) {
                                    furnitureCatalogResult.complete(catalog);
                                    return unit;
                                }
                                if (!catalog.items.isEmpty()) {
                                    BuildersKt.launch$default(ViewModelKt.getViewModelScope(roomViewModel), null, null,
                                            new CoroutineTask(roomViewModel, catalog, null, 5), 3, null);
                                    return unit;
                                }
                                Logger2.INSTANCE.warn("[RoomViewModel] ignore empty Unity furniture catalog result");
                                return unit;
                            }
                            // Visit requests from Unity: a blank target or the user's own id opens
                            // the own room, a known friend is visited directly, and any other id
                            // goes to a launched task.
                            if (event instanceof VisitEnter) {
                                String targetUserId = ((VisitEnter) event).payload.roomUserId;
                                // A blank target id becomes null, which opens the user's own room
                                // below.
                                if (StringsKt.isBlank(targetUserId)) {
                                    targetUserId = null;
                                }
                                if (targetUserId == null || StringsKt.isBlank(targetUserId)) {
                                    targetUserId = null;
                                }
                                if (targetUserId == null) {
                                    roomViewModel.switchRoom(null, ChatActionType.OWN_ROOM, true);
                                    return unit;
                                }
                                RoomUiState state = (RoomUiState) uiState.getValue();
                                // Visiting oneself is treated as going home.
                                if (targetUserId.equals(state.currentUserId)) {
                                    roomViewModel.switchRoom(null, ChatActionType.OWN_ROOM, true);
                                    return unit;
                                }
                                // Linear search of the friends list by userId. The labelled block
                                // is left when the list runs out without a match, falling through
                                // to the task launch.
                                List friends = state.friends;
                                friendLookup: {
                                    if (!friends.isEmpty()) {
                                        Iterator iterator = friends.iterator();
                                        do {
                                            if (!iterator.hasNext()) {
                                                break friendLookup;
                                            }
                                        } while (!Intrinsics.areEqual(((RoomFriendUserDto) iterator.next()).userId, targetUserId));
                                        // A match visits that friend with VISIT_CLICK.
                                        roomViewModel.switchRoom(targetUserId, ChatActionType.VISIT_CLICK, true);
                                        return unit;
                                    }
                                }
                                // Ids not in the friends list, and all ids when the list is empty,
                                // are handed to RoomViewModelTextTask together with the target id.
                                BuildersKt.launch$default(ViewModelKt.getViewModelScope(roomViewModel), null, null,
                                        new RoomViewModelTextTask(roomViewModel, targetUserId, null, 8), 3, null);
                                return unit;
                            }
                            // A leave matching expectedVisitLeaveUserId is only acknowledged: the
                            // expectation is cleared and nothing else happens.
                            if (event instanceof VisitLeave) {
                                String expectedUserId = roomViewModel.expectedVisitLeaveUserId;
                                if (expectedUserId != null
                                        && Intrinsics.areEqual(((VisitLeave) event).payload.roomUserId, expectedUserId)) {
                                    roomViewModel.expectedVisitLeaveUserId = null;
                                    return unit;
                                }
                                // Any other leave, including one for a different user while an
                                // expectation was set, clears the expectation and tears the room
                                // down before returning to the own room.
                                roomViewModel.expectedVisitLeaveUserId = null;
                                roomViewModel.cancelPendingAiTurn();
                                RoomAiChatSession.resetSession(session);
                                roomViewModel.resetRoomScene();
                                roomViewModel.endVoiceSession("visit_leave", true);
                                roomViewModel.switchRoom(null, ChatActionType.OWN_ROOM, false);
                            }
                            return unit;
                        }
                        // Interrupted playback is recorded in the session before the follow-up
                        // chain below, like the other playback callbacks.
                        session.onPlayEvent(PlaybackSession.INTERRUPTED, ((AiChatAudioPlayInterrupted) event).payload);
                    }
                    // Follow-up chain for the events that fell through the chain above.
                    if (event instanceof AiChatHumanMessage) {
                        RoomAiChatHumanMessageRequest payload = ((AiChatHumanMessage) event).payload;
                        // A human message sent from Unity for the current actor pauses voice input
                        // whether or not an AI turn is active.
                        if (roomViewModel.isCurrentActor(payload.roomUserId, payload.actorKey)) {
                            roomViewModel.pauseVoiceInput("unity_human_message_sent");
                        }
                    } else if (event instanceof AiChatAudioPlayStarted) {
                        RoomAiChatAudioPlayCallbackDto payload = ((AiChatAudioPlayStarted) event).payload;
                        String roomUserId = payload.roomUserId;
                        String actorKey = payload.actorKey;
                        // Playback start for an accepted epoch sets audioSeen but leaves
                        // pendingPlaybackCount unchanged.
                        if (session.acceptsEpoch(payload.epoch, roomUserId, actorKey)) {
                            roomViewModel.audioSeen = true;
                            Logger2.INSTANCE.info("[RoomAIChat] unity playback started pending=" + roomViewModel.pendingPlaybackCount
                                    + " msg=" + payload.messageId);
                        }
                    } else if (event instanceof AiChatAudioPlayCompleted) {
                        RoomAiChatAudioPlayCallbackDto payload = ((AiChatAudioPlayCompleted) event).payload;
                        String roomUserId = payload.roomUserId;
                        String actorKey = payload.actorKey;
                        // Completed and interrupted playback both end Unity playback through the
                        // same call, differing only in the reason string.
                        if (session.acceptsEpoch(payload.epoch, roomUserId, actorKey)) {
                            roomViewModel.onUnityPlaybackEnded("unity_play_completed");
                        }
                    } else if (event instanceof AiChatAudioPlayInterrupted) {
                        RoomAiChatAudioPlayCallbackDto payload = ((AiChatAudioPlayInterrupted) event).payload;
                        String roomUserId = payload.roomUserId;
                        String actorKey = payload.actorKey;
                        if (session.acceptsEpoch(payload.epoch, roomUserId, actorKey)) {
                            roomViewModel.onUnityPlaybackEnded("unity_play_interrupted");
                        }
                    }
                    return unit;
                }
            case 1:
                // Realtime room events are handled by handleEvent.
                return handleEvent(continuation, obj);
            case 2:
                {
                    // A non-null pending appearance is sent as a pet switch; null is ignored.
                    PendingRoomAppearance pendingRoomAppearance = (PendingRoomAppearance) obj;
                    if (pendingRoomAppearance != null) {
                        roomViewModel.sendPetSwitch(pendingRoomAppearance);
                    }
                    return unit;
                }
            case 3:
                {
                    // This branch only logs, and only while recognition belongs to the room: a
                    // ready voice route logs the VAD start, otherwise an active session logs the
                    // drop. The element itself is never read.
                    if (roomViewModel.asrRepository.ownerState.flow.getValue() == AsrConfig.ROOM) {
                        if (roomViewModel.isVoiceInputReady()) {
                            Logger2.INSTANCE.info("[RoomAIChat] sdk VAD_START received");
                        } else if (roomViewModel.sessionActive) {
                            Logger2.INSTANCE.info("[RoomAIChat] drop local speech start: room voice route not ready");
                        }
                    }
                    return unit;
                }
            case 4:
                {
                    // Partial text counts as local speech only while the room owns recognition, a
                    // call is in progress and the text is non-blank.
                    String partialText = (String) obj;
                    if (roomViewModel.asrRepository.ownerState.flow.getValue() == AsrConfig.ROOM
                            && roomViewModel.callState == TalkState.CALL && !StringsKt.isBlank(partialText)) {
                        RoomViewModel.onLocalSpeechDetected(roomViewModel, "partial");
                    }
                    return unit;
                }
            case 5:
                {
                    FinalResult result = (FinalResult) obj;
                    // Final results owned by anything other than the room are ignored.
                    if (result.owner == AsrConfig.ROOM) {
                        String text = result.text;
                        // During an active session, a final result is dropped unless a stop was
                        // requested.
                        if (roomViewModel.sessionActive && !roomViewModel.asrStopRequested) {
                            Logger2.INSTANCE.info("[RoomAIChat] drop local final result: room ASR is not waiting for final text="
                                    .concat(text));
                        } else {
                            // An accepted result ends the push-to-talk job and clears the
                            // stop-requested and running flags.
                            Job pushToTalkJob = roomViewModel.pushToTalkJob;
                            if (pushToTalkJob != null) {
                                pushToTalkJob.cancel(null);
                            }
                            roomViewModel.pushToTalkJob = null;
                            roomViewModel.asrStopRequested = false;
                            roomViewModel.asrRunning = false;
                            // The call state is read before any change, so the push-to-talk reset
                            // below works from the original value.
                            TalkState talkState = roomViewModel.callState;
                            if (roomViewModel.isVoiceInputReady()) {
                                RoomViewModel.onLocalSpeechDetected(roomViewModel, "final");
                                // A successful send pauses voice input. A failed send during a
                                // call sets asrStopRequested again and clears localSpeechDetected,
                                // which the log describes as keeping continuous recognition
                                // active.
                                if (roomViewModel.speechController.sendHumanText(text, "voice")) {
                                    roomViewModel.pauseVoiceInput("human_message_sent");
                                } else if (talkState == TalkState.CALL) {
                                    roomViewModel.asrStopRequested = true;
                                    roomViewModel.localSpeechDetected = false;
                                    Logger2.INSTANCE.info("[RoomAIChat] human message send failed, keep continuous ASR active");
                                }
                                // On this path push-to-talk returns to IDLE after a final result,
                                // whether or not the send succeeded.
                                if (talkState == TalkState.PUSH_TO_TALK) {
                                    roomViewModel.callState = TalkState.IDLE;
                                }
                            } else if (roomViewModel.sessionActive) {
                                // When the voice route is not ready, the text is dropped, but
                                // push-to-talk still returns to IDLE.
                                Logger2.INSTANCE.info("[RoomAIChat] drop local final result: room voice route not ready text="
                                        .concat(text));
                                if (talkState == TalkState.PUSH_TO_TALK) {
                                    roomViewModel.callState = TalkState.IDLE;
                                }
                            }
                        }
                    }
                    return unit;
                }
            default:
                {
                    // Recognition errors arrive as a message string and are acted on only while a
                    // session is active.
                    String errorMessage = (String) obj;
                    boolean sessionActive = roomViewModel.sessionActive;
                    MutableStateFlow uiState = roomViewModel.uiState;
                    if (sessionActive) {
                        // Continuous recognition is marked off and push-to-talk is reset before
                        // the recovery path is chosen.
                        roomViewModel.continuousAsrActive = false;
                        roomViewModel.resetPushToTalk(false);
                        // The restart path needs a call in progress and an active, unmuted voice
                        // call. The message must also contain SILENT_SPEECH in any letter case, or
                        // the exact text 41010105.
                        if (roomViewModel.callState == TalkState.CALL && ((RoomUiState) uiState.getValue()).roomVoiceCallActive
                                && !((RoomUiState) uiState.getValue()).roomVoiceCallMuted
                                && (StringsKt.contains(errorMessage, "SILENT_SPEECH", true)
                                || StringsKt.contains(errorMessage, "41010105", false))) {
                            Logger2.INSTANCE.info("[RoomAIChat] continuous room ASR silence timeout, keep call and restart");
                            // Any earlier restart job is cancelled before a new RoomViewModelTask
                            // is launched and stored in asrCancelJob, so only the latest one is
                            // tracked.
                            Job asrCancelJob = roomViewModel.asrCancelJob;
                            if (asrCancelJob != null) {
                                asrCancelJob.cancel(null);
                            }
                            roomViewModel.asrCancelJob = BuildersKt.launch$default(ViewModelKt.getViewModelScope(roomViewModel),
                                    null, null, new RoomViewModelTask(roomViewModel, null, 6), 3, null);
                        } else {
                            // Any other error sets the call state to IDLE, is logged, and writes
                            // the message into UI state through the retry loop.
                            roomViewModel.callState = TalkState.IDLE;
                            Logger2.INSTANCE.info("[RoomAIChat] room ASR error: " + errorMessage);
                            Object expected;
                            RoomUiState state;
                            do {
                                expected = uiState.getValue();
                                state = (RoomUiState) expected;
                            } while (!uiState.compareAndSet(expected,
                                    RoomUiState.copy$default(state, false, false, false, null, false, false, false, null, null,
                                    null, null, null, null, null, errorMessage, false, false, 0L, false, false, false, false,
                                    false, null, null, null, null, null, null, null, null, null, null, null, -1966081, 31)));
                        }
                    }
                    return unit;
                }
        }
    }
}
