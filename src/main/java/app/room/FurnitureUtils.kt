/*
 * Most helpers here build new values from RoomUiState, catalog categories or actor position lists
 * instead of changing their inputs, so callers must publish the results themselves. The copy
 * extension accepts both the Java field names and the view model's alias names. Each alias
 * defaults to its Java-named parameter, and only the alias reaches the constructor. So
 * copy(friendMessage = "x") passes through searchHint, searchErrorMessage and toastMessage into
 * the state. If both names are given, the alias wins: copy(friendMessage = "a", toastMessage =
 * "b") stores "b".
 */
package app.room

import app.network.dto.RoomActorPositionDto
import app.network.dto.RoomFurnitureCategoryDto
import app.network.dto.RoomPositionsSyncRequest as PositionsSnapshot
import app.network.dto.RoomFurnitureCatalogItemDto
import kotlinx.coroutines.CancellationException

/**
 * Returns a new state with the panel hidden and its search and recommendation data cleared; every
 * other field, friendSearchLoading included, keeps its value through copy.
 */
fun RoomUiState.closeFriendPanel() = copy(
    friendPanelVisible = false,
    friendLoading = false,
    friendSearchQuery = "",
    friendSearchResults = emptyList<Any>(),
    nearbyFriends = emptyList<Any>(),
    randomFriends = emptyList<Any>(),
    friendMessage = null,
)

// Drops the in-scene and selected marks from every catalog item.
fun prepareCategories(categories: List<RoomFurnitureCategoryDto>) = categories.map { category ->
    RoomFurnitureCategoryDto(category.sort, category.categoryCode, category.categoryName,
        category.items.map { item ->
            if (item is RoomFurnitureCatalogItemDto && (item.isInScene || item.isSelected)) {
                // The two false arguments after defaultInScene clear the marks; every other field
                // is carried over positionally, so the argument order must follow the constructor.
                RoomFurnitureCatalogItemDto(item.furnitureId, item.furnitureType, item.categoryCode, item.categoryName, item.typeName,
                    item.thumbnailUrl, item.thumbnailBase64, item.thumbnailMime, item.prefabPath, item.primitiveType,
                    item.localScale, item.position, item.rotation, item.defaultInScene, false, false, item.sort,
                )
            } else {
                // Non-catalog items and catalog items that are already unmarked are kept as the
                // same instances, but each category object is rebuilt on every call.
                item
            }
        },
    )
}

/**
 * Unlike closeFriendPanel, this leaves the panel visibility, add mode and recommendation lists as
 * they are.
 */
fun RoomUiState.resetFriendSearch() = copy(friendSearchQuery = "", friendSearchResults = emptyList<Any>(), friendSearchLoading = false, friendMessage = null)

// Later entries replace earlier ones with the same actor id, keeping first-seen order.
fun mergeById(
        current: List<RoomActorPositionDto>,
        incoming: List<RoomActorPositionDto>,
    ): List<RoomActorPositionDto> {
    // A linked map keeps the position of a key's first insertion even when its value is replaced.
    // For example, current [A1, B1] merged with incoming [B2, C1] gives [A1, B2, C1]. Repeated ids
    // within one list also collapse to their last entry.
    val byId = linkedMapOf<String, RoomActorPositionDto>()
    current.forEach { byId[it.actorUserId] = it }
    incoming.forEach { byId[it.actorUserId] = it }
    return byId.values.toList()
}

// A visit to a new item only loads from the backend on an explicit click, or from cache when resuming the same visit.
fun resolveVisitMode(
        action: ChatActionType?,
        currentVisitItemId: String?,
        lastVisitedItemId: String?,
        lastBackendVisitItemId: String?,
    ): RoomSource {
    // Blank ids count as absent, so " " behaves like null.
    val normalizedCurrent = currentVisitItemId?.ifBlank { null }
    val normalizedLast = lastVisitedItemId?.ifBlank { null }
    return when {
        // With no item to visit, data always comes from the backend.
        normalizedCurrent == null -> RoomSource.BACKEND
        // This branch handles a new item, meaning there is no previous visit or the item differs
        // from the last one. The last branch covers a repeat of the same item, which reloads from
        // the backend whatever the action.
        normalizedLast == null || normalizedCurrent != normalizedLast -> when (action) {
            ChatActionType.VISIT_CLICK -> RoomSource.BACKEND
            // For example, with current "7", last "5" and a backend item of "7", the result is
            // CACHED_VISIT; with a backend item of "5", it is REQUIRE_VISIT_CLICK.
            // lastBackendVisitItemId is compared without normalizing, and a blank value never
            // equals the non-blank current id.
            ChatActionType.SESSION_RESUME -> if (lastBackendVisitItemId == normalizedCurrent) RoomSource.CACHED_VISIT else RoomSource.REQUIRE_VISIT_CLICK
            else -> RoomSource.REQUIRE_VISIT_CLICK
        }

        else -> RoomSource.BACKEND
    }
}

/**
 * Runs the block and reports any Exception to onError instead of letting it escape. Throwables
 * that are not Exceptions still propagate.
 */
suspend fun invokeSuspendSafely(onError: (Exception) -> Unit, block: suspend () -> kotlin.Unit) {
        try {
    block()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops and the cancellation is not
            // reported as an error.
            throw e
        } catch (e: Exception) {
    onError(e)
    }
    }

