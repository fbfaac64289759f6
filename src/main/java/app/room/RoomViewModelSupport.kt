package app.room

import android.content.Context
import app.di.ChatTurnTiming
import app.repository.searchFriend
import app.carpet.AppLanguage
import app.carpet.UserSessionStore
import app.network.dto.RoomActorPositionDto
import app.network.dto.RoomFriendUserDto
import app.network.dto.RoomFurnitureCatalogItemDto
import app.network.dto.RoomFurnitureCatalogResponse
import app.network.dto.RoomFurnitureCatalogSyncRequest
import app.network.dto.RoomFurnitureCategoryDto
import app.network.dto.RoomFurnitureUpdatedDto
import app.network.dto.RoomInitActorDto
import app.network.dto.RoomPetSwitchPayload
import app.network.dto.RoomPositionsSyncRequest
import app.network.dto.RoomVectorDto
import app.realtime.RoomClient
import app.repository.AsrConfig
import app.repository.AsrRepository
import app.repository.ChatRepository
import app.repository.RoomRepository
import app.repository.RoomSnapshot
import kotlinx.coroutines.CancellationException
import com.ixtabex.carpet.CarpetApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.emptyFlow
import timber.log.Timber

// The Kotlin room view model names the state, the DTOs and the repositories as a re-creation
// would; these members give it those names over the Java classes of the tree.

/**
 * A fresh room state with the named values the view model sets; the rest keep the short
 * constructor's defaults. bridgeReady is the state's unityReady. The state keeps one furniture
 * list: roomItems (the snapshot's items) fills it when furnitureList is not given. The Java state
 * has no loading hint; callers only ever clear it.
 */
fun RoomUiState(
    loading: Boolean = true,
    bridgeReady: Boolean = false,
    unityInitialized: Boolean = false,
    @Suppress("UNUSED_PARAMETER") loadingHint: String? = null,
    currentUserId: String? = null,
    roomUserId: String? = null,
    mode: RoomMode = RoomMode.OWNER,
    canDecorate: Boolean = false,
    roomItems: List<*> = emptyList<Any>(),
    furnitureList: List<*> = roomItems,
    categories: List<*> = emptyList<Any>(),
    selectedCategoryCode: String? = null,
): RoomUiState = RoomUiState(bridgeReady, currentUserId, roomUserId, mode, canDecorate, emptyList<Any>(), furnitureList, categories, selectedCategoryCode, 0)
    .copy(loading = loading, unityReady = bridgeReady, unityInitialized = unityInitialized)

/** The friend search panel is open while the friend panel is in add mode. */
val RoomUiState.friendSearchActive: Boolean get() = friendAddMode

val RoomUiState.searchQuery: String get() = friendSearchQuery ?: ""

/** Room payloads carry the snapshot's furniture as the room items. */
val RoomSnapshot.roomItems: List<*> get() = furnitureList

/** The dress state sent with room.init. */
val RoomSnapshot.roomTheme get() = dressState

/** Copy of the snapshot; the Kotlin view model's actors are the snapshot's init actors. */
fun RoomSnapshot.copy(
    furnitureList: List<*> = this.furnitureList,
    actors: List<*> = this.initActors,
) = RoomSnapshot(currentUserId, roomUserId, furnitureList, this.actors, actors, dressState)

val RoomInitActorDto.actorUserId: String get() = userId

fun RoomInitActorDto.copy(
    petId: String? = this.petId,
    position: RoomVectorDto? = this.position,
    rotation: RoomVectorDto? = this.rotation,
) = RoomInitActorDto(userId, petId, position, rotation)

val RoomFurnitureCatalogItemDto.itemId: String? get() = furnitureId

fun RoomFriendUserDto.copy(relationStatus: String? = this.relationStatus, requestId: Long = this.requestId) =
    RoomFriendUserDto(userId, uid, nickname, avatar, phone, relationStatus, distanceMeters, lastVisitAt, requestId, online)

fun RoomFurnitureCatalogResponse.copy(
    roomUserId: String? = this.roomUserId,
    categories: List<*> = this.categories,
) = RoomFurnitureCatalogResponse(roomUserId, catalogVersion, catalogHash, categories)

fun RoomFurnitureUpdatedDto(roomUserId: String, actorUserId: String, furniture: List<*>) =
    RoomFurnitureUpdatedDto(roomUserId, actorUserId, furniture as List<Any?>?)

fun RoomPetSwitchPayload(roomUserId: String, targetUserId: String, petId: String?, @Suppress("UNUSED_PARAMETER") named: Unit = Unit) =
    RoomPetSwitchPayload(roomUserId, targetUserId, petId)

/** The language tag of the app's current language (Accept-Language). */
val UserSessionStore.current: AppLanguage get() = appLanguageState

// Chat repository members under the view model's names.
val ChatRepository.errors: SharedFlow<String> get() = errorFlow

suspend fun ChatRepository.loadAdoptionGreeting() {
    loadAdoptionGreetingAudio()
}

/** Brings the chat connection back after a room change; reason is for the log only. */
suspend fun ChatRepository.syncState(@Suppress("UNUSED_PARAMETER") reason: String) {
    connectIfDisconnected()
}

// ASR repository members under the view model's names.
val AsrRepository.levels: SharedFlow<*> get() = levelDb

fun AsrRepository.start(continuous: Boolean, config: AsrConfig) = startListening(continuous, config)

// Room repository members the view model calls. Each reads the stored session token first and
// does nothing without one; failures are logged by runOrLog and come back as null.

