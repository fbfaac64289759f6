package app.room

import android.content.Context
import app.log.Logger2
import app.network.dto.RoomFriendListResponse
import app.network.dto.RoomFriendRecommendationsResponse
import app.network.dto.RoomFriendRequestDto
import app.network.dto.RoomFriendUserDto
import app.network.dto.RoomFurnitureCatalogResponse
import app.network.dto.RoomPositionsSyncRequest
import app.realtime.RealtimeClient
import app.repository.EnergyRepository
import app.repository.RoomRepository
import app.repository.RoomSnapshot
import app.repository.VipStatusRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

// The names the room's helper files (FriendActionContinuation, FriendSyncCoroutine, RoomLoadLambda,
// RoomSyncCoroutine, StorageCoroutine) use for the view model's members. The private ones are
// reached through the view model's *Ref accessors.

internal val RoomViewModel._uiState: MutableStateFlow<RoomUiState> get() = uiState
internal val RoomViewModel.context: Context get() = contextRef
internal val RoomViewModel.energyRepository: EnergyRepository get() = energyRepositoryRef
internal var RoomViewModel.asrJob: Job?
    get() = asrJobRef
    set(value) { asrJobRef = value }
internal var RoomViewModel.pendingLoadJob: Job?
    get() = pendingLoadJobRef
    set(value) { pendingLoadJobRef = value }
internal var RoomViewModel.pendingSyncJob: Job?
    get() = pendingSyncJobRef
    set(value) { pendingSyncJobRef = value }
internal var RoomViewModel.asrPaused: Boolean
    get() = asrPausedRef
    set(value) { asrPausedRef = value }
internal var RoomViewModel.backendDone: Boolean
    get() = backendDoneRef
    set(value) { backendDoneRef = value }
internal var RoomViewModel.asrFlag: Boolean
    get() = asrFlagRef
    set(value) { asrFlagRef = value }
internal var RoomViewModel.pendingPlaybackCount: Int
    get() = pendingPlaybackCountRef
    set(value) { pendingPlaybackCountRef = value }

internal fun RoomViewModel.startRoomAsr(reason: String) = startRoomAsrRef(reason)

/** Unity's catalog for the room, waiting at most timeoutMs (requestUnityCatalog). */
suspend fun RoomViewModel.fetchFurnitureCatalog(roomUserId: String, timeoutMs: Long) =
    requestUnityCatalog(roomUserId, timeoutMs)

// RoomLoadLambda's names. Its trigger is the chat action that asked for the room.
typealias RoomLoadTrigger = ChatActionType

/** A room switch is in progress (the view model's roomSwitching flag). */
internal var RoomViewModel.pendingRoomSwitch: Boolean
    get() = roomSwitchingRef
    set(value) { roomSwitchingRef = value }

/** The last room snapshot loaded (the view model's furnitureSnapshot). */
internal var RoomViewModel.cachedSnapshot: RoomSnapshot?
    get() = furnitureSnapshotRef
    set(value) { furnitureSnapshotRef = value }

/** The positions kept for the room being visited (the view model's positionsSync). */
internal var RoomViewModel.cachedVisitData: RoomPositionsSyncRequest?
    get() = positionsSyncRef
    set(value) { positionsSyncRef = value }

/** The job loading the visited room (the view model's roomSwitchJob). */
internal var RoomViewModel.visitJob: Job?
    get() = roomSwitchJobRef
    set(value) { roomSwitchJobRef = value }

/** The room last visited (the view model's pendingRoomName). */
internal var RoomViewModel.lastVisitUserId: String?
    get() = pendingRoomNameRef
    set(value) { pendingRoomNameRef = value }

/** The interaction state a room load resets: the voice input of the room being left. */
internal val RoomViewModel.interactionTracker: RoomInteractionTracker get() = RoomInteractionTracker(this)

class RoomInteractionTracker(private val viewModel: RoomViewModel) {
    fun reset() = viewModel.resetVoiceState()
}

