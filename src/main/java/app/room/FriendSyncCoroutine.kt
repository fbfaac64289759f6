/*
 * Posts the user's location to the backend, then loads nearby and random friend recommendations
 * for it into the UI state. The loading flag is raised before both network calls and cleared in
 * the same update that stores the results.
 */
package app.room

import app.network.dto.RoomFriendLocationRequest
import app.repository.RoomRepository
import kotlinx.coroutines.flow.update
import timber.log.Timber

private suspend fun RoomViewModel.syncFriendRecommendations(lat: Double, lng: Double) {
    _uiState.update {
        it.copy(
            friendLoading = true,
        )
    }

    roomRepository.saveFriendLocation(lat, lng)
    val result = roomRepository.loadFriendRecommendations(lat, lng)

    // A null result empties both lists and sets a fixed failure message; otherwise the existing
    // friendMessage stays.
    _uiState.update {
        it.copy(
            friendLoading = false,
            friendList = result?.nearby ?: emptyList(),
            randomUserList = result?.random ?: emptyList(),
            friendMessage = if (result == null) "推荐加载失败" else it.friendMessage,
        )
    }
}

// Returns false when there is no session to report for or the backend rejects the location.
private suspend fun RoomRepository.saveFriendLocation(lat: Double, lng: Double): Boolean {
    val sessionId = currentSessionId() ?: return false
    val response = networkClient.api.saveRoomFriendLocation(sessionId, RoomFriendLocationRequest(lat, lng))
    // Any code other than 200 counts as failure and its message is logged.
    if (response.code != 200) {
        Timber.w("[RoomRepository] save friend location failed: ${response.message}")
        return false
    }
    return true
}
