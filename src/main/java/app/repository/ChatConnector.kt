/*
 * Routes a ChatRepository's event streams and session changes to reconciliation calls, and opens
 * the chat WebSocket. Each suspend collector runs until its coroutine is cancelled, so callers run
 * each one as a separate long-lived job. Socket events go to the router; ASR events, timestamps
 * and combined voice states go to VoiceCallReconciler. When the account identity or the language
 * changes, both session observers reset the voice call owner first and then the conversation.
 */
package app.repository

import app.repository.ChatEventRouter as UiStateBinder
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import app.carpet.UserSessionStore
import okhttp3.Request
import logging.Logger
import app.realtime.ConnectionState

class ChatConnector(private val repo: ChatRepository) {

    /** The Java callers' form (repo, completion, kind); completion is not used. */
    constructor(repo: ChatRepository, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(repo) {
        this.kind = kind
    }

    /**
     * Starts at 0, for which block does nothing; only the secondary constructor changes it.
     */
    private var kind = 0

    /** The job of this connector's kind as a coroutine body: 7 loads the chat history. */
    @JvmField val block: suspend (kotlinx.coroutines.CoroutineScope) -> Unit = {
        when (kind) {
            7 -> loadHistory()
        }
    }

    /** 收集 WebSocket 事件并路由到对应状态 */
    suspend fun collectEvents() {
        repo.wsClient.eventFlow.collect { event ->
            UiStateBinder.handle(event, repo)
        }
    }

    /** 收集 ASR 事件并路由到 ASR 状态 */
    suspend fun collectAsrEvents() {
        repo.asrRepo.events.collect { ev ->
            VoiceCallReconciler.handleAsr(ev, repo)
        }
    }

    /** 合并语音相关状态，变化时统一协调 */
    suspend fun combineVoiceStates() {
        // combine emits once all four flows have a value, and again on any change. Packing the
        // values into a List lets distinctUntilChanged compare element by element, so an equal
        // tuple does not reconcile twice.
        combine(
            repo.voiceInputState,
            repo.playbackState,
            repo.asrToChatState,
            repo.asrRepo.state
        ) { vs, ps, ac, asr -> listOf(vs, ps, ac, asr) }
            .distinctUntilChanged()
            .collect { (vs, ps, ac, asr) ->
                VoiceCallReconciler.reconcileStates(repo, vs, ps, ac, asr)
            }
    }

    /** 收集时间戳事件并更新语音通话时间 */
    suspend fun collectTimestamps() {
        repo.asrRepo.timestamps.collect { ts ->
            VoiceCallReconciler.updateVoiceTimestamps(repo, ts)
        }
    }

    suspend fun observeSessionAccount() {
        // A reset needs a previous non-null identity that differs from the new one. "u1:t1"
        // followed by "u2:t2", or by null on logout, resets; null followed by "u1:t1" on login
        // does not, and a token change alone does reset.
        var lastIdentity: String? = null
        repo.accountRepo.observeSession().collect { session ->
            val nextIdentity = session?.let { "${it.userId}:${it.token}" }
            if (lastIdentity != null && lastIdentity != nextIdentity) {
                VoiceCallReconciler.resetVoiceCallOwner(repo)
                repo.resetConversationForSessionChange()                // 换账号/登出
            }
            lastIdentity = nextIdentity
        }
    }

    suspend fun observeSessionLanguage() {
        // Seeded with the current language, so a first emission that matches it causes no reset.
        var lastLanguage: String? = UserSessionStore.currentLanguage.code
        UserSessionStore.observeAppLanguage(repo.appContext).distinctUntilChanged().collect { language ->
            if (lastLanguage != language) {
                VoiceCallReconciler.resetVoiceCallOwner(repo)
                repo.resetConversationForSessionChange()                // 切语言
            }
            lastLanguage = language
        }
    }

    /** WebSocket 连接 */
    suspend fun connectSocket() {
        // first() reads only the token present now; a token that arrives later needs another call.
        val token = UserSessionStore.observeUserToken(repo.appContext).first()
        if (token.isNullOrEmpty()) {
            Logger.warn("[ChatRepo] connect skipped: no token")
            return
        }
        val ws = repo.wsClient
        // 已有连接时不重复建立
        if (ws.webSocket == null) {
            val request = Request.Builder()
                .url(chatWsUrl())
                .header("Authorization", token)
                .header("Accept-Language", UserSessionStore.currentLanguage.code)
                .build()
            // Once webSocket is set, later calls skip creation until it is cleared.
            ws.webSocket = ws.client.newWebSocket(request, ws.listener)
            Logger.info("[ChatWS] connect \u2192 " + chatWsUrl())
            repo.connectionState.value = ConnectionState.CONNECTING
        }
    }

    suspend fun loadHistory() { ChatRepository.loadHistory(repo) }

    // The chat socket lives on the API server: https becomes wss and http becomes ws.
    private fun chatWsUrl(): String =
        com.yimengai.bulu.BuildConfig.API_BASE_URL.trimEnd('/').replaceFirst("http", "ws") + "/v1/chat/ws"
}
