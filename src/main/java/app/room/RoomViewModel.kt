package app.room

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yimengai.bulu.R
import app.event.RoomEvents
import app.event.UnityMessageTask
import app.log.Logger2
import app.network.dto.RoomActorPositionDto
import app.network.dto.RoomFriendUserDto
import app.network.dto.RoomFurnitureCatalogItemDto
import app.network.dto.RoomFurnitureCatalogRequestPayload
import app.network.dto.RoomFurnitureCatalogResponse
import app.network.dto.RoomFurnitureUpdatedDto
import app.network.dto.RoomInitPayload
import app.network.dto.RoomWsEnvelope as RoomMessageEnvelope
import app.network.dto.RoomPetSwitchPayload
import app.network.dto.RoomPetSwitchResultPayload
import app.network.dto.RoomPositionsSyncRequest
import app.realtime.RoomClient
import app.repository.AsrConfig
import app.repository.AsrRepository
import app.repository.AsrState
import app.repository.ChatRepository
import app.repository.EnergyRepository
import app.repository.PendingRoomAppearance
import app.repository.RoomRepository
import app.repository.RoomSnapshot
import app.repository.RoomStateHolder
import app.carpet.UserSessionStore as AppLocale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.Request
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * context resolves the string resources behind the error texts, and roomWs is both the socket
 * holder (webSocket, client, listener, baseUrl) and the source of room events. The repositories
 * supply snapshots, catalogs, friends, ASR and chat state.
 */
