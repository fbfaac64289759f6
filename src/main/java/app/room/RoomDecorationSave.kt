package app.room

import app.event.RoomEvents
import app.network.dto.RoomFurnitureResponse
import app.network.dto.RoomFurnitureSaveRequest
import app.network.dto.UnityFurnitureSavePayload
import app.repository.RoomRepository
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull

/** How long a save waits for Unity's room.furniture.save answer. */
const val FURNITURE_SAVE_TIMEOUT_MS = 5_000L

/**
 * Saves the decoration (HomeClickListener 8): Unity is asked for the placed furniture (as the
 * cancel asks with room.decorate.cancel) and answers with room.furniture.save. Overlapping pieces
 * stop the save and show the overlap warning, the room stays in decorating; otherwise the list
 * goes to the backend, Unity gets the result and decorating ends.
 */
suspend fun RoomViewModel.saveDecoration() {
    val roomUserId = uiStateFlow.value.roomUserId?.takeIf { it.isNotBlank() } ?: return
    val answer = CompletableDeferred<Any?>()
    furnitureSaveResult = answer
    RoomEvents.postMessage("room.decorate.save")
    val payload = try {
        withTimeoutOrNull(FURNITURE_SAVE_TIMEOUT_MS) { answer.await() } as? UnityFurnitureSavePayload
    } finally {
        furnitureSaveResult = null
    }
    if (payload == null) {
        RoomEvents.postFurnitureSaveResult("", false)
        return
    }
    if (payload.overlapDetected == true || payload.overlapCount > 0) {
        errorMessages.emit(RoomFurnitureOverlapWarning(payload.overlapCount))
        return
    }
    val saved = roomRepository.saveFurniture(payload.furnitureList ?: emptyList<Any>())
    RoomEvents.postFurnitureSaveResult("", saved != null)
    if (saved == null) return
    mutableUiState.update { it.copy(decorating = false, furnitureList = saved.furnitureList ?: emptyList<Any>()) }
    RoomEvents.sendDecorateExit(roomUserId, "save")
    syncPositions()
}

/** POST v1/room/furniture/save with the signed-in user's token; null when it fails. */
suspend fun RoomRepository.saveFurniture(items: List<*>): RoomFurnitureResponse? = runOrLog("save furniture") {
    val token = readLocalState() ?: return@runOrLog null
    val response = client.api.saveRoomFurniture(token, RoomFurnitureSaveRequest(items))
    if (response.code == 200) response.data else null
}
