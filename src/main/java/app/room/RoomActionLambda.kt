/*
 * Runs one of four coroutine bodies, picked by kind and each casting receiver to the type it
 * needs. Kind 0 accepts a friend request through RoomViewModel and shows a result message. Kind 1
 * is a speech-recognition final-result watchdog: if the recognizer is still stuck, it rebuilds the
 * native recognizer. Kind 2 reconnects chat after a delay, and any other kind refreshes VIP status
 * after a delay. label means something different per kind: a request id, a session generation, or
 * a delay in milliseconds.
 */
package app.room

import app.log.Logger
import app.repository.AsrRepository
import app.repository.AsrState
import app.repository.ChatRepository
import app.realtime.ConnectionState
import app.repository.VipStatusRepository
import com.alibaba.idst.nui.NativeNui
import kotlinx.coroutines.flow.update

/**
 * receiver must match the cast in the branch chosen by kind, or run throws ClassCastException.
 */
class RoomActionLambda(
    private val label: Long,
    receiver: Any?,
    private val kind: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    private val receiver = receiver

    constructor(viewModel: RoomViewModel, requestId: Long) : this(requestId, viewModel, 0)

    /** The form launched from Java: the continuation argument is unused, as in the lambdas. */
    constructor(label: Long, receiver: Any?, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?, kind: Int) : this(label, receiver, kind)

    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        when (kind) {
            0 -> {
                val vm = receiver as RoomViewModel
                val requestId = label
                val uiState = vm.uiState
                // Marks the request as in progress. The update after the call clears
                // friendActionUserId whether the call succeeds or fails.
                uiState.update { state -> state.copy(friendActionUserId = requestId) }
                val result = vm.roomRepository.runOrLog("accept friend request") {
                    vm.roomRepository.acceptFriendRequest(requestId)
                }
                // A non-null result picks the success message; null picks the failure one.
                uiState.update { state ->
                    state.copy(
                        friendActionUserId = null,
                        friendMessage = if (result != null) "已成为好友" else "处理申请失败"
                    )
                }
                vm.requestRoomRefresh()
                vm.clearRoomState()
            }

            1 -> {
                val repo = receiver as AsrRepository
                val generation = label
                // Waits 2.5 s, then gives up if a newer session started or the state left
                // FINISHING. For example, generation 7 against a sessionId that is now 8 returns
                // without resetting.
                kotlinx.coroutines.delay(2_500)
                if (generation != repo.sessionId || repo.stateFlow.value != AsrState.FINISHING) return
                Logger.info("[AsrRepo] final timeout, reset NativeNui generation=$generation")
                // Bumping sessionId means any job still holding the old generation fails the check
                // above.
                repo.sessionId += 1
                repo.continuous = false
                repo.continuousListening = false
                // Starts a 250 ms cooldown from now.
                repo.cooldownUntil = System.currentTimeMillis() + 250L
                // Recreate the native recognizer so the next session starts from a clean client.
                val client = repo.nlsClient
                Logger.info("[AsrNls] reset client reason=final-timeout")
                client.abort("reset:final-timeout")
                client.timeoutTimer.cancel()
                client.isRecognizing = false
                client.pendingCallback = null
                val oldNui = client.nativeNui
                // A failing release is swallowed so the rebuild below still happens.
                runCatching { oldNui.release() }
                client.nativeNui = NativeNui()
                client.isInitialized = false
                client.initialize("client-reset:final-timeout")
                // The state returns to IDLE only after the client has been rebuilt.
                repo.stateFlow.value = AsrState.IDLE
                repo.finalTimeoutJob = null
            }

            2 -> {
                val repo = receiver as ChatRepository
                val generation = label
                // label is the delay in milliseconds. The connection state is checked after the
                // wait, so a connection made in the meantime is left alone.
                kotlinx.coroutines.delay(generation)
                if (repo.connectionState.value == ConnectionState.DISCONNECTED) {
                    repo.connectIfDisconnected()
                }
            }

            else -> {
                // label is the delay in milliseconds before the refresh.
                kotlinx.coroutines.delay(label)
                (receiver as VipStatusRepository).refresh(null)
            }
        }
    }
}