fun narrowPayloadToOwner(
    payload: PositionsSnapshot,
    targetItemId: String?,
  ): PositionsSnapshot? {
    // A null or blank target always yields null, as does a target with no matching actor.
    val normalizedTargetItemId = targetItemId?.ifBlank { null }
    if (normalizedTargetItemId != null) {
        // The last matching actor is kept, matching the later-entry-wins rule of mergeById. The
        // search runs from the end and stops at the first hit.
        val targetActor = payload.actors.lastOrNull { (it as RoomActorPositionDto).actorUserId == normalizedTargetItemId } ?: return null
        // The narrowed snapshot keeps the original roomUserId and holds only the target's
        // position.
        return PositionsSnapshot(payload.roomUserId, listOf(targetActor))
    }
    return null
}

@JvmField val ACTOR_ID_REGEX = Regex("(?:user_)?[0-9]+")

// The Kotlin files name the visit outcome RoomSource; the Java callers name it VisitModeResult.
typealias RoomSource = VisitModeResult

/**
 * Kotlin copy of the Java state with named arguments, as a data class would have it: every field
 * not named keeps its value.
 */
fun RoomUiState.copy(
    loading: Boolean = this.loading,
    unityReady: Boolean = this.unityReady,
    unityInitialized: Boolean = this.unityInitialized,
    initializationFailed: Boolean = this.initializationFailed,
    currentUserId: String? = this.currentUserId,
    roomUserId: String? = this.roomUserId,
    mode: RoomMode = this.mode,
    canDecorate: Boolean = this.canDecorate,
    decorating: Boolean = this.decorating,
    saving: Boolean = this.saving,
    onlineActorIds: Set<*> = this.onlineActorIds,
    latestPositions: List<*> = this.latestPositions,
    furnitureList: List<*> = this.furnitureList,
    categories: List<*> = this.categories,
    selectedCategoryCode: String? = this.selectedCategoryCode,
    decorateLockReason: String = this.decorateLockReason,
    errorMessage: String? = this.errorMessage,
    roomVoiceMessage: String? = this.roomVoiceMessage,
    roomVoiceCallActive: Boolean = this.roomVoiceCallActive,
    roomVoiceCallMuted: Boolean = this.roomVoiceCallMuted,
    roomVoiceCallStartedAtElapsedMs: Long = this.roomVoiceCallStartedAtElapsedMs,
    friendPanelVisible: Boolean = this.friendPanelVisible,
    friendAddMode: Boolean = this.friendAddMode,
    friendLoading: Boolean = this.friendLoading,
    friendSearchLoading: Boolean = this.friendSearchLoading,
    friendRecommendationsLoading: Boolean = this.friendRecommendationsLoading,
    friendSearchQuery: String = this.friendSearchQuery,
    friends: List<Any?> = this.friends,
    incomingFriendRequests: List<*> = this.incomingFriendRequests,
    outgoingFriendRequests: List<*> = this.outgoingFriendRequests,
    pendingSentFriendUserIds: Set<*> = this.pendingSentFriendUserIds,
    friendSearchResults: List<*> = this.friendSearchResults,
    nearbyFriends: List<*> = this.nearbyFriends,
    randomFriends: List<*> = this.randomFriends,
    friendActionUserId: String? = this.friendActionUserId,
    friendActionRequestId: Long? = this.friendActionRequestId,
    friendMessage: String? = this.friendMessage,
    // The names the Kotlin view model uses for the same fields (see RoomViewModelSupport.kt).
    roomErrorMessage: String? = errorMessage,
    friendSearchActive: Boolean = friendAddMode,
    searchResults: List<Any?> = friendSearchResults,
    searchHint: String? = friendMessage,
    searchErrorMessage: String? = searchHint,
    toastMessage: String? = searchErrorMessage,
    processingRequestId: Long? = friendActionRequestId,
    sendingRequestUserId: String? = friendActionUserId,
    sentRequestUserIds: Set<*> = pendingSentFriendUserIds,
    friendList: List<Any?> = nearbyFriends,
    randomUserList: List<Any?> = randomFriends,
    isLoading: Boolean = loading,
    isEditMode: Boolean = decorating,
    // The Java state has no fields for these: a failed visit shows through errorMessage, and no
    // shop, selection or drag state is kept.
    @Suppress("UNUSED_PARAMETER") loadingHint: String? = null,
    @Suppress("UNUSED_PARAMETER") visitRefreshRequired: Boolean = false,
    @Suppress("UNUSED_PARAMETER") visitRefreshUserId: String? = null,
    @Suppress("UNUSED_PARAMETER") isRefreshing: Boolean = false,
    @Suppress("UNUSED_PARAMETER") isShopOpen: Boolean = false,
    @Suppress("UNUSED_PARAMETER") selectedFurnitureId: String? = null,
    @Suppress("UNUSED_PARAMETER") draggingFurniture: Any? = null,
    @Suppress("UNUSED_PARAMETER") roomData: Any? = null,
) = RoomUiState(
    isLoading, unityReady, unityInitialized, initializationFailed, currentUserId, roomUserId, mode, canDecorate,
    isEditMode, saving, onlineActorIds, latestPositions, furnitureList, categories, selectedCategoryCode,
    decorateLockReason, roomErrorMessage, roomVoiceMessage, roomVoiceCallActive, roomVoiceCallMuted,
    roomVoiceCallStartedAtElapsedMs, friendPanelVisible, friendSearchActive, friendLoading, friendSearchLoading,
    friendRecommendationsLoading, friendSearchQuery, friends, incomingFriendRequests, outgoingFriendRequests,
    sentRequestUserIds, searchResults, friendList, randomUserList, sendingRequestUserId,
    processingRequestId, toastMessage,
)

/** Marks the friend request being handled (its id, as friendActionRequestId). */
fun RoomUiState.copy(friendActionUserId: Long) = copy(friendActionRequestId = friendActionUserId)