open class RoomViewModel(
    @JvmField val context: Context,
    private val repository: RoomRepository,
    private val roomAppearanceSync: RoomStateHolder,
    private val roomWs: RoomClient,
    @JvmField val asrRepository: AsrRepository,
    private val chatRepository: ChatRepository, private val energyRepository: EnergyRepository,
) : ViewModel() {

    /**
     * Bound to a room in applyRoomSnapshot through bindRoom, told to clear playback when local
     * speech is heard, and reset by RoomAiChatSession.resetForLeave when the session ends.
     */
    @JvmField val speechController = RoomAiChatSession(
        roomWs
    )
    /**
     * A delegated property: every read and write goes to expectedDisconnect below, so the flag
     * that markWsConnected sets is the one the event collector reads.
     */
    private var wsConnected by this::expectedDisconnect
    /**
     * The room id that switchRoom was last asked for (null for one's own room).
     * access$activateLastRoom falls back to it when no id is given, and endRoomSession clears it.
     */
    private var pendingRoomName: String? = null
    private var pendingRoomRequest: String? = null
    internal var refreshJob: Job? = null
    /**
     * The running friend search. A new search, a blank query, cancelSearchJobs and endRoomSession
     * each cancel it.
     */
    @JvmField var searchJob: da.i1_2? = null
    /**
     * The running nearby-users load. Each refreshNearbyUsers call replaces it, so only the latest
     * position's load is left running.
     */
    private var syncLocationJob: Job? = null
    @JvmField var friendRequestJob: Job? = null
    /**
     * The last position passed to refreshNearbyUsers. These serve as its defaults, so
     * refreshFriendSearch reloads the nearby list at the same place; both are null until a
     * position is first given.
     */
    private var lastLatitude: Double? = null
    private var lastLongitude: Double? = null
    /**
     * Set through setHomeVisible or homeShown and cleared first thing in endRoomSession.
     * isRouteReady and sendPetSwitch require it, so nothing reaches the room after the session has
     * ended.
     */
    @JvmField var sessionActive = false
    /**
     * Written only by setAudioPermission. isVoiceInputReady and setVoiceCallActive both require
     * it.
     */
    private var audioPermissionGranted = false
    /**
     * True from the moment startRoomAsr starts continuous listening until cancelRoomAsr or
     * endPushToTalk clears it. While it is set, startRoomAsr will not start a second session.
     */
    @JvmField var continuousAsrActive = false
    val asrStateFlow = asrRepository.stateFlow
    /**
     * Cleared on an init failure, when connectRoomWs finds no token, and at the end of the
     * session; it is set through roomLoaded. isRouteReady requires it.
     */
    @JvmField var roomReady = false
    /**
     * Delegated to aiTurnActive: true while an AI turn holds room ASR paused. startRoomAsr refuses
     * to start while it is set, and only resumeRoomAsr and resetVoiceState clear it.
     */
    private var asrPaused by this::aiTurnActive
    /**
     * Together with pendingPlaybackCount, this decides when onPlaybackFinished may resume ASR.
     * pauseRoomAsr and resetVoiceState set it back to false for each new turn.
     */
    @JvmField var backendDone = false
    /**
     * Mirrors whether ASR is in any state other than IDLE, kept current by the collector in init.
     * pauseRoomAsr and resetVoiceState force it to false until the next state arrives.
     */
    private var asrFlag = false
    private var asrJob: Job? = null
    /**
     * The number of Unity playbacks of the current AI turn that have not ended yet.
     * onPlaybackFinished counts it down and never takes it below zero.
     */
    @JvmField var pendingPlaybackCount = 0
    /**
     * Delegated to asrRunning: push-to-talk has been committed and is waiting for its final
     * result. onLocalSpeechDetected does nothing while it is set.
     */
    private var pttFinalPending by this::asrRunning
    /**
     * Set by committing push-to-talk and by startRoomAsr through resetPushToTalk(granted = true);
     * every other reset clears it.
     */
    @JvmField var asrStopRequested = false
    @JvmField var pushToTalkJob: Job? = null
    @JvmField var asrCancelJob: Job? = null
    @JvmField var localSpeechDetected = false
    /**
     * IDLE, CALL or PUSH_TO_TALK. Only CALL lets startRoomAsr start continuous listening, and IDLE
     * makes isVoiceInputReady false.
     */
    @JvmField var callState = TalkState.IDLE
    /**
     * Both are cleared when a room switch starts and when the session ends.
     */
    private var roomSwitching = false
    private var initDone = false
    private val _uiState = MutableStateFlow(RoomUiState())
    @JvmField val uiStateFlow = ga.a1_2(_uiState)
    /**
     * With one slot of extra buffer and DROP_OLDEST, tryEmit never fails or suspends; if the
     * collector falls behind, the oldest waiting event is the one lost.
     */
    private val _eventFlow = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val eventFlow: SharedFlow<String> = _eventFlow.asSharedFlow()
    /**
     * The catalog load that applyRoomSnapshot starts. A room switch, an init failure,
     * clearRoomSession and endRoomSession each cancel it, so a catalog from the room that was left
     * is never applied.
     */
    private var roomInitJob: Job? = null
    /**
     * The snapshot load started by switchRoom. Each new switch cancels the one before it.
     */
    @JvmField var roomSwitchJob: Job? = null
    private var pendingLoadJob: Job? = null
    @JvmField var syncJob: da.i1_2? = null
    @JvmField var pendingSyncJob: da.i1_2? = null
    private var initDeferred: CompletableDeferred<Unit>? = null
    /**
     * Delegated to furnitureCatalogResult: the deferred that requestUnityCatalog awaits and that
     * handleCommand completes when Unity's catalog arrives.
     */
    private var catalogRequest by this::furnitureCatalogResult
    /**
     * The actors' positions, filtered for the current user, that syncPositions sends to the
     * backend. null means there is nothing to send.
     */
    private var positionsSync: RoomPositionsSyncRequest? = null
    /**
     * The snapshot last applied. updateFurniturePositions and a successful pet switch keep it
     * current, and switchRoom drops it when the room comes from the backend.
     */
    private var furnitureSnapshot: RoomSnapshot? = null
    /**
     * Delegated to pendingInitRoomUserId. applyRoomSnapshot sets it to the room it posts room.init
     * for; a switch, an init failure and the end of the session clear it.
     */
    private var currentRoomUserId by this::pendingInitRoomUserId
    /**
     * Delegated to currentAppearanceId. It is taken from the snapshot's actor for the current user
     * and then replaced by each pet switch that Unity confirms.
     */
    internal var currentPetId by this::currentAppearanceId
    /**
     * Set only when Unity reports a failed switch, to that switch's revision. sendPetSwitch will
     * not send that revision again until a room switch or the end of the session clears it.
     */
    private var pendingPetSwitchId: Long? = null
    /**
     * The switch waiting for Unity's answer. While it is non-null, sendPetSwitch sends nothing;
     * handlePetSwitchResult clears it before deciding whether to send the latest appearance.
     */
    private var pendingPetSwitch: PendingRoomAppearance? = null
    // The repository under the name the Java callers read.
    @JvmField val roomRepository: RoomRepository = repository

    /**
     * Every collector runs in viewModelScope, so all of them stop when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch {
            // asrFlag is true for any ASR state other than IDLE.
            asrStateFlow.collect { asrFlag = it != AsrState.IDLE }
        }
        viewModelScope.launch {
            // Each room socket event is passed on as its string, for eventFlow's collector.
            roomWs.events.collect { _eventFlow.tryEmit(it.toString()) }
        }
        viewModelScope.launch {
            chatRepository.errors.collect { Logger2.instance.warn("[RoomAIChat] error: $it") }
        }
        viewModelScope.launch {
            // Each non-null appearance the holder publishes is offered to sendPetSwitch, whose
            // guards decide whether it is sent now or left for handlePetSwitchResult to send after
            // the current switch is answered.
            roomAppearanceSync.currentRoom.collect { appearance ->
                if (appearance != null) {
                    sendPetSwitch(appearance)
                }
            }
        }
        viewModelScope.launch {
            energyRepository.account.collect { }
        }
        viewModelScope.launch {
            repository.roomFlow.collect { }
        }
        viewModelScope.launch {
            asrRepository.levels.collect { }
        }
        // The room's own handling of its event streams (RoomEventCollector, one branch a stream):
        // Unity's room events, the room socket's events, and room ASR's partial text, final
        // results and errors.
        viewModelScope.launch {
            RoomEvents.eventCollector.collect(RoomEventCollector(this@RoomViewModel, 0))
        }
        viewModelScope.launch {
            roomWs.events.collect(RoomEventCollector(this@RoomViewModel, 1))
        }
        viewModelScope.launch {
            asrRepository.partialTranscript.collect(RoomEventCollector(this@RoomViewModel, 4))
        }
        viewModelScope.launch {
            asrRepository.finalTranscript.collect(RoomEventCollector(this@RoomViewModel, 5))
        }
        viewModelScope.launch {
            asrRepository.error.collect(RoomEventCollector(this@RoomViewModel, 6))
        }
    }

    /**
     * The session is ended with this reason, so the leave events, the positions sync and the
     * socket close also happen when the screen's ViewModel goes away.
     */
    override fun onCleared() {
        endRoomSession("viewmodel_cleared")
    }

    // Remembers that a socket was still open when the room connection got torn down.
    fun markWsConnected() {
        // With no open socket, the flag stays as it was.
        if (roomWs.webSocket != null) {
            wsConnected = true
        }
    }

    /**
     * In a call, voice input also needs the user's own room to be editable, while push-to-talk
     * does not; in IDLE it is never ready. For example, CALL with the call muted gives false even
     * when the route is ready.
     */
    fun isVoiceInputReady(): Boolean {
        val callAvailable = callState != TalkState.CALL || uiStateFlow.value.isOwnRoomEditable()
        return isRouteReady() &&
            audioPermissionGranted &&
            callState != TalkState.IDLE &&
            !uiStateFlow.value.roomVoiceCallMuted &&
            callAvailable
    }

    /**
     * Every condition must hold: a live session, a loaded room, an open socket, Unity initialised,
     * not decorating, and both a room id and a user id present. Entering decorate mode alone
     * therefore blocks voice input.
     */
    fun isRouteReady(): Boolean {
        val state = uiStateFlow.value
        return sessionActive &&
            roomReady &&
            roomWs.webSocket != null &&
            state.unityInitialized &&
            !state.decorating &&
            !state.roomUserId.isNullOrBlank() &&
            !state.currentUserId.isNullOrBlank()
    }

    /**
     * Cancels both friend-panel loads and forgets them, so a late result cannot be applied after
     * this call.
     */
    fun cancelSearchJobs() {
        searchJob?.cancel()
        searchJob = null
        syncLocationJob?.cancel()
        syncLocationJob = null
    }

    /**
     * The loads are cancelled before the panel is closed, so neither one writes its results into
     * the closed panel.
     */
    fun clearRoomState() {
        cancelSearchJobs()
        _uiState.update { it.closeFriendPanel() }
    }

    /**
     * A grant clears the error text and tries to start ASR, which only takes effect in a call with
     * the route ready. A denial cancels ASR, ends the call and shows a fixed error text.
     */
    fun setAudioPermission(granted: Boolean) {
        audioPermissionGranted = granted
        if (granted) {
            _uiState.update { it.copy(errorMessage = null) }
            startRoomAsr("audio_permission_granted")
            return
        }
        cancelRoomAsr("audio_permission_denied", resetCall = true)
        _uiState.update {
            it.copy(
                errorMessage = "小窝语音未授权，无法使用语音输入",
                roomVoiceCallActive = false,
            )
        }
    }

    /**
     * The counters are reset so each AI turn starts from zero. With asrPaused set, startRoomAsr
     * refuses to start until resumeRoomAsr or resetVoiceState clears it; resetCall = false keeps
     * the call itself running.
     */
    fun pauseRoomAsr(reason: String) {
        asrJob?.cancel()
        asrJob = null
        asrPaused = true
        backendDone = false
        asrFlag = false
        pendingPlaybackCount = 0
        Logger2.instance.info("[RoomAIChat] pause room ASR reason=$reason")
        cancelRoomAsr(reason, resetCall = false)
    }

    /**
     * Example: a turn with pendingPlaybackCount 2 and backendDone true. The first call takes the
     * count to 1 and does not resume; the second takes it to 0 and resumes. If backendDone is
     * still false, the count can reach 0 without ASR resuming.
     */
    fun onPlaybackFinished(reason: String) {
        if (!asrPaused) return
        if (pendingPlaybackCount > 0) {
            pendingPlaybackCount--
        }
        Logger2.instance.info(
            "[RoomAIChat] playback finished reason=$reason pending=$pendingPlaybackCount backendDone=$backendDone",
        )
        if (backendDone && pendingPlaybackCount <= 0) {
            resumeRoomAsr(reason)
        }
    }

    /**
     * asrPaused is cleared inside the launched job, so cancelling asrJob before that job runs
     * leaves ASR paused. A second call that comes in while paused replaces the pending job.
     */
    fun resumeRoomAsr(reason: String) {
        if (!asrPaused) return
        asrJob?.cancel()
        asrJob = viewModelScope.launch {
            asrPaused = false
            startRoomAsr(reason)
        }
    }

    /**
     * Decorating is locked unless the mode is OWNER and canDecorate is true; the lock reason from
     * the state goes along with the flag.
     */
    fun sendRoomStatus() {
        val state = uiStateFlow.value
        val decorateLocked = state.mode != RoomMode.OWNER || !state.canDecorate
        RoomEvents.postDecorateLocked(
            state.decorateLockReason,
            decorateLocked,
        )
    }

    /**
     * The friend lists load first and the room refresh after them, in one job. A new call cancels
     * the one before it, wherever it had got to.
     */
    fun requestRoomRefresh() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            // The friend panel's lists: friends with the incoming and outgoing requests.
            loadFriendLists()
            repository.refreshRoom()
        }
    }

    /**
     * Returns the voice state to the state before any turn: no paused ASR, no pending playbacks,
     * and push-to-talk cleared with asrStopRequested false.
     */
    fun resetVoiceState() {
        asrJob?.cancel()
        asrJob = null
        resetPushToTalk(false)
        asrPaused = false
        backendDone = false
        asrFlag = false
        pendingPlaybackCount = 0
    }

    /**
     * The parameter only sets asrStopRequested: startRoomAsr passes true, and every other caller
     * passes false. The waiting push-to-talk job is cancelled and the local speech flag cleared
     * along with it.
     */
    fun resetPushToTalk(granted: Boolean) {
        pushToTalkJob?.cancel()
        pushToTalkJob = null
        pttFinalPending = false
        asrStopRequested = granted
        localSpeechDetected = false
    }

    /**
     * Does nothing outside push-to-talk. commit = true stops listening and waits for the final
     * transcript; commit = false drops the input, returns to IDLE and cancels listening with no
     * result.
     */
    fun endPushToTalk(commit: Boolean) {
        if (callState != TalkState.PUSH_TO_TALK) return
        continuousAsrActive = false
        if (commit) {
            pttFinalPending = true
            asrStopRequested = true
            Logger2.instance.info("[RoomAIChat] end push-to-talk, wait final")
            asrRepository.stopListening()
            pushToTalkJob?.cancel()
            pushToTalkJob = viewModelScope.launch {
                // Suspends until the ASR state reaches IDLE.
                asrRepository.state.first { it == AsrState.IDLE }
                // The SDK handler reports IDLE just before it queues the final result: let the
                // final be handled first (it cancels this job); reset only when none came.
                kotlinx.coroutines.yield()
                resetPushToTalk(false)
            }
            return
        }
        Logger2.instance.info("[RoomAIChat] cancel push-to-talk")
        // callState is set to IDLE before the reset, so a late final result no longer finds
        // push-to-talk active.
        callState = TalkState.IDLE
        resetPushToTalk(false)
        asrRepository.cancelListening()
    }

    /**
     * Two separate launches: the owner's adoption greeting loads on the chat repository's scope,
     * and the state sync runs on viewModelScope, so nothing fixes which one finishes first.
     */
    fun syncConversationState(reason: String, mode: RoomMode?) {
        Logger2.instance.info("[RoomAIChat] sync conversation state reason=$reason mode=$mode")
        if (mode == RoomMode.OWNER) {
            chatRepository.scope.launch { chatRepository.loadAdoptionGreeting() }
        }
        viewModelScope.launch {
            chatRepository.syncState(reason)
        }
    }

    /**
     * Nothing is sent without stored positions or when filterPositionsFor returns null. The
     * request is read at once and sent on the chat repository's scope on the IO dispatcher, so
     * endRoomSession can clear positionsSync straight after this call without losing the send.
     */
    fun syncPositions() {
        val state = uiStateFlow.value
        val request = positionsSync ?: return
        val filtered = filterPositionsFor(request, state.currentUserId) ?: return
        chatRepository.scope.launch(Dispatchers.IO) {
            repository.syncPositions(filtered)
        }
    }

    /**
     * Nothing changes without a snapshot or with an empty list. Otherwise the positions are merged
     * into the furniture list, and each actor that has a matching entry takes its position and
     * rotation.
     */
    fun updateFurniturePositions(positions: List<RoomActorPositionDto>) {
        val snapshot = furnitureSnapshot ?: return
        if (positions.isEmpty()) return
        // If one actor appears more than once, associateBy keeps the last entry for it.
        val entriesByActor = positions.associateBy { it.actorUserId }
        val mergedFurniture = mergeById(snapshot.furnitureList, positions)
        // Actors with no entry in positions are kept as they are; for example, positions for only
        // user A leave user B's actor unchanged.
        val updatedActors = snapshot.initActors.map { actor ->
            entriesByActor[actor.actorUserId]?.let { pose ->
                actor.copy(position = pose.position, rotation = pose.rotation)
            } ?: actor
        }
        furnitureSnapshot = snapshot.copy(
            furnitureList = mergedFurniture,
            actors = updatedActors,
        )
    }

    /**
     * Only OWNER may decorate, with an empty lock reason. Every other mode gets canDecorate false
     * and the visit lock reason from resources, which sendRoomStatus later passes to Unity.
     */
    fun withDecorateMode(state: RoomUiState): RoomUiState = when (state.mode) {
        RoomMode.OWNER -> state.copy(
            canDecorate = true,
            decorateLockReason = "",
        )

        else -> state.copy(
            canDecorate = false,
            decorateLockReason = context.getString(R.string.app_room_error_visit_cannot_decorate),
        )
    }

    /**
     * Ids of zero or below are ignored. This shares friendRequestJob with sendFriendRequest, so
     * starting one cancels any friend request still running.
     */
    fun acceptFriendRequest(requestId: Long) {
        if (requestId <= 0L) return
        friendRequestJob?.cancel()
        friendRequestJob = viewModelScope.launch {
            roomWs.acceptFriendRequest(requestId)
            // The new friend moves from the requests to the friend list.
            loadFriendLists()
        }
    }

    /**
     * A user who is already a friend, already asked, or in the sent set is skipped. A user who has
     * already asked us, with a positive request id, is accepted instead of asked.
     */
    fun sendFriendRequest(user: RoomFriendUserDto) {
        if (user.relationStatus == "friends" ||
            user.relationStatus == "pending_sent" ||
            uiStateFlow.value.pendingSentFriendUserIds.contains(user.userId)
        ) {
            return
        }
        if (user.relationStatus == "pending_received" && user.requestId > 0L) {
            acceptFriendRequest(user.requestId)
            return
        }
        friendRequestJob?.cancel()
        friendRequestJob = viewModelScope.launch {
            app.dialog.CoroutineTask(this@RoomViewModel, user, null, 8).invoke(null)
        }
    }

    /**
     * The query is trimmed, so a query of spaces only counts as blank: the running search is
     * cancelled and the results are emptied with a fixed hint text.
     */
    fun searchFriends() {
        val query = uiStateFlow.value.searchQuery.trim()
        if (query.isBlank()) {
            searchJob?.cancel()
            searchJob = null
            _uiState.update {
                it.copy(
                    searchResults = emptyList(),
                    searchHint = "请输入 UID 或手机号",
                )
            }
            return
        }
        searchJob?.cancel()
        // Any earlier search has been cancelled just above, so only this query's results reach
        // applySearchResults.
        searchJob = viewModelScope.launchJob {
            applySearchResults(repository.searchUsers(query))
        }
    }

    /**
     * Omitted coordinates reuse the last position; passing null explicitly stores null. The cursor
     * is never stored, so each call without one loads from the start.
     */
    fun refreshNearbyUsers(
        latitude: Double? = lastLatitude,
        longitude: Double? = lastLongitude,
        cursor: String? = null,
    ) {
        lastLatitude = latitude
        lastLongitude = longitude
        syncLocationJob?.cancel()
        syncLocationJob = viewModelScope.launch {
            repository.loadNearbyUsers(latitude, longitude, cursor)
        }
    }

    /**
     * Nothing is sent while no room is shown. The actor is the current user, or an empty string
     * when there is none.
     */
    fun sendFurnitureUpdate(items: List<RoomFurnitureCatalogItemDto>) {
        val state = uiStateFlow.value
        val roomUserId = state.roomUserId ?: return
        val payload = RoomFurnitureUpdatedDto(
            roomUserId = roomUserId,
            actorUserId = state.currentUserId.orEmpty(),
            furniture = items,
        )
        val json = RoomEvents.json
        // The payload is encoded and then parsed back into a JsonElement, so the envelope can
        // carry any payload type in its one payload field; the same steps build the other messages
        // in this class.
        val payloadElement = json.parseToJsonElement(json.encodeToString(RoomFurnitureUpdatedDto.serializer(), payload))
        val message = json.encodeToString(
            RoomMessageEnvelope.serializer(),
            RoomMessageEnvelope("room.furniture.updated", payloadElement),
        )
        // The message is posted to the main handler, so this call returns without waiting for
        // Unity.
        RoomEvents.mainHandler.post(UnityMessageTask(message, "room.furniture.updated"))
    }

    /**
     * The switch is sent only into a live session on a Unity-initialised room that has both ids.
     * It is also held back while another switch is waiting, and when its revision is the one that
     * last failed. Example: revision 7 failed, so 7 is dropped while 8 is sent.
     */
    fun sendPetSwitch(switch: PendingRoomAppearance) {
        val state = uiStateFlow.value
        val roomUserId = state.roomUserId
        val actorUserId = state.currentUserId
        if (!sessionActive || !state.unityInitialized || roomUserId.isNullOrBlank() || actorUserId.isNullOrBlank()) return
        // One switch at a time: the one held back here is sent later by handlePetSwitchResult,
        // which reads the holder's latest appearance.
        if (pendingPetSwitch != null) return
        if (pendingPetSwitchId == switch.revision) return
        pendingPetSwitch = switch
        val payload = RoomPetSwitchPayload(
            roomUserId = roomUserId,
            targetUserId = actorUserId,
            petId = switch.petId,
        )
        val json = RoomEvents.json
        val payloadElement = json.parseToJsonElement(json.encodeToString(RoomPetSwitchPayload.serializer(), payload))
        val message = json.encodeToString(
            RoomMessageEnvelope.serializer(),
            RoomMessageEnvelope("room.pet.switch", payloadElement),
        )
        RoomEvents.mainHandler.post(UnityMessageTask(message, "room.pet.switch"))
    }

    /**
     * Turning off resets the call fields in every case, but it cancels ASR only when a call was
     * running, so push-to-talk input is not cut by a call stop. Turning on checks the mode first,
     * then permission, then the route.
     */
    fun setVoiceCallActive(active: Boolean) {
        if (!active) {
            if (callState == TalkState.CALL) {
                cancelRoomAsr("voice_call_stop", resetCall = true)
            }
            callState = TalkState.IDLE
            _uiState.update {
                it.copy(
                    roomVoiceCallActive = false,
                    roomVoiceCallMuted = false,
                    roomVoiceCallStartedAtElapsedMs = 0L,
                )
            }
            return
        }

        val state = uiStateFlow.value
        // Each refusal sets an error text and keeps roomVoiceCallActive false.
        if (!state.isOwnRoomEditable()) {
            Logger2.instance.info(
                "[RoomAIChat] voice call skipped: unavailable mode=${state.mode}, " +
                    "loading=${state.loading}, unityInitialized=${state.unityInitialized}",
            )
            // A visit gets the visit-specific text; any other unready state gets the general
            // not-ready text.
            val messageRes = if (state.mode == RoomMode.VISIT) {
                R.string.app_room_error_visit_cannot_call
            } else {
                R.string.app_chat_error_not_ready
            }
            _uiState.update {
                it.copy(
                    errorMessage = context.getString(messageRes),
                    roomVoiceCallActive = false,
                )
            }
            return
        }
        if (!audioPermissionGranted) {
            _uiState.update {
                it.copy(
                    errorMessage = "小窝语音未授权，无法使用语音输入",
                    roomVoiceCallActive = false,
                )
            }
            return
        }
        if (!isRouteReady()) {
            Logger2.instance.info("[RoomAIChat] voice call skipped: route not ready")
            _uiState.update {
                it.copy(
                    errorMessage = "小窝还没准备好，稍后再说",
                    roomVoiceCallActive = false,
                )
            }
            return
        }

        // callState must be CALL before startRoomAsr runs, because startRoomAsr returns at once in
        // any other state. The start time comes from elapsedRealtime, which clock changes do not
        // affect.
        callState = TalkState.CALL
        _uiState.update {
            it.copy(
                errorMessage = null,
                roomVoiceCallActive = true,
                roomVoiceCallMuted = false,
                roomVoiceCallStartedAtElapsedMs = SystemClock.elapsedRealtime(),
            )
        }
        startRoomAsr("voice_call_start")
    }

    /**
     * Loading is ended and unityInitialized is set, so the room error message shows in place of a
     * loading state. navigate = true also opens the friend panel and refreshes the room and friend
     * lists.
     */
    fun requestRoomRefreshVisit(navigate: Boolean) {
        val message = context.getString(R.string.app_room_error_visit_refresh_required)
        _uiState.update {
            it.copy(
                loading = false,
                unityInitialized = true,
                loadingHint = null,
                roomErrorMessage = message,
                friendPanelVisible = navigate || it.friendPanelVisible,
                friendSearchActive = false,
            )
        }
        if (navigate) {
            requestRoomRefresh()
        }
    }

    /**
     * Any pending cancel job is dropped first, and the push-to-talk flags are always reset.
     * resetCall = true also ends the call in the state.
     */
    fun cancelRoomAsr(reason: String, resetCall: Boolean) {
        asrCancelJob?.cancel()
        asrCancelJob = null
        if (resetCall) {
            callState = TalkState.IDLE
            _uiState.update {
                it.copy(
                    roomVoiceCallActive = false,
                    roomVoiceCallMuted = false,
                    roomVoiceCallStartedAtElapsedMs = 0L,
                )
            }
        }
        resetPushToTalk(false)
        // Nothing is running to cancel when continuous listening is off and ASR is IDLE, so the
        // SDK is not called.
        if (!continuousAsrActive && asrRepository.state.value == AsrState.IDLE) return
        continuousAsrActive = false
        Logger2.instance.info("[RoomAIChat] cancel room ASR reason=$reason")
        asrRepository.cancelListening()
    }

    /**
     * resolveVisitMode picks where the room comes from. REQUIRE_VISIT_CLICK only remembers the id
     * and shows the prompt, and BACKEND drops the snapshot and skips the Unity catalog preload.
     */
    fun switchRoom(roomId: String?, reason: ChatActionType, navigate: Boolean) {
        val state = uiStateFlow.value
        val currentSnapshotRoomId = furnitureSnapshot?.roomUserId
        val source = resolveVisitMode(reason, roomId, state.currentUserId, currentSnapshotRoomId)
        if (source == RoomSource.REQUIRE_VISIT_CLICK) {
            pendingRoomName = roomId
            requestRoomRefreshVisit(navigate = false)
            return
        }
        if (source == RoomSource.BACKEND) {
            furnitureSnapshot = null
        }
        // The conversation of the room being left is synced before its ids are replaced.
        if (!state.roomUserId.isNullOrBlank()) {
            syncConversationState("room_switch", state.mode)
        }
        roomSwitching = false
        initDone = false
        pendingRoomName = roomId
        currentRoomUserId = null
        pendingPetSwitchId = null
        pendingPetSwitch = null
        // The earlier room's init, load and switch jobs are all cancelled before the new load
        // starts, so none of them can apply the old room over the new one.
        roomInitJob?.cancel()
        roomInitJob = null
        pendingLoadJob?.cancel()
        pendingLoadJob = null
        roomSwitchJob?.cancel()
        roomSwitchJob = viewModelScope.launch {
            // Only a non-BACKEND source asks Unity first, giving it 1500 ms; BACKEND passes a null
            // catalog.
            val catalog = if (source == RoomSource.BACKEND) null else preloadUnityCatalog(roomId)
            // A null snapshot ends the switch with the state unchanged.
            val snapshot = repository.loadRoomSnapshot(roomId) ?: return@launch
            applyRoomSnapshot(snapshot, catalog)
        }
    }

    /**
     * Undoes the init: the catalog load stops, voice input and the call reset, and the socket
     * closes. The error is then posted to Unity with code -1, and loading ends with the retry
     * message.
     */
    fun onRoomInitFailed(reason: String) {
        currentRoomUserId = null
        roomInitJob?.cancel()
        roomInitJob = null
        resetVoiceState()
        cancelRoomAsr(reason = "room_init_failed", resetCall = true)
        roomReady = false
        // Marked before close, so the disconnect that follows counts as expected.
        markWsConnected()
        roomWs.close()
        val message = context.getString(R.string.app_room_error_init_failed_retry)
        Logger2.instance.warn("[RoomViewModel] room initialization failed: reason=$reason")
        RoomEvents.postRoomError(-1, message)
        _uiState.update {
            it.copy(
                loading = false,
                unityInitialized = true,
                loadingHint = null,
                decorating = false,
                roomErrorMessage = message,
            )
        }
    }

    /**
     * A result counts only when it matches the shown room, the current user and the pet of the
     * switch in flight; anything else, including a result that arrives with no switch waiting, is
     * logged and dropped.
     */
    fun handlePetSwitchResult(result: RoomPetSwitchResultPayload, success: Boolean) {
        val state = uiStateFlow.value
        val roomUserId = state.roomUserId
        val actorUserId = state.currentUserId
        val activeSwitch = pendingPetSwitch
        if (roomUserId.isNullOrBlank() ||
            actorUserId.isNullOrBlank() ||
            result.roomUserId != roomUserId ||
            result.targetUserId != actorUserId ||
            activeSwitch == null ||
            result.petId != activeSwitch.petId
        ) {
            Logger2.instance.warn("[RoomViewModel] ignore stale room.pet.switch result")
            return
        }
        // The revision is kept before the in-flight switch is cleared, for the holder and failure
        // bookkeeping below.
        val switchedRevision = activeSwitch.revision
        // Cleared first, so the sendPetSwitch calls below are not held back by this same switch.
        pendingPetSwitch = null
        if (success) {
            val appliedPetId = activeSwitch.petId
            currentPetId = appliedPetId
            furnitureSnapshot = furnitureSnapshot?.let { snapshot ->
                snapshot.copy(
                    actors = snapshot.initActors.map { actor ->
                        if (actor.actorUserId == actorUserId) actor.copy(petId = appliedPetId) else actor
                    },
                )
            }
            // The confirmed revision is cleared from the holder. If the latest appearance already
            // has the applied pet, it is cleared too; otherwise it is sent as the next switch.
            roomAppearanceSync.clearIfMatches(switchedRevision)
            val latest = roomAppearanceSync.currentRoom.value
            if (latest != null && latest.petId == currentPetId) {
                roomAppearanceSync.clearIfMatches(latest.revision)
            } else if (latest != null) {
                sendPetSwitch(latest)
            }
        } else {
            // The failed revision is remembered so sendPetSwitch will not send it again, and the
            // error text tells the user that re-entering the room restores the pet.
            pendingPetSwitchId = switchedRevision
            Logger2.instance.warn("[RoomViewModel] room.pet.switch failed: reason=${result.reason}")
            _uiState.update {
                it.copy(roomErrorMessage = "小熊装扮同步失败，重新进入小窝后恢复")
            }
            val latest = roomAppearanceSync.currentRoom.value
            // A newer appearance (a different revision) is still sent after a failure.
            if (latest != null && latest.revision != switchedRevision) {
                sendPetSwitch(latest)
            }
        }
    }

    /**
     * A blank userId matches any current user. Both state ids must be set, so nothing counts as
     * current before a room is shown.
     */
    fun isCurrentRoom(roomId: String, userId: String): Boolean {
        val state = uiStateFlow.value
        return state.roomUserId != null &&
            state.currentUserId != null &&
            roomId == state.roomUserId &&
            (userId.isBlank() || userId == state.currentUserId)
    }

    /**
     * Categories already in the state are returned with no backend call, wrapped with empty
     * strings for the response's other two fields. Otherwise a fetched catalog is prepared, stored
     * in the state and returned; null when the fetch fails.
     */
    suspend fun fetchBackendCatalog(roomUserId: String): RoomFurnitureCatalogResponse? {
        val cachedCategories = uiStateFlow.value.categories
        if (cachedCategories.isNotEmpty()) {
            return RoomFurnitureCatalogResponse(roomUserId, "", "", cachedCategories)
        }
        val result = repository.fetchCatalog(roomUserId) ?: return null
        val filtered = result.copy(
            categories = prepareCategories(result.categories),
        )
        updateCategories(filtered)
        return filtered
    }

    /**
     * Picks the selected category for the new list. Example: "sofa" was selected, and the new list
     * has "sofa" and "bed", with a newly placed, selected item in "bed" that was not the scene
     * selection before; the result is "bed".
     */
    suspend fun updateCategories(catalog: RoomFurnitureCatalogResponse) {
        _uiState.update { state ->
            val previousSelected = state.selectedCategoryCode
            val nextCategories = catalog.categories
            // The previous scene selection is read from categoryList, which lets an
            // already-selected item be told apart from a newly selected one.
            val oldSceneItemId = state.categoryList.asSequence()
                .flatMap { it.items.asSequence() }
                .firstOrNull { it.isInScene && it.isSelected }
                ?.itemId
            // A newly placed and selected item moves the selection to its category.
            val sceneSelected = nextCategories.asSequence()
                .flatMap { category -> category.items.asSequence().map { category.categoryCode to it } }
                .firstOrNull { it.second.isInScene && it.second.isSelected }
                ?.takeIf { it.second.itemId != oldSceneItemId }
                ?.first
            // The old selection is kept only if its code is still in the new list.
            val keptSelection = previousSelected?.takeIf { code ->
                nextCategories.isNotEmpty() && nextCategories.any { it.categoryCode == code }
            }
            // The order is: a newly selected scene item's category, then the kept selection, then
            // the first category; with an empty list the result is null.
            val nextCategory = sceneSelected ?: keptSelection ?: nextCategories.firstOrNull()?.categoryCode
            state.copy(
                categories = catalog.categories,
                selectedCategoryCode = nextCategory,
            )
        }
    }

    /**
     * Posts room.furniture.catalog.request with the backend's catalog version and waits up to
     * timeoutMs for handleCommand to complete the deferred. Returns null on timeout or when Unity
     * answers with null.
     */
    suspend fun requestUnityCatalog(roomUserId: String, timeoutMs: Long): RoomFurnitureCatalogResponse? {
        val catalogVersion = repository.getCatalogVersion()
        val deferred = CompletableDeferred<RoomFurnitureCatalogResponse?>()
        // Only one request waits at a time: an earlier one is cancelled, and its caller sees the
        // cancellation.
        catalogRequest?.cancel()
        catalogRequest = deferred
        val payload = RoomFurnitureCatalogRequestPayload(roomUserId, catalogVersion)
        val json = RoomEvents.json
        val payloadElement = json.parseToJsonElement(
            json.encodeToString(RoomFurnitureCatalogRequestPayload.serializer(), payload),
        )
        val message = json.encodeToString(
            RoomMessageEnvelope.serializer(),
            RoomMessageEnvelope("room.furniture.catalog.request", payloadElement),
        )
        RoomEvents.mainHandler.post(UnityMessageTask(message, "room.furniture.catalog.request"))
        try {
            // withTimeoutOrNull returns null when the time runs out.
            return withTimeoutOrNull(timeoutMs) { deferred.await() }
        } finally {
            // The slot is cleared only if it still holds this request, so a newer request started
            // meanwhile keeps its own.
            if (catalogRequest == deferred) {
                catalogRequest = null
            }
        }
    }

    /**
     * Without a token no socket opens: the room is marked not ready and loading ends on the main
     * thread. With a token, an open socket for another room is closed and a new one is opened
     * unless one remains.
     */
    suspend fun connectRoomWs(roomUserId: String) {
        val token = repository.getAuthToken()
        if (!token.isNullOrBlank()) {
            // A socket opened for another room (the room left for a visit) is closed first.
            val openSocket = roomWs.webSocket
            // The room id is read back from the query of the open socket's URL, which is where
            // this function puts it.
            if (openSocket != null && openSocket.request().url.queryParameter("room_user_id") != roomUserId) {
                roomWs.close()
            }
            // An existing socket is reused, so the room id in its URL is the one it was opened
            // with, this room's.
            if (roomWs.webSocket == null) {
                var wsBaseUrl = roomWs.baseUrl.trimEnd('/')
                if (wsBaseUrl.startsWith("https://")) {
                    wsBaseUrl = "wss://" + wsBaseUrl.removePrefix("https://")
                } else if (wsBaseUrl.startsWith("http://")) {
                    wsBaseUrl = "ws://" + wsBaseUrl.removePrefix("http://")
                }
                // The token is sent as the Authorization header as it is, and the room id is
                // URL-encoded into the query.
                val request = Request.Builder()
                    .url(
                        wsBaseUrl + "/v1/room/ws?room_user_id=" +
                            URLEncoder.encode(roomUserId, StandardCharsets.UTF_8.name()),
                    )
                    .header("Authorization", token)
                    .header("Accept-Language", AppLocale.current.languageTag)
                    .build()
                // newWebSocket returns at once; the connection and its events arrive later through
                // roomWs.listener.
                roomWs.webSocket = roomWs.client.newWebSocket(request, roomWs.listener)
                Logger2.instance.info("[RoomWS] connect -> ${request.url}")
            }
            return
        }
        // Only reached when there is no token; the state update is switched onto the main thread.
        roomReady = false
        withContext(Dispatchers.Main.immediate) {
            _uiState.update { it.copy(loading = false) }
        }
    }

    /**
     * Example: a catalog with a blank roomUserId, given "42", comes back with "42". A non-blank id
     * in the catalog, or a blank argument, leaves it unchanged.
     */
    private fun withFallbackRoomUserId(
        roomUserId: String,
        catalog: RoomFurnitureCatalogResponse,
    ): RoomFurnitureCatalogResponse {
        if (catalog.roomUserId.isBlank() && !roomUserId.isBlank()) {
            return catalog.copy(roomUserId = roomUserId)
        }
        return catalog
    }

    /**
     * Applies a loaded room. The state is replaced, the socket connected, room.init posted and the
     * catalog load started, in that order.
     */
    private suspend fun applyRoomSnapshot(snapshot: RoomSnapshot, catalog: RoomFurnitureCatalogResponse?) {
        val furnitureList = snapshot.furnitureList
        val currentUserId = snapshot.currentUserId
        val roomUserId = snapshot.roomUserId
        // Only positions that filterPositionsFor keeps are stored for the next syncPositions.
        positionsSync = filterPositionsFor(RoomPositionsSyncRequest(roomUserId, snapshot.actors), currentUserId)
        furnitureSnapshot = snapshot
        // The mode comes only from the ids: the user's own room is OWNER, any other room is VISIT.
        val mode = if (roomUserId == currentUserId) RoomMode.OWNER else RoomMode.VISIT
        speechController.bindRoom(roomUserId, currentUserId)
        val previousCategories = uiStateFlow.value.categoryList
        val categories = catalog?.categories ?: previousCategories
        // A fresh RoomUiState replaces the old one, so friend and search state, errors and
        // decorating are reset. Only the categories carry over when no catalog was given, with the
        // first category selected.
        _uiState.update {
            withDecorateMode(
                RoomUiState(
                    loading = false,
                    bridgeReady = true,
                    unityInitialized = false,
                    loadingHint = null,
                    currentUserId = currentUserId,
                    roomUserId = roomUserId,
                    mode = mode,
                    canDecorate = mode == RoomMode.OWNER,
                    furnitureList = furnitureList,
                    roomItems = snapshot.roomItems,
                    categories = categories,
                    selectedCategoryCode = categories.firstOrNull()?.categoryCode,
                ),
            )
        }
        // Connected before room.init is posted. The socket may still be opening while Unity
        // receives room.init.
        connectRoomWs(roomUserId)

        val modeName = if (roomUserId == currentUserId) "owner" else "visit"
        currentRoomUserId = roomUserId
        val actors = snapshot.initActors
        // The current user's pet comes from the snapshot's actors, or null if the user has no
        // actor.
        currentPetId = actors.firstOrNull { it.actorUserId == currentUserId }?.petId
        // Decorating is offered to Unity only to the owner, and only while canDecorate is still
        // true after withDecorateMode.
        val initPayload = RoomInitPayload(
            snapshot.roomUserId,
            snapshot.currentUserId,
            modeName,
            modeName == "owner" && uiStateFlow.value.canDecorate,
            snapshot.roomItems,
            actors,
            snapshot.roomTheme,
        )
        val json = RoomEvents.json
        val payloadElement = json.parseToJsonElement(json.encodeToString(RoomInitPayload.serializer(), initPayload))
        val message = json.encodeToString(
            RoomMessageEnvelope.serializer(),
            RoomMessageEnvelope("room.init", payloadElement),
        )
        RoomEvents.mainHandler.post(UnityMessageTask(message, "room.init"))
        roomInitJob?.cancel()
        // Loaded in its own job, so applyRoomSnapshot returns without waiting for the catalog.
        roomInitJob = viewModelScope.launch {
            loadFurnitureCatalog(roomUserId)
        }
        pendingRoomRequest = null
        sendRoomStatus()
    }

    /**
     * Unity gets 3000 ms. An empty Unity catalog counts as no answer, and then the backend catalog
     * is used.
     */
    private suspend fun loadFurnitureCatalog(roomUserId: String): RoomFurnitureCatalogResponse? {
        val unityCatalog = requestUnityCatalog(roomUserId, 3000L)
        if (unityCatalog != null && unityCatalog.categories.isNotEmpty()) {
            val catalog = withFallbackRoomUserId(roomUserId, unityCatalog)
            updateCategories(catalog)
            return catalog
        }
        Logger2.instance.warn("[RoomViewModel] Unity catalog timeout, fallback to backend catalog")
        return fetchBackendCatalog(roomUserId)
    }

    /**
     * Given 1500 ms, half of loadFurnitureCatalog's limit. A catalog that arrives is synced to the
     * backend and returned even when the sync fails.
     */
    private suspend fun preloadUnityCatalog(roomUserId: String?): RoomFurnitureCatalogResponse? {
        val unityCatalog = requestUnityCatalog(roomUserId ?: "", 1500L)
        if (unityCatalog == null || unityCatalog.categories.isEmpty()) {
            Logger2.instance.warn("[RoomViewModel] Unity catalog preload skipped, use backend furniture snapshot")
            return null
        }
        val catalog = withFallbackRoomUserId(roomUserId ?: "", unityCatalog)
        // A false result is only logged; the catalog is still used for the room.
        val synced = repository.syncFurnitureCatalog(catalog)
        if (!synced) {
            Logger2.instance.warn("[RoomViewModel] Unity catalog preload sync skipped or failed")
        }
        return catalog
    }

    /**
     * Returns a new list: userId's entry becomes pending_sent with requestId unless that user is
     * already a friend, and every other entry is left as it was.
     */
    private fun markFriendRequestSent(
        users: List<RoomFriendUserDto>,
        userId: String,
        requestId: Long,
    ): List<RoomFriendUserDto> = users.map { user ->
        if (user.userId == userId && user.relationStatus != "friends") {
            user.copy(relationStatus = "pending_sent", requestId = requestId)
        } else {
            user
        }
    }

    /**
     * Reacts once per utterance: localSpeechDetected stays set until resetPushToTalk. It clears
     * the AI playback only during continuous listening with input ready and no push-to-talk final
     * pending.
     */
    private fun onLocalSpeechDetected(reason: String) {
        if (continuousAsrActive && !localSpeechDetected && !pttFinalPending && isVoiceInputReady()) {
            localSpeechDetected = true
            Logger2.instance.info("[RoomAIChat] local speech detected reason=$reason")
            speechController.clearPlayback("", true)
        }
    }

    /**
     * Does nothing while the search panel is closed. The nearby list reloads in every other case,
     * and the query search reruns only when the query is not blank.
     */
    private fun refreshFriendSearch() {
        val state = uiStateFlow.value
        if (!state.friendSearchActive) return
        if (!state.searchQuery.trim().isBlank()) {
            searchFriends()
        }
        refreshNearbyUsers()
    }

    /**
     * Starts continuous room listening. It requires a call that is not paused, ready input,
     * listening not already on, and ASR in IDLE; a non-IDLE state is logged and skipped.
     */
    fun startRoomAsr(reason: String) {
        if (callState != TalkState.CALL || asrPaused || !isVoiceInputReady() || continuousAsrActive) return

        val state = asrRepository.state.value
        if (state != AsrState.IDLE) {
            Logger2.instance.info("[RoomAIChat] start room ASR skipped, state=$state, reason=$reason")
            return
        }
        asrJob?.cancel()
        asrJob = null
        // true marks a stop as requested for the new session, while the other push-to-talk flags
        // are cleared.
        resetPushToTalk(granted = true)
        continuousAsrActive = true
        Logger2.instance.info(
            "[RoomAIChat] start continuous room ASR reason=$reason room=${
                uiStateFlow.value.roomUserId
            }"
        )
        // The flag is set before start is called, so a second call arriving in the meantime
        // returns early.
        asrRepository.start(continuous = true, config = AsrConfig.ROOM)
    }

    /**
     * Cancels the session's jobs and pending catalog request, resets voice input and the call,
     * posts the leave events, syncs positions, closes the socket, and ends with a blank state; the
     * order below matters.
     */
    fun endRoomSession(reason: String) {
        sessionActive = false
        roomSwitchJob?.cancel()
        roomSwitchJob = null
        pendingLoadJob?.cancel()
        pendingLoadJob = null
        syncJob?.cancel()
        syncJob = null
        refreshJob?.cancel()
        refreshJob = null
        searchJob?.cancel()
        searchJob = null
        syncLocationJob?.cancel()
        syncLocationJob = null
        friendRequestJob?.cancel()
        friendRequestJob = null
        initDeferred?.cancel()
        initDeferred = null
        catalogRequest?.cancel()
        catalogRequest = null
        roomInitJob?.cancel()
        roomInitJob = null
        currentRoomUserId = null
        resetVoiceState()
        cancelRoomAsr(reason, resetCall = true)
        // ASR results are handed back to the chat when the room no longer uses them.
        chatRepository.setAsrToChatEnabled(true)
        val state = _uiState.value
        // Leave events go out only when a room was shown; a decorate leave is posted before the
        // room leave.
        state.roomUserId?.takeIf { it.isNotBlank() }?.let { roomId ->
            if (state.decorating) {
                RoomEvents.postDecorateEvent(roomId, "leave")
            }
            RoomEvents.postRoomLeave(roomId)
        }
        // Called before positionsSync is cleared below, so the last positions are still sent.
        syncPositions()
        RoomAiChatSession.resetForLeave(speechController)
        roomReady = false
        // Marked before close, so the socket's disconnect counts as expected.
        markWsConnected()
        roomWs.close()
        positionsSync = null
        furnitureSnapshot = null
        roomSwitching = false
        initDone = false
        pendingRoomName = null
        currentPetId = null
        pendingPetSwitch = null
        pendingPetSwitchId = null
        pendingRoomRequest = null
        // The new state keeps only bridgeReady, taken from RoomEvents.
        _uiState.value = RoomUiState(
            bridgeReady = RoomEvents.bridgeReady,
        )
        Logger2.instance.info("[RoomViewModel] room session ended: reason=$reason")
    }

    // The state flow itself, for the helper files that update it and for the Java callers.
    @JvmField val uiState = ga.a1_2(_uiState)

    // The home screen's other flows: furniture overlap warnings for the overlap dialog, and the
    // microphone level in dB that drives the call wave (HomeFragmentSuspend 1 and 3).
    @JvmField val errorMessages = MutableSharedFlow<RoomFurnitureOverlapWarning>(extraBufferCapacity = 1)
    /**
     * The microphone level flow, exposed as StateFlow<Any?>.
     */
    val homeState: StateFlow<Any?> get() = asrRepository.volumeDbFlow

    // Access for the room's helper files (FriendActionContinuation, FriendSyncCoroutine,
    // RoomLoadLambda, RoomSyncCoroutine) to private members; RoomViewModelSupport.kt gives them
    // back their own names.
    internal val contextRef: Context get() = context
    internal val energyRepositoryRef: EnergyRepository get() = energyRepository
    internal var asrJobRef: Job?
        get() = asrJob
        set(value) { asrJob = value }
    internal var pendingLoadJobRef: Job?
        get() = pendingLoadJob
        set(value) { pendingLoadJob = value }
    internal var pendingSyncJobRef: Job?
        get() = pendingSyncJob
        set(value) { pendingSyncJob = value?.let { it as? da.i1_2 ?: da.i1_2(it) } }
    internal var roomSwitchJobRef: Job?
        get() = roomSwitchJob
        set(value) { roomSwitchJob = value }
    internal var asrPausedRef: Boolean
        get() = asrPaused
        set(value) { asrPaused = value }
    internal var backendDoneRef: Boolean
        get() = backendDone
        set(value) { backendDone = value }
    internal var asrFlagRef: Boolean
        get() = asrFlag
        set(value) { asrFlag = value }
    internal var pendingPlaybackCountRef: Int
        get() = pendingPlaybackCount
        set(value) { pendingPlaybackCount = value }
    internal var roomSwitchingRef: Boolean
        get() = roomSwitching
        set(value) { roomSwitching = value }
    internal var pendingRoomNameRef: String?
        get() = pendingRoomName
        set(value) { pendingRoomName = value }
    internal var furnitureSnapshotRef: RoomSnapshot?
        get() = furnitureSnapshot
        set(value) { furnitureSnapshot = value }
    internal var positionsSyncRef: RoomPositionsSyncRequest?
        get() = positionsSync
        set(value) { positionsSync = value }

    /**
     * The same as startRoomAsr, under the name the helper files call.
     */
    internal fun startRoomAsrRef(reason: String) = startRoomAsr(reason)

    // The names the home screen's start-up and friend tasks (CoroutineTask) use.
    val mutableUiState: MutableStateFlow<RoomUiState> get() = _uiState
    @JvmField val roomClient: RoomClient = roomWs
    var loadJob: Job?
        get() = pendingLoadJob
        set(value) { pendingLoadJob = value }
    val initJob: Job? get() = roomInitJob
    var pendingRoomId: String?
        get() = pendingRoomName
        set(value) { pendingRoomName = value }

    /** The home screen is shown with the room started: the room session is live. */
    var homeShown: Boolean
        get() = sessionActive
        set(value) { sessionActive = value }

    /**
     * Sets the session flag only; it starts or ends nothing.
     */
    fun setHomeVisible(visible: Boolean) {
        sessionActive = visible
    }

    /** Enters a room (null: one's own) for the given reason (switchRoom). */
    fun enterRoom(roomId: String?, reason: ChatActionType, navigate: Boolean) = switchRoom(roomId, reason, navigate)

    /** Hands Unity's furniture catalog to the catalog request waiting for it (requestUnityCatalog), else applies it. */
    suspend fun handleCommand(catalog: RoomFurnitureCatalogResponse) {
        // complete returns true only for a request that is still waiting and not yet completed.
        // With no request, or one already completed or cancelled, the catalog is treated as one
        // sent unasked.
        if (catalogRequest?.complete(catalog) == true) return
        // A catalog Unity sends unasked (its furniture changed) is shown and synced to the backend.
        updateCategories(catalog)
        // The catalog is already in the state before the backend sync runs, so a slow or failing
        // sync does not hold back the screen.
        repository.syncFurnitureCatalog(catalog)
    }

    /** The pet appearance waiting to reach the room (RoomStateHolder). */
    val petRepository: RoomStateHolder get() = roomAppearanceSync

    /** The revision of the last pet switch applied (pendingPetSwitchId). */
    var pendingPetId: Long?
        get() = pendingPetSwitchId
        set(value) { pendingPetSwitchId = value }

    /** The pet switch in flight (pendingPetSwitch). */
    var pendingPetAppearance: PendingRoomAppearance?
        get() = pendingPetSwitch
        set(value) { pendingPetSwitch = value }

    /** The repository the friend requests go through. */
    val friendRepository: RoomRepository get() = repository

    /** The room finished loading (roomReady); cleared before a new load starts. */
    var roomLoaded: Boolean
        get() = roomReady
        set(value) { roomReady = value }

    /** Marks userId's entry as pending_sent with requestId (friends stay friends). */
    fun markRequestSent(users: List<RoomFriendUserDto>, userId: String, requestId: Long) =
        markFriendRequestSent(users, userId, requestId)

    /** Reruns the friend search and the nearby list while the search panel is open. */
    fun refreshFriendState() = refreshFriendSearch()

    /** Loads the friend list with its incoming and outgoing requests into the state. */
    fun reloadFriendRequests() {
        viewModelScope.launch {
            loadFriendLists()
        }
    }

    /** Loads the friend list with its incoming and outgoing requests into the state; none on failure. */
    internal suspend fun loadFriendLists() {
        // A failed load gives null, and the lists in the state stay as they were.
        val list = repository.runOrLog("load friends") { repository.listFriends() } ?: return
        _uiState.update {
            it.copy(
                friends = list.friends,
                incomingFriendRequests = list.incomingRequests,
                outgoingFriendRequests = list.outgoingRequests,
            )
        }
    }

    internal suspend fun loadCatalog(roomUserId: String) = loadFurnitureCatalog(roomUserId)

    internal suspend fun applyRoomData(snapshot: RoomSnapshot, catalog: RoomFurnitureCatalogResponse?) =
        applyRoomSnapshot(snapshot, catalog)

    /** The decorating screen's voice job, cancelled when decorating is cancelled. */
    @JvmField var voiceJob: da.i1_2? = null

    /** The room snapshot last applied (furnitureSnapshot), for the retry after a failed start. */
    val currentSnapshot: RoomSnapshot? get() = furnitureSnapshot

    /**
     * Shows a friend search's users (none for no match), those already asked marked pending_sent;
     * a failed search (null) keeps the earlier results.
     */
    internal fun applySearchResults(users: List<RoomFriendUserDto>?) {
        // A null result leaves the earlier results and friendSearchLoading unchanged.
        if (users == null) return
        _uiState.update {
            it.copy(
                friendSearchLoading = false,
                friendSearchResults = users.map { user ->
                    if (it.pendingSentFriendUserIds.contains(user.userId) && user.relationStatus != "friends") user.copy(relationStatus = "pending_sent") else user
                },
            )
        }
    }

    /** Runs the friend search for the query in the state (searchFriends). */
    fun searchUser() = searchFriends()

    /** Shows the prompt that the room must be visited by a click (requestRoomRefreshVisit). */
    fun setVisitPromptVisible(visible: Boolean) {
        // false does nothing; the prompt is not hidden here.
        if (visible) {
            requestRoomRefreshVisit(navigate = false)
        }
    }

    // State the room's event collector (RoomEventCollector) reads and writes as fields. Some
    // private properties above hand their storage to these, so both sides see one value.

    /** An AI turn is running: room ASR is paused until its playback ends (asrPaused). */
    @JvmField var aiTurnActive = false

    /** Audio of the current AI turn reached the client or Unity (chunk or playback start). */
    @JvmField var audioSeen = false

    /** Push-to-talk waits for its final result (pttFinalPending). */
    @JvmField var asrRunning = false

    /** The next socket close is our own, so its disconnect stays silent (wsConnected). */
    @JvmField var expectedDisconnect = false

    /** The room whose room.init waits for Unity's answer (currentRoomUserId). */
    @JvmField var pendingInitRoomUserId: String? = null

    /** The pet shown in the room (currentPetId). */
    @JvmField var currentAppearanceId: String? = null

    /** Unity's furniture catalog awaited by requestUnityCatalog (catalogRequest). */
    @JvmField var furnitureCatalogResult: CompletableDeferred<RoomFurnitureCatalogResponse?>? = null

    /** Unity's furniture save result awaited by a decoration save, if any. */
    @JvmField var furnitureSaveResult: CompletableDeferred<Any?>? = null

    /** Waits for Unity's room.init answer; nothing starts it yet. */
    @JvmField var initTimeoutJob: Job? = null

    /** Ends the AI turn after a room error (RoomViewModelTextTask kind 0). */
    @JvmField var aiErrorRecoveryJob: Job? = null

    /** The friend room we leave ourselves; Unity's matching room.visit.leave is then ignored. */
    @JvmField var expectedVisitLeaveUserId: String? = null

    // The unknown-actor drops of Unity positions are logged once each.
    @JvmField var loggedPositionsDrop = false
    @JvmField var loggedLegacyActorNormalized = false

    /** The pet appearance holder under the collector's name. */
    @JvmField val roomStateHolder: RoomStateHolder = roomAppearanceSync

    /** The socket's room and user are the shown room and the current user (isCurrentRoom). */
    fun isCurrentActor(roomId: String, userId: String): Boolean = isCurrentRoom(roomId, userId)

    /** Pauses room ASR for the AI turn that starts now (pauseRoomAsr). */
    fun pauseVoiceInput(reason: String) {
        // A new turn starts with no audio seen yet.
        audioSeen = false
        pauseRoomAsr(reason)
    }

    /** Ends the AI turn and resumes room ASR (resumeRoomAsr). */
    fun finishAiTurn(reason: String) {
        resumeRoomAsr(reason)
    }

    /** One Unity playback of the turn ended (onPlaybackFinished). */
    fun onUnityPlaybackEnded(reason: String) {
        onPlaybackFinished(reason)
    }

    /** An AI turn event: the chat conversation is synced for the room mode (syncConversationState). */
    fun onAiTurnEvent(reason: String, mode: RoomMode?) {
        syncConversationState(reason, mode)
    }

    /** Drops the pending recovery of an AI turn. */
    fun cancelPendingAiTurn() {
        aiErrorRecoveryJob?.cancel()
        aiErrorRecoveryJob = null
    }

    /** Ends voice input: turn state and push-to-talk reset, room ASR cancelled (as on init failure). */
    fun endVoiceSession(reason: String, resetCall: Boolean) {
        resetVoiceState()
        cancelRoomAsr(reason, resetCall)
    }

    /** Forgets the room being initialised and stops its catalog load (as on init failure). */
    fun clearRoomSession() {
        currentRoomUserId = null
        roomInitJob?.cancel()
        roomInitJob = null
    }

    /** Clears the left room's positions, snapshot and pet switch state (as endRoomSession does). */
    fun resetRoomScene() {
        positionsSync = null
        furnitureSnapshot = null
        currentPetId = null
        pendingPetSwitch = null
        pendingPetSwitchId = null
    }

    /** Keeps the owner's positions for the next sync (positionsSync). */
    fun setOwnerPositions(positions: RoomPositionsSyncRequest?) {
        positionsSync = positions
    }

    /** Unity's pet switch answer (handlePetSwitchResult). */
    fun onPetSwitchResult(result: RoomPetSwitchResultPayload, success: Boolean) = handlePetSwitchResult(result, success)

    /** Fetches the room's furniture catalog (loadFurnitureCatalog); the frames below resume it. */
    suspend fun fetchFurnitureCatalog(roomUserId: String?, @Suppress("UNUSED_PARAMETER") timeoutMs: Long): RoomFurnitureCatalogResponse? =
        loadFurnitureCatalog(roomUserId ?: "")

    /**
     * Static entry points that take the ViewModel as an argument.
     */
    companion object {
        /**
         * refreshNearbyUsers from the last position, with the notice as the cursor argument unless
         * the mask's third bit marks it as left out (the Java callers' defaults form).
         */
        @JvmStatic
        fun `syncLocation$default`(viewModel: RoomViewModel, notice: String?, mask: Int) {
            // Example: mask 4 gives a null cursor; mask 0 passes notice. The coordinates are
            // always the last ones stored.
            viewModel.refreshNearbyUsers(cursor = if (mask and 4 != 0) null else notice)
        }

        /** A Unity catalog for the room shown: roomUserId filled in when blank (withFallbackRoomUserId). */
        @JvmStatic
        fun buildFurnitureCatalog(roomUserId: String, catalog: RoomFurnitureCatalogResponse): RoomFurnitureCatalogResponse =
            applyRoomName(roomUserId, catalog)

        /** onLocalSpeechDetected for the Java callers. */
        @JvmStatic
        fun onLocalSpeechDetected(viewModel: RoomViewModel, reason: String) = viewModel.onLocalSpeechDetected(reason)

        // The Java continuation frames' entry points: each runs the suspend function it names.
        @JvmStatic
        suspend fun loadCatalog(viewModel: RoomViewModel, roomUserId: String?): RoomFurnitureCatalogResponse? =
            viewModel.loadFurnitureCatalog(roomUserId ?: "")

        @JvmStatic
        suspend fun preloadCatalog(viewModel: RoomViewModel, roomUserId: String?): RoomFurnitureCatalogResponse? =
            viewModel.preloadUnityCatalog(roomUserId)

        /** Loads the room snapshot (the last room when null) and applies it with the given catalog. */
        @JvmStatic
        suspend fun `access$activateLastRoom`(viewModel: RoomViewModel, roomUserId: String?, catalog: RoomFurnitureCatalogResponse?) {
            // With no id, the room last asked for is loaded; a null snapshot applies nothing.
            val snapshot = viewModel.repository.loadRoomSnapshot(roomUserId ?: viewModel.pendingRoomName) ?: return
            viewModel.applyRoomSnapshot(snapshot, catalog)
        }

        /** The catalog with roomUserId filled in when its own is blank (withFallbackRoomUserId). */
        fun applyRoomName(roomUserId: String, catalog: RoomFurnitureCatalogResponse): RoomFurnitureCatalogResponse {
            // The same rule as withFallbackRoomUserId: the argument fills in only a blank
            // roomUserId, and only when the argument itself is not blank.
            if (catalog.roomUserId.isBlank() && !roomUserId.isBlank()) {
                return catalog.copy(roomUserId = roomUserId)
            }
            return catalog
        }
    }
}