/** The repository keeps no room flow of its own; collecting it ends at once. */
val RoomRepository.roomFlow: Flow<RoomSnapshot> get() = emptyFlow()

suspend fun RoomRepository.getAuthToken(): String? = readLocalState()

/** The known catalog hash Unity compares against (room.furniture.catalog.request). */
suspend fun RoomRepository.getCatalogVersion(): String = getCatalogHash()

/** Reloads the room snapshot of the room last loaded. */
suspend fun RoomRepository.refreshRoom(): RoomSnapshot? = loadRoomSnapshot(roomId)

suspend fun RoomRepository.fetchCatalog(roomUserId: String): RoomFurnitureCatalogResponse? = runOrLog("load furniture catalog") {
    val token = readLocalState() ?: return@runOrLog null
    val response = client.api.getRoomFurnitureCatalog(token, roomUserId)
    if (response.code == 200) response.data else null
}

/**
 * Syncs the catalog to the backend only when its hash or signature differs from the last synced
 * one (DataStore room_furniture_catalog_hash/_sync_key), as SuspendTaskRunner kind 7 does.
 */
suspend fun RoomRepository.syncFurnitureCatalog(catalog: RoomFurnitureCatalogResponse): Boolean = runOrLog("sync furniture catalog") {
    androidx.lifecycle.SuspendTaskRunner(catalog, this, 7).invoke(null) as Boolean
} ?: false

suspend fun RoomRepository.syncPositions(request: RoomPositionsSyncRequest): Boolean = runOrLog("sync positions") {
    val token = readLocalState() ?: return@runOrLog false
    client.api.saveRoomMoveBatch(token, request).code == 200
} ?: false

/** The friend search: a phone number (11 digits from 1) as phone=, anything else as q= (searchFriend). */
suspend fun RoomRepository.searchUsers(query: String): List<RoomFriendUserDto>? = runOrLog("search users") {
    searchFriend(query)
}

suspend fun RoomRepository.loadNearbyUsers(latitude: Double?, longitude: Double?, @Suppress("UNUSED_PARAMETER") cursor: String?) =
    runOrLog("load nearby users") {
        val token = readLocalState() ?: return@runOrLog null
        client.api.getRoomFriendRecommendations(token, latitude, longitude).data
    }

/** The positions of the given user only (narrowPayloadToOwner). */
fun filterPositionsFor(payload: RoomPositionsSyncRequest, userId: String?) = narrowPayloadToOwner(payload, userId)

/** mergeById over a snapshot's untyped list: only its actor positions take part. */
fun mergeById(current: List<*>, incoming: List<RoomActorPositionDto>) =
    mergeById(current.filterIsInstance<RoomActorPositionDto>(), incoming)

/** Accepts a friend request with the signed-in user's stored token; failures are logged. */
suspend fun RoomClient.acceptFriendRequest(requestId: Long) {
    val context = CarpetApplication.appStateDelegate.getValue(CarpetApplication.appConfigHolder, ChatTurnTiming.properties[0]) as Context
    val token = UserSessionStore.observeUserToken(context).first() ?: return
    runCatching { client.api.acceptRoomFriendRequest(token, requestId) }
        .onFailure { if (it is CancellationException) throw it else Timber.w(it, "[RoomWS] accept friend request failed") }
}

/** The state's catalog categories, typed (the Java state keeps a raw list). */
val RoomUiState.categoryList: List<RoomFurnitureCategoryDto> get() = categories.filterIsInstance<RoomFurnitureCategoryDto>()

// The home start-up and friend tasks' names (CoroutineTask kinds 2, 7 and 8).

/** The room is hidden (shown as loading) while it is entered anew. */
fun RoomUiState.copy(roomVisible: Boolean) = copy(loading = !roomVisible)

/**
 * The state after a friend request: the user lists are the state's nearby (recommended), random
 * (visitors) and search lists.
 */
fun RoomUiState.copy(
    sentRequestUserIds: Set<*>,
    recommendedUsers: List<Any?>,
    visitors: List<Any?>,
    searchResults: List<Any?>,
    sendingRequestUserId: String?,
    toastMessage: String?,
) = copy(
    sentRequestUserIds = sentRequestUserIds,
    friendList = recommendedUsers,
    randomUserList = visitors,
    searchResults = searchResults,
    sendingRequestUserId = sendingRequestUserId,
    toastMessage = toastMessage,
)

/**
 * The view model's room jobs launched by the home screen: kind 1 opens the room socket of roomId,
 * kind 5 reloads the room snapshot.
 */
class RoomSessionTask(
    private val viewModel: RoomViewModel,
    private val roomId: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        when (kind) {
            1 -> viewModel.connectRoomWs(roomId)
            5 -> viewModel.friendRepository.refreshRoom()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}

/** Kind 0: saves the positions of a room request; true once the backend took them. */
class RoomRequestCall(
    private val viewModel: RoomViewModel,
    private val request: RoomPositionsSyncRequest,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        check(kind == 0)
        return viewModel.friendRepository.syncPositions(request)
    }
}

/** Runs block until it succeeds, at most rule.attempts times; returns whether it succeeded. */
suspend fun runWithRetry(rule: app.common.RetryRule, block: suspend () -> Boolean): Boolean {
    repeat(rule.attempts) {
        if (block()) return true
    }
    return false
}

/** launch, with the job under the short type the Java callers keep it in (da.i1_2). */
fun kotlinx.coroutines.CoroutineScope.launchJob(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit): da.i1_2 =
    da.i1_2(launch(block = block))