/** Stops the friend search jobs of the room being left. */
fun RoomViewModel.stopRoomEffects() = cancelSearchJobs()

/** Ends the voice input of the room being left; resetCall also ends a call. */
fun RoomViewModel.resetSession(reason: String, resetCall: Boolean) = cancelRoomAsr(reason, resetCall)

/** Closes the friend panel. */
fun RoomViewModel.clearSelection() = clearRoomState()

/** Tells Unity the decorate state that follows from the current one. */
fun RoomViewModel.refreshDerivedState() = sendRoomStatus()

fun RoomViewModel.withDerivedState(state: RoomUiState) = withDecorateMode(state)

fun RoomViewModel.failRoomLoad(reason: String) = onRoomInitFailed(reason)

/** The backend catalog of the room; none without a room id. */
suspend fun RoomViewModel.fetchCatalog(roomUserId: String?): RoomFurnitureCatalogResponse? =
    if (roomUserId.isNullOrBlank()) null else fetchBackendCatalog(roomUserId)

suspend fun RoomRepository.fetchRoomSnapshot(roomUserId: String?) = loadRoomSnapshot(roomUserId)

/** The own room's snapshot. */
suspend fun RoomRepository.loadRoomSnapshot() = loadRoomSnapshot(null)

suspend fun RoomRepository.applyPositions(payload: RoomPositionsSyncRequest) = syncPositions(payload)

suspend fun RoomRepository.currentSessionId(): String? = readLocalState()

val RoomRepository.networkClient: RealtimeClient get() = client

/** The visited room's user id and its mode, as the state keeps them. */
val RoomUiState.visitUserId: String? get() = roomUserId
val RoomUiState.roomMode: RoomMode get() = mode

// FriendActionContinuation's repository calls.

/** Runs a repository call; a failure is logged and gives null (runOrLog). */
suspend fun <T> RoomRepository.api(action: String, block: suspend () -> T): T? = runOrLog(action, block)

suspend fun RoomRepository.searchFriends(query: String) = searchUsers(query)

suspend fun RoomRepository.listFriends(): RoomFriendListResponse? {
    val token = readLocalState() ?: return null
    val response = client.api.getRoomFriends(token)
    return if (response.code == 200) response.data else null
}

suspend fun RoomRepository.loadFriendRecommendations(lat: Double, lng: Double): RoomFriendRecommendationsResponse? =
    runOrLog("load friend recommendations") {
        val token = readLocalState() ?: return@runOrLog null
        val response = client.api.getRoomFriendRecommendations(token, lat, lng)
        if (response.code == 200) response.data else null
    }

suspend fun RoomRepository.acceptFriendRequest(requestId: Long): RoomFriendRequestDto? {
    val token = readLocalState() ?: return null
    val response = client.api.acceptRoomFriendRequest(token, requestId)
    return if (response.code == 200) response.data else null
}

/** A room interaction to record: what the user did in the room. */
data class RoomInteractionRecordRequest(val type: ChatActionType)

/**
 * Records an interaction with the room of targetId. The backend has no interaction endpoint, so the
 * record goes to the log.
 */
fun RoomRepository.createInteraction(targetId: String, request: RoomInteractionRecordRequest): RoomInteractionRecordRequest {
    Logger2.instance.info("[RoomRepository] interaction ${request.type} room=$targetId")
    return request
}

/** Runs record with the target room's id; a blank id records nothing. */
suspend fun <T> recordRoomInteraction(targetId: () -> String?, record: suspend (String) -> T): T? {
    val id = targetId()?.takeIf { it.isNotBlank() } ?: return null
    return record(id)
}

/** Fetches the VIP status again with the stored token (fetchVipStatus); it also rearms the expiry timer. */
suspend fun VipStatusRepository.refresh(token: String?) = fetchVipStatus(token)

/** The reason a room is entered, under the name the home tasks use. */
typealias RoomEntryReason = ChatActionType
