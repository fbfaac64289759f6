package app.room

import app.network.dto.RoomActorPositionDto
import app.network.dto.RoomFurnitureCategoryDto
import app.network.dto.PositionsSnapshot
import kotlinx.coroutines.CancellationException

fun RoomUiState.clearRoomState() = copy(
    placementEnabled = false,
    friendLoading = false,
    selectedActorUserId = "",
    placements = emptyList(),
    friendList = emptyList(),
    randomUserList = emptyList(),
    friendMessage = null,
)

// Drops the in-scene and selected marks from every catalog item.
fun filterFurnitureCategories(categories: List<RoomFurnitureCategoryDto>) = categories.map { category ->
    category.copy(
        items = category.items.map { item ->
            if (item.isInScene || item.isSelected) {
                item.copy(
                    isInScene = false,
                    isSelected = false,
                )
            } else {
                item
            }
        },
    )
}

fun RoomUiState.resetRoomFields() = clearRoomState().copy(loading = false, loaded = false)

// Later entries replace earlier ones with the same actor id, keeping first-seen order.
fun mergeById(
        current: List<RoomActorPositionDto>,
        incoming: List<RoomActorPositionDto>,
    ): List<RoomActorPositionDto> {
    // Reassigning an existing key keeps its first position, e.g. current [a1, b1] and incoming
    // [b2, c] give [a1, b2, c].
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
    val normalizedCurrent = currentVisitItemId?.ifBlank { null }
    val normalizedLast = lastVisitedItemId?.ifBlank { null }
    return when {
        // A null or blank current item always goes to the backend.
        normalizedCurrent == null -> RoomSource.BACKEND
        normalizedLast == null || normalizedCurrent != normalizedLast -> when (action) {
            ChatActionType.VISIT_CLICK -> RoomSource.BACKEND
            // Resuming on a different item uses the cache only if that item was the last one
            // loaded from the backend.
            ChatActionType.SESSION_RESUME -> if (lastBackendVisitItemId == normalizedCurrent) RoomSource.CACHED_VISIT else RoomSource.REQUIRE_VISIT_CLICK
            else -> RoomSource.REQUIRE_VISIT_CLICK
        }

        else -> RoomSource.BACKEND
    }
}

suspend fun invokeSuspendSafely(onError: (Exception) -> Unit, block: suspend () -> kotlin.Unit) {
        try {
    block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
    onError(e)
    }
    }

fun narrowPayloadToItem(
    payload: PositionsSnapshot,
    targetItemId: String?,
  ): PositionsSnapshot? {
    val normalizedTargetItemId = targetItemId?.ifBlank { null }
    if (normalizedTargetItemId != null) {
        // With duplicate ids the last match wins; no match gives null.
        val targetActor = payload.actors.lastOrNull { it.actorUserId == normalizedTargetItemId } ?: return null
        return payload.copy(actors = listOf(targetActor))
    }
    // A null or blank target gives null, not the whole payload.
    return null
}

val USER_ID_PATTERN = Regex("(?:user_)?[0-9]+")
