package app.dialog

import app.carpet.UserSessionStore
import app.realtime.RoomClient
import app.repository.PendingRoomAppearance
import app.repository.RoomRepository
import app.repository.RoomStateHolder
import app.repository.UserAvatarSelection
import app.network.dto.RoomFriendUserDto
import app.room.RoomMode
import app.room.RoomUiState
import app.room.RoomViewModel
import app.shell.PlayerRetryCallback
import kotlinx.serialization.KSerializer
import okhttp3.WebSocket

// The names CoroutineTask's home start-up (kind 2), friend (kinds 6, 8) and avatar (kind 28)
// tasks use for members of the room view model, its repositories and the session store.

/** Obtains the home Unity player, trying at most times times; onRetry runs before each retry. */
object PlayerRetry {
    suspend fun <T> t(times: Int, obtain: () -> Result<T>, onRetry: PlayerRetryCallback): Result<T> {
        var result = obtain()
        var attempt = 1
        while (result.isFailure && attempt < times) {
            onRetry(attempt, result.exceptionOrNull()!!)
            result = obtain()
            attempt++
        }
        return result
    }
}

/** The room scene as the home screen drives it: pausing it pauses the room's voice input. */
val RoomViewModel.sceneBridge: RoomScene get() = RoomScene(this)

class RoomScene(private val viewModel: RoomViewModel) {
    fun setPaused(paused: Boolean) {
        if (paused) viewModel.pauseRoomAsr("home_hidden") else viewModel.resumeRoomAsr("home_shown")
    }
}

/** The room session the home screen takes over warm (the room socket). */
val RoomViewModel.roomSession: WarmRoomSession get() = WarmRoomSession(roomClient)

class WarmRoomSession(private val client: RoomClient) {
    /** Reusing a warm session keeps the open socket; nothing is opened again here. */
    fun attach(roomId: String, sessionId: String) {
        app.log.Logger2.instance.info("[RoomViewModel] attach warm room=$roomId session=$sessionId socket=${client.webSocket != null}")
    }

    var isWarm: Boolean
        get() = client.webSocket != null
        @Suppress("UNUSED_PARAMETER") set(value) {}
}

/** The holder keeps the pending appearance itself. */
val RoomStateHolder.localStore: RoomStateHolder get() = this

val RoomStateHolder.pendingAppearance get() = currentRoom

val PendingRoomAppearance.appearance: PendingRoomAppearance get() = this

/** The appearance of the pet already in the room is applied: the pending one is done with. */
fun RoomStateHolder.applyAppearance(appearance: PendingRoomAppearance) = clearIfMatches(appearance.revision)

/** Another pet's appearance goes to the room as a pet switch. */
fun RoomViewModel.syncPetAppearance(appearance: PendingRoomAppearance) = sendPetSwitch(appearance)

/** The room's open socket; null when none is open. */
val RoomClient.connection: WebSocket? get() = webSocket

/** Back on the home screen with the room warm: Unity gets the room's decorate state again. */
fun RoomViewModel.onRoomResumed() = sendRoomStatus()

/** Runs a friend call; a failure is logged and gives null (runOrLog). */
suspend fun RoomRepository.execute(action: String, call: suspend () -> Any?): Any? = runOrLog(action, call)

/** The avatar selection held in memory, which observers see before the disk write ends. */
val UserSessionStore.avatarSelection: AvatarSelectionMemory get() = AvatarSelectionMemory

object AvatarSelectionMemory {
    @Suppress("UNCHECKED_CAST")
    private val serializer = UserAvatarSelection.serializer() as KSerializer<UserAvatarSelection>

    var value: UserAvatarSelection?
        get() = UserSessionStore.avatarSelectionJson?.let {
            runCatching { UserSessionStore.json.decodeFromString(serializer, it) }.getOrNull()
        }
        set(value) {
            UserSessionStore.avatarSelectionJson = value?.let { UserSessionStore.json.encodeToString(serializer, it) }
        }
}

// The room state under the names kinds 2 and 8 read.

val RoomUiState.recommendedUsers: List<RoomFriendUserDto> get() = nearbyFriends.filterIsInstance<RoomFriendUserDto>()
val RoomUiState.visitors: List<RoomFriendUserDto> get() = randomFriends.filterIsInstance<RoomFriendUserDto>()
val RoomUiState.searchResults: List<RoomFriendUserDto> get() = friendSearchResults.filterIsInstance<RoomFriendUserDto>()

/** A room was entered in Unity before: the home screen can take it over warm. */
val RoomUiState.hasSession: Boolean get() = unityInitialized

/** The room's session is the signed-in user's own actor in it. */
val RoomUiState.sessionId: String? get() = currentUserId

/** A visited room is refreshed when the home screen comes back to it. */
val RoomUiState.autoRefresh: Boolean get() = mode == RoomMode.VISIT

