/*
 * Runs a room task for one friend against a RoomViewModel, and can be called as a suspend function
 * that takes a CoroutineScope. invoke only handles kind 4. That task loads the friend's catalog,
 * then starts a polling job that refreshes furniture categories every 800ms while the UI state
 * still shows decorating in that friend's room. The private helpers share the view model's uiState
 * flow and job fields, and they write state through a compare-and-set retry loop.
 */
package app.room

import androidx.lifecycle.viewModelScope
import app.event.RoomEvents
import app.log.Logger2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FriendActionContinuation(private val viewModel: RoomViewModel, private val friendId: String) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Defaults to 4, so an instance built with the primary constructor runs the catalog-then-poll
     * task.
     */
    private var kind = 4

    /** The Java callers' form: the task of the given kind for friendId (4: load the catalog, then poll it while decorating). */
    constructor(viewModel: RoomViewModel, friendId: String, @Suppress("UNUSED_PARAMETER") continuation: Any?, kind: Int) : this(viewModel, friendId) {
        this.kind = kind
    }

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Any kind other than 4 throws IllegalStateException when invoked.
        when (kind) {
            4 -> loadCatalogThenSync()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * Retries until compareAndSet succeeds. If another write lands between the read and the set,
     * transform reruns on the newer state instead of overwriting it, so transform may run more
     * than once.
     */
    private fun updateUiState(transform: (RoomUiState) -> RoomUiState) {
        while (true) {
            val current = viewModel.uiState.value
            if (viewModel.uiState.compareAndSet(current, transform(current))) {
                return
            }
        }
    }

    /**
     * 延迟后启动房间 ASR（300ms）。
     */
    private suspend fun startRoomAsrAfterDelay() {
        delay(300L)
        viewModel.asrJob = null
        viewModel.startRoomAsr(friendId)
    }

    /**
     * 调用 connectRoomWs，无论成功与否都清空 pendingLoadJob。
     */
    private suspend fun connectRoomWsOrClear() {
        try {
            viewModel.connectRoomWs(friendId)
        } finally {
            viewModel.pendingLoadJob = null
        }
    }

    /** 恢复房间 ASR 监听：延迟 300ms 后重置标志位并启动 ASR */
    private suspend fun resumeRoomAsr() {
        delay(300L)
        viewModel.asrPaused = false
        viewModel.backendDone = false
        viewModel.asrFlag = false
        viewModel.pendingPlaybackCount = 0
        Logger2.log("[RoomAIChat] resume room ASR reason=$friendId")
        viewModel.startRoomAsr(friendId)
    }

    /** 搜索好友（调用 repository.searchFriends，更新列表） */
    private suspend fun searchFriend() {
        updateUiState { it.copy(loading = true) }
        val repository = viewModel.roomRepository
        val result = repository.api("search friend") {
            repository.searchFriends(friendId)
        }
        // A null result from api counts as failure, giving an empty friend list and an error
        // message. An empty list counts as success with no error.
        updateUiState {
            it.copy(
                loading = false,
                friends = result ?: emptyList(),
                searchErrorMessage = if (result == null) "搜索失败" else null
            )
        }
    }

    /** 加载目录后启动定时同步（调用 loadCatalog -> pendingSyncJob） */
    private suspend fun loadCatalogThenSync() {
        viewModel.loadCatalog(friendId)
        // Cancels the job held in pendingSyncJob before a new poller is launched in
        // viewModelScope, which ties the poller's lifetime to the view model.
        viewModel.pendingSyncJob?.cancel()
        viewModel.pendingSyncJobRef = viewModel.viewModelScope.launchJob {
            pollRoomCatalog()
        }
    }

    /** 轮询目录，直到装修结束或房间已切换 */
    private suspend fun pollRoomCatalog() {
        while (true) {
            val state = viewModel.uiState.value
            // Checked before each wait. Leaving decorating mode or moving roomUserId away from
            // friendId ends the loop at the next pass.
            if (!state.decorating || state.roomUserId != friendId) break
            delay(800L)
            // A null response or one with no categories skips the update and loops back to another
            // 800ms wait, so categories are only replaced with a non-empty list.
            val response = viewModel.fetchFurnitureCatalog(friendId, 1200L) ?: continue
            if (response.categories.isEmpty()) continue
            viewModel.updateCategories(RoomViewModel.applyRoomName(friendId, response))
        }
    }

    /** 初始化 10s 超时保护。 */
    private suspend fun roomInitTimeout() {
        // Reports failure only if, after 10s, the state still belongs to this friend's room and
        // Unity has not initialized. Switching rooms in the meantime suppresses it.
        delay(10000L)
        val state = viewModel.uiState.value
        if (state.roomUserId == friendId && !state.unityInitialized) {
            viewModel.onRoomInitFailed("timeout")
        }
    }

    /** 发送 AI 聊天交互记录 */
    private suspend fun sendAiChatAction() {
        recordRoomInteraction({ friendId }) { targetId ->
            viewModel.roomRepository.createInteraction(
                targetId,
                RoomInteractionRecordRequest(type = ChatActionType.AI_CLICK)
            )
        }
    }

    /** 加载好友列表：是好友则切换房间，否则提示（load friends -> find friend -> switchRoom） */
    private suspend fun loadFriendsAndVisit() {
        val repository = viewModel.roomRepository
        val result = repository.api("load friends") {
            repository.listFriends()
        }
        val friends = result?.friends ?: emptyList()
        // Matches by userId. When the friend is absent or the load returned null, an error with
        // code -1 is posted and errorMessage is set instead of visiting.
        val target = friends.find { it.userId == friendId }
        if (target != null) {
            viewModel.switchRoom(friendId, ChatActionType.VISIT_CLICK, true)
        } else {
            RoomEvents.postRoomError(-1, "添加好友后才能拜访小窝")
            updateUiState { it.copy(errorMessage = "添加好友后才能拜访小窝") }
        }
    }
}
