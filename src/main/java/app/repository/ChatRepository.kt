/*
 * Keeps one chat conversation for the screens. It merges rows stored in the local database with an
 * in-memory overlay keyed by message id, follows one pending turn at a time, turns chat socket
 * events into text and streamed audio, and reconnects the socket with growing delays. A turn is
 * registered before its message is sent. Each delta, completion or audio chunk is checked against
 * the turn's ids, and the turn is later settled, completed or failed; all three end by taking it
 * under one lock. Storage goes through withLocalCache, which stops all database use once the disk
 * is full or fails, and the app then continues on memory and the socket alone.
 */
package app.repository

import events.EventFlow
import flow.StateFlowWrapper
import android.content.Context
import android.database.sqlite.SQLiteDiskIOException
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteFullException
import android.util.Base64
import com.yimengai.bulu.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.math.min
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.repository.InterruptedTurn
import app.chat.ChatMessageDao
import app.chat2.ChatMessage
import app.chat.ChatMessageEntity
import app.chat.SendOptions
import app.chat.cleanAssistantText
import app.network.dto.ChatHistoryData
import app.network.dto.ChatHistoryItem
import app.playback.AudioSubmitResult
import app.repository.CachedTtsAudio
import app.playback.MiniMaxAudioPlayer
import app.playback.ReplayTicket
import app.realtime.AudioStreamSession
import app.realtime.ChatClient
import app.realtime.ChatStreamEvent
import app.realtime.ConnectionState
import app.realtime.describe
import app.speech.AsrRouting
import app.repository.AsrState
import timber.log.Timber

/**
 * The repository launches its own collectors from init and runs socket and storage work on its IO
 * scope. Many members are internal so that ChatConnector and other helpers in this module can
 * reach the shared state.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ChatRepository(
    private val context: Context,
    internal val wsClient: ChatClient,
    internal val audioPlayer: MiniMaxAudioPlayer,
    internal val asrRepo: AsrRepository,
    private val historyRepo: ChatHistoryRepo,
    internal val localStore: ChatMessageDao,
    internal val accountRepo: AccountRepository,
    private val energyRepo: EnergyRepository
) {

    /**
     * Counts the disconnects since the last Open event and sets the reconnect delay. Open sets it
     * back to zero.
     */
    @Volatile
    private var reconnectAttempts = 0

    /**
     * Holds the pending delayed reconnect. A new disconnect or disconnect() cancels it, so at most
     * one reconnect is ever waiting.
     */
    @Volatile
    private var reconnectJob: Job? = null

    /**
     * Guarded by replayLock. Every reset path in this class sets it to false, and this class never
     * sets it to true.
     */
    @Volatile
    internal var audioReplayPending = false

    /**
     * The wall-clock time of the last non-empty sendMessage call.
     */
    @Volatile
    private var lastSendTimeMillis = 0L

    /** Local id of the assistant message of the turn that is waiting for the server. */
    @Volatile
    internal var pendingTurnId: String? = null

    /** Server message id of the stream bound to the pending turn. */
    @Volatile
    internal var activeMsgId: String? = null

    /**
     * While true, a stream event for the pending turn must carry a client message id, or
     * matchActiveTurn drops it.
     */
    @Volatile
    private var requireClientMsgId = false

    /**
     * The client message id of the user message of the pending turn. It is guarded by stateLock
     * together with pendingTurnId and activeMsgId.
     */
    @Volatile
    private var currentClientMsgId: String? = null

    /**
     * The one audio stream being played. It is read and replaced only inside synchronized(wsLock).
     */
    private var audioStream: AudioStreamSession? = null

    /**
     * Uncaught errors from coroutines on either scope are logged, not thrown. The SupervisorJob
     * keeps one failed child from cancelling its siblings.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + exceptionHandler)

    /**
     * This pattern is used to parse the server's createdAt strings in toEntity.
     */
    internal val timestampFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /** Id of the current server session, -1 while unknown. */
    internal val syncTimestamp = MutableStateFlow(-1L)
    /**
     * Switched off by handleStorageFailure after a disk I/O or disk-full error. Nothing in this
     * class sets it back to true, so from then on storage is skipped for the life of the
     * repository.
     */
    private val localCacheEnabled = MutableStateFlow(true)
    /**
     * The in-memory overlay: rows still streaming, rows not yet stored, or every row once the
     * cache is off. Each write replaces the whole map through update, so collectors only ever see
     * complete snapshots.
     */
    internal val messagesById = MutableStateFlow<Map<String, ChatMessageEntity>>(emptyMap())

    /**
     * transformLatest drops the old database query whenever the session id changes. When a stored
     * row and an in-memory row share an id, the in-memory one wins because it is added last. For
     * example, stored {a:"Hi"} and memory {a:"Hi the"} give a single row reading "Hi the", and the
     * result is sorted by timestamp.
     */
    val messages: Flow<List<ChatMessageEntity>> = syncTimestamp.transformLatest { sessionId ->
        emitAll(
            combine(localStore.observeSession(sessionId), messagesById) { stored, inMemory ->
                (stored.associateBy { it.id } + inMemory).values.sortedBy { it.timestamp }
            }
        )
    }

    /**
     * Set to CONNECTED by the Open event and to DISCONNECTED by the Disconnected event or
     * disconnect(). connectIfDisconnected only checks this value.
     */
    internal val connectionState = MutableStateFlow(ConnectionState.DISCONNECTED)
    val connection: StateFlow<ConnectionState> = connectionState.asStateFlow()

    /**
     * With no replay, an error emitted while no one collects is lost. tryEmit fails instead of
     * suspending once 8 messages are buffered.
     */
    internal val errorEvents = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val errorFlow: SharedFlow<String> = errorEvents.asSharedFlow()

    /**
     * Marks the one TTS replay request in flight. While it is set, shouldAcceptAudio lets through
     * only audio for that replay.
     */
    private val replayTicket = ReplayTicket()
    /**
     * Serialises pruning against itself, so two session changes cannot delete rows at the same
     * time.
     */
    private val syncMutex = Mutex()
    /**
     * Guards pendingTurnId, activeMsgId, requireClientMsgId and currentClientMsgId, so they always
     * change together.
     */
    internal val stateLock = Any()
    /**
     * Guards audioStream and the audio reset. Creating a stream and tearing it down therefore
     * cannot interleave.
     */
    private val wsLock = Any()
    /**
     * Makes loadHistory calls run one after another, so two merges cannot race on the same rows.
     */
    private val historyMutex = Mutex()
    /**
     * Declared here but not used by the code in this class.
     */
    private val persistMutex = Mutex()
    private val replayLock = Any()

    /**
     * Also reused as the voice call's mute flag through voiceCallMuted and setMuted.
     */
    internal val playbackState = MutableStateFlow(false)
    val playback: StateFlow<Boolean> = playbackState.asStateFlow()
    private val listeningState = MutableStateFlow(false)
    val listening: StateFlow<Boolean> = listeningState.asStateFlow()
    /**
     * Holds the time playback became active, or 0 while it is inactive.
     */
    private val turnStartedAt = MutableStateFlow(0L)
    val turnStartedAtFlow: StateFlow<Long> = turnStartedAt.asStateFlow()

    /**
     * When false, recognised speech is not turned into chat messages. setAsrToChatEnabled also
     * cancels recognition that the chat owns.
     */
    internal val asrToChatState = MutableStateFlow(true)

    init {
        // A second scope on the main thread runs the observers that touch UI-facing state. Socket
        // events are instead collected on the IO scope.
        val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + exceptionHandler)
        scope.launch {
            wsClient.events.collect { event ->
                handleEventSafely(event)
            }
        }
        mainScope.launch {
            accountRepo.loggedIn.collect(ChatSessionObserver(kotlin.jvm.internal.Ref.ObjectRef(), this@ChatRepository, 0))
        }
        mainScope.launch {
            // Resolves the session id early, so the messages flow can start reading stored rows
            // before the full history arrives.
            ensureSynced()
        }
        mainScope.launch {
            loadHistory()
        }
        mainScope.launch(Dispatchers.Main) {
            // Recognised speech the chat owns becomes a chat message while chat input is enabled
            // (not the room's, nor a late one after a hang-up); dispatched as below.
            ChatConnector(this@ChatRepository).collectAsrEvents()
        }
        mainScope.launch(Dispatchers.Main) {
            // Barge-in: a partial result stops the reply once its audio has played for 700 ms.
            ChatConnector(this@ChatRepository).collectTimestamps()
        }
        mainScope.launch(Dispatchers.Main) {
            // The voice call's listening follows the call, its mute, the routing and the ASR state;
            // dispatched, so it starts after the flows declared below init exist.
            ChatConnector(this@ChatRepository).combineVoiceStates()
        }
        mainScope.launch {
            // Each time a real session id is known, rows of all other sessions are removed from
            // the store.
            syncTimestamp.collect { sessionId ->
                if (sessionId > 0L) pruneOtherSessions(sessionId)
            }
        }
        mainScope.launch {
            // A language change reconnects the chat socket in the new language.
            val lastLanguage = kotlin.jvm.internal.Ref.ObjectRef<Any?>().apply { element = app.carpet.UserSessionStore.currentLanguage }
            app.carpet.UserSessionStore.getAppLanguage(context).collect(ChatSessionObserver(lastLanguage, this@ChatRepository, 1))
        }
    }

    /**
     * Deletes every stored session except sessionId. It is skipped while a turn is pending, so the
     * rows of a reply still being written are not deleted. Note that the database call here does
     * not go through withLocalCache.
     */
    private suspend fun pruneOtherSessions(sessionId: Long) {
        syncMutex.withLock {
            val hasPendingTurn = synchronized(stateLock) { pendingTurnId != null }
            if (!hasPendingTurn) {
                localStore.deleteOtherSessions(sessionId)
            }
        }
    }

    /**
     * Runs as the job of one AudioStreamSession and feeds its chunks to the player in order. When
     * the stream is reset, the job is cancelled, and the chunks still queued are dropped.
     */
    private suspend fun playAudioStream(stream: AudioStreamSession) {
        try {
            for (event in stream.channel) {
                playAudioChunk(stream, event)
            }
        } catch (e: CancellationException) {
            // the stream was reset, remaining chunks are dropped
        }
    }

    /**
     * Returns the known session id if there is one. Otherwise it asks the server for the latest
     * history with a single item and adopts its session id. It returns null, without setting
     * anything, when the fetch fails.
     */
    internal suspend fun ensureSynced(): Long? {
        val current = syncTimestamp.value
        if (current > 0L) return current
        val latest = historyRepo.fetchHistory(null, 1, true) ?: return null
        val sessionId = latest.sessionId
        syncTimestamp.value = sessionId
        return sessionId
    }

    /**
     * Every socket event passes through here. A storage error that handleStorageFailure accepts is
     * swallowed so that collecting can go on. Any other SQLite error is rethrown, and the
     * exception handler of the scope logs it.
     */
    private suspend fun handleEventSafely(event: ChatStreamEvent) {
        try {
            handleStreamEvent(event)
        } catch (e: SQLiteException) {
            if (!handleStorageFailure("handle " + event.javaClass.simpleName, e)) {
                throw e
            }
        }
    }

    /** Merges server history into the local cache and returns how many rows were written. */
    private suspend fun mergeServerHistory(history: ChatHistoryData): Int {
        // Each server item is handled in one of three ways. If its "s_"-prefixed id is already
        // stored, the row is rewritten only when its session has changed. If the id is not stored
        // but a local row has the same client message id, that row is replaced. Otherwise the item
        // is inserted as a new row.
        var merged = 0
        for (item in history.items) {
            val entity = toEntity(item)
            val existing = localStore.getById(entity.id)
            if (existing != null) {
                if (existing.sessionId != entity.sessionId) {
                    localStore.upsert(entity)
                    merged++
                }
                continue
            }
            // A blank client message id is treated as absent, so it cannot match unrelated rows
            // that also have a blank id.
            val clientMsgId = item.clientMsgId.takeUnless { it.isBlank() }
            val match = if (clientMsgId != null) {
                localStore.findByClientMsgId(entity.sessionId, clientMsgId)
            } else {
                null
            }
            if (match == null) {
                localStore.upsert(entity)
                merged++
                continue
            }
            // An assistant row takes the server-derived id, while a user row keeps its local id.
            // For example, local assistant row "u1" matched by server item 42 becomes "s_42", and
            // "u1" is then deleted.
            val updated = match.copy(
                id = if (item.role == "assistant") entity.id else match.id,
                serverId = item.id,
                role = entity.role,
                type = entity.type,
                content = entity.content,
                extra = entity.extra,
                createdAt = entity.createdAt,
                streaming = false
            )
            // Without this delete, the old local id and the new one would both show the same
            // assistant reply.
            if (updated.id != match.id) {
                localStore.deleteById(match.id)
            }
            localStore.upsert(updated)
            merged++
        }
        return merged
    }

    /**
     * Finishes a turn that was taken away by preemptTurn. A reply with no text yet is removed, and
     * one with text is kept with streaming set to false. After both rows are stored, they are
     * dropped from memory, because the stored copy now shows them.
     */
    internal suspend fun settleInterruptedTurn(turn: InterruptedTurn) {
        val message = messagesById.value[turn.id]
        if (message != null) {
            if (message.content.isBlank()) {
                removeMessages(turn.id)
            } else {
                updateMessage(turn.id) { it.copy(streaming = false) }
            }
        }
        val userMsgId = turn.clientMsgId
        if (userMsgId != null) {
            updateMessage(userMsgId) { it.copy(pending = false) }
        }
        // If the cache is off or fails, saved is false and both rows stay in memory, so they are
        // still shown.
        val saved = withLocalCache("settle interrupted turn") {
            messagesById.value[turn.id]?.let { localStore.upsert(it) }
            userMsgId?.let { id -> messagesById.value[id]?.let { localStore.upsert(it) } }
        }
        if (saved) {
            removeMessages(turn.id, turn.clientMsgId)
        }
    }

    /**
     * Returns true only when the server history was fetched. Offline, it keeps the session id
     * already known; if none is known, it looks for the newest session in the local store.
     */
    internal suspend fun loadHistory(): Boolean = historyMutex.withLock {
        val history = historyRepo.fetchHistory(null, 50, true)
        if (history != null) {
            syncTimestamp.value = history.sessionId
            var localCount = 0
            var merged = 0
            // localCount is read before the merge, so the log shows the count from before the
            // server rows were merged in.
            val cached = withLocalCache("sync server history") {
                localCount = localStore.countBySession(history.sessionId)
                merged = mergeServerHistory(history)
            }
            if (cached) {
                Timber.i(
                    "[ChatRepo] online-first sessionId=" + history.sessionId + " localCount=" + localCount +
                        " serverCount=" + history.items.size + " merged=" + merged
                )
            } else {
                // With the cache off, the server rows are placed in the in-memory overlay instead,
                // so the screen still shows them.
                putMessages(*history.items.map { toEntity(it) }.toTypedArray())
                Timber.w(
                    "[ChatRepo] online history kept in memory sessionId=" + history.sessionId +
                        " count=" + history.items.size
                )
            }
            return@withLock true
        }

        // The fetch failed, but a session id is already known, so its stored rows remain what is
        // shown.
        val sessionId = syncTimestamp.value
        if (sessionId > 0L) {
            var localCount = 0
            val cached = withLocalCache("read offline current session") {
                localCount = localStore.countBySession(sessionId)
            }
            if (cached) {
                Timber.w("[ChatRepo] online history unavailable, keep local sessionId=$sessionId localCount=$localCount")
            } else {
                Timber.w("[ChatRepo] online history unavailable and local cache is disabled sessionId=$sessionId")
            }
            return@withLock false
        }

        var foundSessionId: Long? = null
        var localCount = 0
        val cached = withLocalCache("find offline session") {
            val latest = localStore.latestSessionId()
            foundSessionId = latest
            if (latest != null) {
                // Adopting the stored session id lets the messages flow show that session while
                // offline.
                syncTimestamp.value = latest
                localCount = localStore.countBySession(latest)
            }
        }
        if (!cached) {
            Timber.w("[ChatRepo] online history unavailable and local cache is disabled")
            return@withLock false
        }
        val found = foundSessionId
        if (found != null && found > 0L) {
            Timber.w("[ChatRepo] online history unavailable, fallback local sessionId=$found localCount=$localCount")
        } else {
            Timber.w("[ChatRepo] online history unavailable and local cache is empty")
        }
        false
    }

    /**
     * Prefers the greeting WAV file in the app's files directory and falls back to the copy in the
     * app's assets. It returns null when neither file parses as mono 16-bit PCM.
     */
    fun loadAdoptionGreetingAudio(): CachedTtsAudio? {
        val file = File(File(context.filesDir, "tts"), "adoption_greeting.wav")
        val cached = if (file.exists()) {
            // A file that cannot be read, or that does not parse, counts as missing, so the asset
            // copy is used instead.
            runCatching { file.readBytes() }.getOrNull()?.let { parseWav(it) }
        } else {
            null
        }
        if (cached != null) return cached

        val bundled = runCatching {
            context.assets.open("tts/adoption_greeting.wav").use { it.readBytes() }
        }
        bundled.exceptionOrNull()?.let { error ->
            Timber.e(error, "[ChatRepo] failed to read bundled adoption greeting TTS")
        }
        return bundled.getOrNull()?.let { parseWav(it) }
    }

    fun removeMessages(vararg ids: String?) {
        // Null ids are skipped and duplicate ids are merged, so removeMessages(null, null) does
        // nothing.
        val targetKeySet = ids.filterNotNull().toSet()
        if (targetKeySet.isEmpty()) return

        messagesById.update { current ->
            val filtered = LinkedHashMap(current).apply { keys.removeAll(targetKeySet) }
            // A map left with no entries or with one entry is stored in a compact form; larger
            // maps stay a LinkedHashMap, which keeps insertion order.
            when (filtered.size) {
                0 -> emptyMap()
                1 -> Collections.singletonMap(
                    filtered.keys.first(),
                    filtered.values.first()
                )

                else -> filtered
            }
        }
    }

    /**
     * Plays a message's reply audio again. Any turn in progress is interrupted first. Returns
     * whether the replay was started: for a server replay this means the request was sent; for the
     * greeting it means the local recording was found.
     */
    fun replayMessageTts(msgId: String, content: String, clientMsgId: String): Boolean {
        if (content.isBlank()) return false

        val interruptedTurn = preemptTurn("tts-replay")
        if (interruptedTurn != null) {
            scope.launch {
                settleInterruptedTurn(interruptedTurn)
            }
        }

        // Both the greeting's client id and its local id prefix send the replay to the local
        // recording. Any other message is synthesised again by the server.
        if (clientMsgId != "adoption:greeting:v1" && !msgId.startsWith("local-adoption-greeting-")) {
            synchronized(replayLock) {
                audioReplayPending = false
            }
            // The player is given the whole text, marked as complete, because a replay receives no
            // text deltas.
            audioPlayer.updateText(content, markAsCompleted = true)

            // A new ticket makes audio from earlier replays stale in shouldAcceptAudio.
            val ticket = replayTicket.next()
            Timber.i("[ChatRepo] start TTS replay request=$ticket message=$msgId")
            val sent = wsClient.sendReplay(ticket, content)
            if (!sent) {
                // The ticket is cleared only if no newer replay has taken its place in the
                // meantime.
                replayTicket.clearIf(ticket)
                Timber.w("[ChatRepo] tts_replay send fail (ws not connected?)")
            }
            return sent
        }

        // The adoption greeting is played from the bundled recording instead of the server
        val greeting = loadAdoptionGreetingAudio()
        if (greeting != null) {
            audioPlayer.playLocalPcm(greeting.pcm, greeting.sampleRate, content)
            return true
        }
        Timber.w("[ChatRepo] adoption greeting bundled TTS missing")
        return false
    }

    /**
     * Sends a user message and starts a new turn. Text that is blank after trimming is ignored. A
     * reply still in progress is interrupted at once, and a dropped socket is reconnected.
     */
    fun sendMessage(text: String, options: SendOptions?) {
        val trimmed = text.trim()
        if (trimmed.isEmpty()) return

        lastSendTimeMillis = System.currentTimeMillis()

        val interruptedTurn = preemptTurn("new-message")

        if (connectionState.value == ConnectionState.DISCONNECTED) {
            connectIfDisconnected()
        }

        // The old turn is settled before the new turn is registered. Because preemptTurn has
        // already taken the old turn, late events for it fail matchActiveTurn from this point on.
        scope.launch {
            interruptedTurn?.let { settleInterruptedTurn(it) }
            val clientMsgId = UUID.randomUUID().toString()
            synchronized(stateLock) {
                // The assistant placeholder gets its own id, separate from the user message's
                // client id. activeMsgId is reset so that the first server stream can bind to this
                // turn.
                pendingTurnId = UUID.randomUUID().toString()
                activeMsgId = null
                requireClientMsgId = true
                currentClientMsgId = clientMsgId
            }
            // The turn proper: the user message and the reply placeholder are shown and stored in
            // chat_message, the turn is registered under their ids and the message goes out.
            sendTurnSuspend(null, ChatPrompt(options?.inputModality ?: "text"), trimmed)
        }
    }

    /**
     * Setting the same value twice does nothing. Turning chat input off cancels recognition only
     * when the chat owns the ASR routing and recognition is not idle.
     */
    fun setAsrToChatEnabled(enabled: Boolean) {
        if (asrToChatState.value == enabled) return
        asrToChatState.value = enabled
        Timber.i("[ChatRepo] asrToChatEnabled=$enabled")
        if (!enabled) {
            if (asrRepo.routingOwner.value == AsrRouting.CHAT && asrRepo.state.value != AsrState.IDLE) {
                Timber.i("[ChatRepo] cancel chat-owned ASR before handing routing to room")
                asrRepo.cancel()
            }
        }
    }

    fun setListening(active: Boolean) {
        listeningState.value = active
    }

    /**
     * Repeated active calls keep the first start time. For example, active at t=1000 and again at
     * t=2500 leaves 1000 in place. An inactive call resets the time to 0.
     */
    fun setPlaybackActive(active: Boolean) {
        playbackState.value = active
        if (active && turnStartedAt.value == 0L) {
            turnStartedAt.value = System.currentTimeMillis()
            return
        }
        if (!active) {
            turnStartedAt.value = 0L
        }
    }

    /**
     * The row id is "s_" followed by the server id, which is the id mergeServerHistory looks for.
     * A createdAt that is missing or cannot be parsed falls back to the current time.
     */
    fun toEntity(item: ChatHistoryItem): ChatMessageEntity {
        val timestamp = runCatching {
            timestampFormat.parse(item.createdAt)?.time ?: System.currentTimeMillis()
        }.getOrElse { System.currentTimeMillis() }
        // Only assistant text is cleaned; user text is stored exactly as the server returned it.
        val content = if (item.role == "assistant") cleanAssistantText(item.content) else item.content
        return ChatMessageEntity(
            "s_${item.id}",
            item.sessionId,
            item.id,
            timestamp,
            item.role,
            item.type,
            content,
            item.extra,
            item.clientMsgId,
            item.createdAt,
            timestamp,
            false,
            false
        )
    }

    /**
     * Does nothing when msgId is not in the overlay, so a row already moved to the store is not
     * brought back.
     */
    fun updateMessage(
        msgId: String,
        transform: (ChatMessageEntity) -> ChatMessageEntity
    ) {
        messagesById.update { current ->
            val oldMsg = current[msgId] ?: return@update current

            val newMsg = transform(oldMsg)

            if (current.isEmpty()) {
                Collections.singletonMap(msgId, newMsg)
            } else {
                LinkedHashMap(current).apply { put(msgId, newMsg) }
            }
        }
    }

    /**
     * Later entries win when ids repeat. Rows already present under the same id are replaced.
     */
    fun putMessages(vararg messagesToPut: ChatMessageEntity) {
        if (messagesToPut.isEmpty()) return

        messagesById.update { current ->
            LinkedHashMap(current).apply {
                messagesToPut.forEach { msg ->
                    put(msg.id, msg)
                }
            }
        }
    }

    /**
     * Only a null id clears the replay flag; a non-null id leaves the flag as it is.
     */
    fun releaseAudioStream(msgId: String?) {
        synchronized(replayLock) {
            if (msgId == null) {
                audioReplayPending = false
            }
        }
    }

    /**
     * Handles the server's final text for the pending turn. A stale event is ignored. The turn is
     * taken, so later events are dropped; then the message is finalised and stored, and the energy
     * balance is refreshed.
     */
    suspend fun completeAssistantTurn(
        content: String,
        timestamp: Long,
        msgId: String,
        clientMsgId: String?
    ) {
        // matchActiveTurn checks the ids, and takeTurn claims the turn. takeTurn returns null if
        // another path already claimed the turn between the two calls.
        val turnId = matchActiveTurn(msgId, clientMsgId) ?: return
        val turn = takeTurn(turnId) ?: return
        val userMsgId = turn.clientMsgId

        val text = cleanAssistantText(content)
        // markAsCompleted is false here. This differs from a replay, where the text is marked
        // complete as soon as it is set.
        audioPlayer.updateText(text, markAsCompleted = false)
        // A reply that is blank after cleaning is removed instead of being kept as an empty
        // bubble.
        if (text.isBlank()) {
            removeMessages(turnId)
        } else {
            updateMessage(turnId) { current ->
                current.copy(content = text, timestamp = timestamp, streaming = false)
            }
        }
        if (userMsgId != null) {
            updateMessage(userMsgId) { current ->
                current.copy(pending = false)
            }
        }

        val savedSession = withLocalCache("complete assistant turn") {
            messagesById.value[turnId]?.let { localStore.upsert(it) }
            userMsgId?.let { id -> messagesById.value[id]?.let { localStore.upsert(it) } }
        }
        if (savedSession) {
            removeMessages(turnId, userMsgId)
        }
        // Runs in the background, so finishing the turn does not wait for the energy request.
        scope.launch {
            energyRepo.refresh()
        }
    }

    /**
     * Only checks the state and launches wsClient.connect(). The state changes only when the Open
     * event arrives, so two quick calls can both launch a connect.
     */
    fun connectIfDisconnected() {
        if (connectionState.value != ConnectionState.DISCONNECTED) return
        scope.launch {
            wsClient.connect()
        }
    }

    /** Returns the pending turn id if the stream event belongs to it, null for stale events. */
    fun matchActiveTurn(msgId: String, clientMsgId: String?): String? {
        // For example, with client id "c1" pending and requireClientMsgId set: an event with no
        // client id is dropped, and one with "c2" is dropped. The first event with "c1" and server
        // id m1 binds m1, after which an event with m2 is dropped.
        synchronized(stateLock) {
            val turnId = pendingTurnId ?: return null
            val expectedClientMsgId = currentClientMsgId
            if (requireClientMsgId && expectedClientMsgId != null && clientMsgId == null) {
                Timber.i(
                    "[ChatRepo] drop stale stream event msgId=" + msgId +
                        " missing clientMsgId currentClientMsgId=" + expectedClientMsgId
                )
                return null
            }
            if (expectedClientMsgId != null && clientMsgId != null && clientMsgId != expectedClientMsgId) {
                Timber.i(
                    "[ChatRepo] drop stale stream event msgId=" + msgId + " clientMsgId=" + clientMsgId +
                        " currentClientMsgId=" + expectedClientMsgId
                )
                return null
            }
            val current = activeMsgId
            if (current == null) {
                // The first event that passes binds the turn to its server message id. This
                // happens whether the event is text or audio.
                activeMsgId = msgId
            } else if (current != msgId) {
                Timber.i("[ChatRepo] drop stale stream event msgId=$msgId activeMsgId=$current")
                return null
            }
            return turnId
        }
    }

    /** Clears the pending turn when it matches [expectedId] (or any turn when null) and returns it. */
    fun takeTurn(expectedId: String?): InterruptedTurn? {
        // All four turn fields are cleared under the same lock, so a partly cleared turn is never
        // visible.
        synchronized(stateLock) {
            val turnId = pendingTurnId
            if (turnId != null && (expectedId == null || turnId == expectedId)) {
                val turn = InterruptedTurn(turnId, currentClientMsgId)
                pendingTurnId = null
                activeMsgId = null
                requireClientMsgId = false
                currentClientMsgId = null
                return turn
            }
            return null
        }
    }

    /** Disables the local cache when the database cannot be written; returns whether the error was handled. */
    fun handleStorageFailure(action: String, error: SQLiteException): Boolean {
        // Walks the cause chain. Only disk I/O and disk-full errors count as handled; any other
        // SQLite error returns false so that the caller rethrows it.
        var cause: Throwable? = error
        while (cause != null) {
            if (cause !is SQLiteDiskIOException && cause !is SQLiteFullException) {
                cause = cause.cause
                continue
            }
            // The cache is disabled and the user is told only once. Later matching errors still
            // return true, but without logging or emitting again.
            if (localCacheEnabled.value) {
                localCacheEnabled.value = false
                Timber.e(error, "[ChatRepo] local cache disabled after $action; continue with memory + websocket")
                errorEvents.tryEmit(context.getString(R.string.app_chat_storage_unavailable))
            }
            return true
        }
        return false
    }

    /**
     * Cancelling the waiting reconnect first stops it from reopening the socket after this
     * deliberate close.
     */
    fun disconnect() {
        reconnectJob?.cancel()
        reconnectJob = null
        wsClient.disconnect()
        connectionState.value = ConnectionState.DISCONNECTED
    }

    /**
     * Routes a streamed audio chunk to its stream. A stream is keyed by "clientMsgId:msgId", or by
     * msgId alone, and by the player's generation. A chunk for a different key or generation while
     * another stream is open is dropped.
     */
    suspend fun handleAudioEvent(event: ChatStreamEvent.AudioDelta) {
        val stream = synchronized(wsLock) {
            // Returning from inside synchronized drops the chunk. The check runs under wsLock, so
            // it cannot interleave with a reset.
            if (!shouldAcceptAudio(event.msgId, event.clientMsgId)) return
            val generation = audioPlayer.requestGate.generation
            val key = event.clientMsgId?.let { "$it:${event.msgId}" } ?: event.msgId
            val current = audioStream
            if (current != null) {
                if (current.generation != generation || current.key != key) return
                current
            } else {
                AudioStreamSession(key, generation).also { created ->
                    audioStream = created
                    // The player coroutine is started inside the lock, so any later chunk finds
                    // the stream together with its job.
                    created.job = scope.launch { playAudioStream(created) }
                }
            }
        }
        // The send happens outside the lock because it can suspend, and suspending while holding a
        // monitor would block other threads.
        try {
            stream.channel.send(event)
        } catch (e: CancellationException) {
            // ensureActive rethrows only if this handler itself was cancelled. Otherwise the
            // cancellation came from a stream that was reset, and the chunk is dropped.
            coroutineContext.ensureActive()
        } catch (e: ClosedSendChannelException) {
            // the stream was reset while sending
        }
    }

    suspend fun handleStreamEvent(event: ChatStreamEvent) {
        when (event) {
            is ChatStreamEvent.Open -> {
                connectionState.value = ConnectionState.CONNECTED
                reconnectAttempts = 0
                Timber.i("[ChatRepo] ws connected")
            }

            is ChatStreamEvent.Delta -> {
                // Deltas from a turn that is stale or already taken are ignored.
                val activeMsgId = matchActiveTurn(event.msgId, event.clientMsgId) ?: return
                event.content.trimStart().takeIf { it.isNotEmpty() }?.let { audioPlayer.appendText(it) }
                val current = messagesById.value[activeMsgId]
                if (current != null) {
                    // Leading whitespace is trimmed only from the first text. For example, "
                    // Hello" followed by " world" gives "Hello world".
                    val textToAdd = if (current.content.isEmpty()) event.content.trimStart() else event.content
                    if (textToAdd.isNotEmpty()) {
                        updateMessage(activeMsgId) { current.copy(content = current.content + textToAdd) }
                    }
                }
                // Every delta rewrites the whole row, so a crash keeps the text received so far.
                withLocalCache("append assistant delta") {
                    messagesById.value[activeMsgId]?.let { localStore.upsert(it) }
                }
            }

            is ChatStreamEvent.Completed -> {
                completeAssistantTurn(
                    event.content,
                    event.timestamp,
                    event.msgId,
                    event.clientMsgId
                )
            }

            is ChatStreamEvent.AudioDelta -> {
                handleAudioEvent(event)
            }

            is ChatStreamEvent.Error -> {
                val userMsg = describe(context, event.msgKey, event.code, event.msg)
                // 402 removes both messages of the turn from memory and from the store and
                // refreshes energy. Every other error code keeps the turn, with the error text
                // appended to the reply.
                if (event.code == 402) {
                    errorEvents.tryEmit(userMsg)
                    val turn = takeTurn(null)
                    val userMsgId = turn?.clientMsgId
                    val turnId = turn?.id
                    removeMessages(userMsgId, turnId)
                    scope.launch {
                        userMsgId?.let { localStore.deleteById(it) }
                        turnId?.let { localStore.deleteById(it) }
                        energyRepo.refresh()
                    }
                } else {
                    Timber.w("[ChatRepo] server error: ${event.code} ${event.msg}")
                    failTurn(userMsg)
                }
            }

            is ChatStreamEvent.Disconnected -> {
                connectionState.value = ConnectionState.DISCONNECTED
                Timber.i("[ChatRepo] ws disconnected: ${event.reason} httpCode=${event.httpCode}")
                // The same audio reset as in preemptTurn. Closing the channel and cancelling the
                // job stops playback, and the loop removes any chunks still buffered until the
                // channel reports that it is closed.
                val replay = synchronized(wsLock) {
                    audioPlayer.hardReset()
                    val stream = audioStream
                    if (stream != null) {
                        stream.channel.close()
                        stream.job?.cancel()
                        // drain the chunks that are still buffered
                        while (!stream.channel.tryReceive().isClosed) {
                        }
                    }
                    audioStream = null
                    replayTicket.take()
                }
                synchronized(replayLock) { audioReplayPending = false }
                Timber.i("[ChatRepo] reset audio pipeline reason=ws-disconnected replay=$replay")
                val hadPendingTurn = synchronized(stateLock) { pendingTurnId != null }
                // A turn left waiting when the socket drops is failed, so it does not stay marked
                // as streaming.
                if (hadPendingTurn) {
                    failTurn(context.getString(R.string.app_chat_error_connection_closed))
                }
                // A 401 stops the reconnect loop. The user is told that their login has expired,
                // and no reconnect is scheduled.
                if (event.httpCode == 401) {
                    errorEvents.tryEmit(context.getString(R.string.app_common_error_login_expired))
                    return
                }
                reconnectAttempts += 1
                val attempt = reconnectAttempts
                // The delay doubles with each attempt up to a cap. Attempt 1 waits 2 s, 3 waits 8
                // s, and from attempt 5 onward the 32 s value is capped at 30 s.
                val delayMs = min(
                    30_000L,
                    (1L shl attempt.coerceAtMost(5)) * 1_000L
                )
                Timber.i("[ChatRepo] schedule reconnect attempt=$attempt delay=${delayMs}ms")
                reconnectJob?.cancel()
                reconnectJob = scope.launch {
                    delay(delayMs)
                    connectIfDisconnected()
                }
            }
        }
    }

    /**
     * Does nothing when no turn was pending. Settling is launched, so the caller does not wait for
     * storage.
     */
    fun interruptTurn() {
        val target = preemptTurn("manual-interrupt") ?: return
        scope.launch {
            settleInterruptedTurn(target)
        }
    }

    /**
     * While a replay ticket is active, the current turn is ignored and only the replay's audio
     * passes. Otherwise the turn check runs, and that check can bind activeMsgId.
     */
    fun shouldAcceptAudio(msgId: String, clientMsgId: String?): Boolean {
        val activeReplay = replayTicket.current
        if (activeReplay != null) {
            val matches = replayTicket.matches(msgId)
            if (!matches) {
                Timber.i("[ChatRepo] drop stale replay audio msgId=$msgId activeReplay=$activeReplay")
            }
            return matches
        }
        return matchActiveTurn(msgId, clientMsgId) != null
    }

    /**
     * Takes the pending turn and appends the error to the reply. For example, "Hi" becomes "Hi", a
     * blank line, then "[prefix] message", and an empty reply becomes the bracketed line alone.
     * The rows are then stored in the background.
     */
    fun failTurn(message: String) {
        val turn = takeTurn(null) ?: return
        val turnId = turn.id
        val userMsgId = turn.clientMsgId
        val errorPrefix = context.getString(R.string.app_chat_error_prefix)
        val targetMessage = messagesById.value[turnId]
        if (targetMessage != null) {
            val existing = targetMessage.content
            val content = if (existing.isEmpty()) "[$errorPrefix] $message"
            else "$existing\n\n[$errorPrefix] $message"
            updateMessage(turnId) { it.copy(content = content, streaming = false) }
        }
        if (userMsgId != null) {
            updateMessage(userMsgId) { it.copy(pending = false) }
        }
        scope.launch {
            messagesById.value[turnId]?.let { localStore.upsert(it) }
            userMsgId?.let { id -> messagesById.value[id]?.let { localStore.upsert(it) } }
        }
    }

    /** Runs [block] against the local cache; returns false when the cache is disabled or just failed. */
    suspend fun withLocalCache(action: String, block: suspend () -> Unit): Boolean {
        if (!localCacheEnabled.value) return false
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: SQLiteException) {
            if (!handleStorageFailure(action, e)) {
                throw e
            }
            return false
        }
        return true
    }

    /** Merges the server history into the local cache; returns how many rows were merged. */
    internal suspend fun mergeHistory(history: ChatHistoryData): Int = mergeServerHistory(history)

    /** The application context (strings, preferences). */
    internal val appContext: Context get() = context

    /** Handles one chat socket event as the repository's own collector does. */
    internal suspend fun handleEvent(event: ChatStreamEvent) = handleEventSafely(event)

    /** Whether the pending turn's server events must carry its client message id. */
    internal var turnHasClientMsgId: Boolean
        get() = requireClientMsgId
        set(value) {
            // Writes the same field that matchActiveTurn reads.
            requireClientMsgId = value
        }

    /** The client message id of the pending turn. */
    internal var pendingClientMsgId: String?
        get() = currentClientMsgId
        set(value) {
            // Writes the same field that takeTurn puts into the interrupted turn.
            currentClientMsgId = value
        }

    /** Stops all audio, takes the pending turn and asks the server to interrupt it. */
    fun preemptTurn(reason: String): InterruptedTurn? {
        // The audio reset and the turn take happen in one block under wsLock, so no chunk can
        // start a new stream between them.
        val (replay, turn) = synchronized(wsLock) {
            audioPlayer.hardReset()
            val stream = audioStream
            if (stream != null) {
                stream.channel.close()
                stream.job?.cancel()
                // drain the chunks that are still buffered
                while (!stream.channel.tryReceive().isClosed) {
                }
            }
            audioStream = null
            // Both the replay ticket and the turn are cleared. This makes all audio and text
            // already on its way stale.
            replayTicket.take() to takeTurn(null)
        }
        synchronized(replayLock) {
            audioReplayPending = false
        }
        // The interrupt is sent even when no turn or replay was active. Its result is only logged.
        val interrupted = wsClient.sendInterrupt()
        Timber.i("[ChatRepo] preempt reason=$reason replay=$replay turn=${turn?.id} wsInterrupt=$interrupted")
        return turn
    }

    /**
     * Submits one decoded chunk to the player and, on the final event, finishes the stream. A
     * STALE chunk ends here without finishing.
     */
    suspend fun playAudioChunk(stream: AudioStreamSession, event: ChatStreamEvent.AudioDelta) {
        val requestId = stream.key
        val generation = stream.generation
        // An empty audio payload skips the submit, but a final event with no audio still closes
        // the stream.
        if (event.audioB64.isNotEmpty()) {
            val pcm = try {
                Base64.decode(event.audioB64, Base64.DEFAULT)
            } catch (e: IllegalArgumentException) {
                Timber.e(e, "[ChatRepo] base64 decode fail msgId=${event.msgId}")
                // Bad base64 rejects the whole stream in the player, not just this chunk.
                audioPlayer.rejectStream(requestId, generation, "base64-decode")
                releaseAudioStream(event.msgId)
                return
            }
            when (audioPlayer.submitChunk(pcm, event.sampleRate, requestId, event.seq, generation, null)) {
                AudioSubmitResult.ACCEPTED -> synchronized(replayLock) {}
                AudioSubmitResult.STALE -> return
                AudioSubmitResult.REJECTED -> {
                    releaseAudioStream(event.msgId)
                    return
                }
            }
        }
        // Only the event marked final carries the sequence number and duration used to close the
        // stream.
        if (!event.isFinal) return
        when (audioPlayer.finishStream(requestId, event.seq, event.durationMs, event.format, generation)) {
            AudioSubmitResult.ACCEPTED -> synchronized(replayLock) {}
            AudioSubmitResult.STALE -> Unit
            AudioSubmitResult.REJECTED -> releaseAudioStream(event.msgId)
        }
    }

    // The names the chat, voice-call and floating screens use.

    /** The shown messages as chat items; rows the mapper drops (blank finished replies) are left out. */
    @JvmField
    val pendingEvents: EventFlow<List<ChatMessage>> =
        EventFlow(messages.map { list -> list.mapNotNull { ChatMessageMapper().invoke(it) as ChatMessage? } })

    /** Whether the voice call listens continuously for chat input. */
    internal val voiceInputState = MutableStateFlow(false)

    /**
     * Wraps the read-only view of voiceInputState for callers that cannot collect a Kotlin flow
     * directly.
     */
    @JvmField
    val voiceInputFlow: StateFlowWrapper<Boolean> = StateFlowWrapper(voiceInputState.asStateFlow())

    /** Whether the voice call's microphone is muted: the call's mute sets [playbackState]. */
    internal val voiceCallMuted: StateFlow<Boolean> get() = playbackState

    /**
     * Mirrors playback, which is driven by both setPlaybackActive and setMuted.
     */
    @JvmField
    val playbackFlow: StateFlowWrapper<Boolean> = StateFlowWrapper(playback)

    /**
     * The same flow as turnStartedAtFlow under the name the screens use.
     */
    @JvmField
    val turnStartedFlow: StateFlow<Long> = turnStartedAtFlow

    /**
     * The same flow as errorFlow under the name the screens use.
     */
    val errors: SharedFlow<String> get() = errorFlow

    /** Starts the voice call or ends it; the reconciler (combineVoiceStates) starts and stops its listening. */
    fun setVoiceInputActive(active: Boolean) {
        // Only sets the flag; the voice call's listening follows it.
        voiceInputState.value = active
    }

    /**
     * Same as setVoiceInputActive.
     */
    fun setInCall(active: Boolean) = setVoiceInputActive(active)

    /** The floating window's names: the voice call, and the chat's listening flag. */
    fun setVoiceCallActive(active: Boolean) = setVoiceInputActive(active)

    /**
     * Only sets the listening flag; it starts no recognition itself.
     */
    fun setInputActive(active: Boolean) = setListening(active)

    /** Muting stops recognition; unmuting resumes it while the call is active (the reconciler's work). */
    fun setMuted(muted: Boolean) = setPlaybackState(muted)

    /** Ends the voice call: recognition stops and the reply in progress is interrupted. */
    fun hangUp() {
        // Turning voice input off first keeps new recognised speech from starting a turn while the
        // reply is interrupted.
        setVoiceInputActive(false)
        interruptTurn()
    }

    /**
     * Also used by setMuted, so muting sets playback to active and records a turn start time.
     */
    fun setPlaybackState(active: Boolean) = setPlaybackActive(active)

    /**
     * Auto-play uses the same flag and start time as playback.
     */
    fun setAutoPlay(enabled: Boolean) = setPlaybackActive(enabled)

    /**
     * Auto-listen uses the same flag as setListening.
     */
    fun setAutoListen(enabled: Boolean) = setListening(enabled)

    /** Stops the audio that is playing. */
    fun stopPlayback() {
        // Stops only the player. Unlike preemptTurn, it does not clear the audio stream, the
        // replay ticket or the turn.
        audioPlayer.hardReset()
    }

    /** Stops the reply in progress (audio and text). */
    /** Re-entry of the Java frame [StorageGuardContinuation]. */
    fun runWithStorageGuard(operation: String?, block: (suspend () -> Unit)?, frame: StorageGuardContinuation): Any? =
        runFrame(frame) { runWithStorageGuard(operation!!, block!!) }

    /** Re-entry of the Java frame [FriendSearchContinuation]: friends are searched by RoomRepository. */
    @Suppress("UNUSED_PARAMETER")
    fun searchFriend(uid: String?, userId: Long, phone: String?, query: String?, frame: FriendSearchContinuation): Any? =
        noFrameTarget("ChatRepository.searchFriend")

    /**
     * Same as interruptTurn: stops the audio and text and tells the server to interrupt.
     */
    fun stopConversation() = interruptTurn()

    /** Plays a message's reply audio again. */
    fun resendMessage(msgId: String, content: String, clientMsgId: String): Boolean =
        replayMessageTts(msgId, content, clientMsgId)

    /**
     * Static entry points forward to the instance methods. The WAV helpers below work only on byte
     * arrays.
     */
    companion object {
        /** Re-entry of the Java frame [AvatarContinuation]. */
        @JvmStatic
        fun handleEventSafely(repository: ChatRepository, event: ChatStreamEvent?, frame: AvatarContinuation): Any? =
            runFrame(frame) { repository.handleEventSafely(event!!) }

        /** The same handling for a Java flow collector, which passes its own continuation. */
        @JvmStatic
        suspend fun handleEventSafely(repository: ChatRepository, event: ChatStreamEvent): Any? {
            repository.handleEventSafely(event)
            // The Unit result lets a caller that expects a value treat the event as handled.
            return Unit
        }

        /** Re-entry of the Java frame [CheckinContinuation]. */
        @JvmStatic
        fun fetchSessionId(repository: ChatRepository, frame: CheckinContinuation): Any? =
            runFrame(frame) { repository.fetchSessionId() }

        /** Re-entry of the Java frame [IteratingContinuation]. */
        @JvmStatic
        fun syncMessages(repository: ChatRepository, history: app.network.dto.ChatHistoryData?, frame: IteratingContinuation): Any? =
            runFrame(frame) { repository.syncMessages(history!!) }

        /** Re-entry of the Java frame [RoomLoadContinuation]; the time argument is not used. */
        @JvmStatic
        fun ensureSynced(repository: ChatRepository, @Suppress("UNUSED_PARAMETER") since: Long, frame: RoomLoadContinuation): Any? =
            runFrame(frame) { repository.ensureSynced() }

        /** Re-entry of the Java frame [SettleInterruptedTurnContinuation]. */
        @JvmStatic
        fun settleInterruptedTurn(repository: ChatRepository, turn: InterruptedTurn?, frame: SettleInterruptedTurnContinuation): Any? =
            runFrame(frame) { repository.settleInterruptedTurn(turn!!) }

        /** Re-entry of the Java frame [ShopContinuation]. */
        @JvmStatic
        fun loadHistory(repository: ChatRepository, frame: ShopContinuation): Any? =
            runFrame(frame) { repository.loadHistory() }

        /** Re-entry of the Java frame [ShopLoadContinuation2]: no Kotlin function collects commands. */
        @JvmStatic
        fun collectCommands(@Suppress("UNUSED_PARAMETER") repository: ChatRepository, @Suppress("UNUSED_PARAMETER") source: Any?, @Suppress("UNUSED_PARAMETER") frame: ShopLoadContinuation2): Any? =
            noFrameTarget("ChatRepository.collectCommands")


        /** Parses a mono 16-bit PCM WAV file; returns null for any other layout. */
        fun parseWav(bytes: ByteArray): CachedTtsAudio? {
            // 44 bytes is the size of the smallest header: RIFF, fmt and data chunk headers with a
            // 16-byte fmt body.
            if (bytes.size < 44) return null
            // Chunks start at offset 12, after the RIFF tag, its size field and the WAVE tag.
            if (readTag(bytes, 0) != "RIFF" || readTag(bytes, 8) != "WAVE") return null
            var audioFormat = 0
            var bitsPerSample = 0
            var sampleRate = 0
            var data: ByteArray? = null
            var channels = 0
            var offset = 12
            // Each pass reads one chunk header of 8 bytes and its body. The loop ends when no
            // whole header fits, and only then are the collected values checked.
            while (true) {
                val bodyStart = offset + 8
                if (bodyStart > bytes.size) {
                    // Only PCM (format 1), mono, 16-bit data with a positive rate and at least one
                    // byte is accepted. A missing fmt or data chunk leaves zeros or null here and
                    // is rejected.
                    if (data == null || audioFormat != 1 || channels != 1 || bitsPerSample != 16 ||
                        data.isEmpty() || sampleRate <= 0
                    ) {
                        return null
                    }
                    return CachedTtsAudio(data, sampleRate)
                }
                val chunkId = readTag(bytes, offset)
                val chunkSize = readLe32(bytes, offset + 4)
                // readLe32 returns sizes of 2^31 bytes or more as negative numbers, so such a
                // chunk is rejected instead of wrapping around.
                if (chunkSize < 0) return null
                val bodyEnd = bodyStart + chunkSize
                // A chunk that claims to run past the end of the file makes the whole file
                // invalid.
                if (bodyEnd > bytes.size) return null
                if (chunkId == "fmt ") {
                    // The fmt fields sit at fixed offsets from the chunk start: format at 8,
                    // channels at 10, rate at 12 and bits per sample at 22.
                    audioFormat = readLe16(bytes, bodyStart)
                    channels = readLe16(bytes, offset + 10)
                    sampleRate = readLe32(bytes, offset + 12)
                    bitsPerSample = readLe16(bytes, offset + 22)
                } else if (chunkId == "data") {
                    // A later data chunk replaces an earlier one, so the last data chunk in the
                    // file wins.
                    data = bytes.copyOfRange(bodyStart, bodyEnd)
                }
                // chunks are padded to an even size
                offset = (chunkSize and 1) + bodyEnd
            }
        }

        // An out-of-range read yields a string that matches no tag, so parseWav rejects the file
        // instead of throwing.
        fun readTag(bytes: ByteArray, offset: Int): String {
            if (offset >= 0 && offset + 4 <= bytes.size) {
                return String(bytes, offset, 4, Charsets.US_ASCII)
            }
            return ""
        }

        // Reads two bytes little-endian, unsigned. For example, bytes 0x44 0xAC give 0xAC44 =
        // 44100. An out-of-range read returns 0.
        fun readLe16(bytes: ByteArray, offset: Int): Int {
            if (offset + 2 > bytes.size) return 0
            val low = bytes[offset].toInt() and 0xff
            return ((bytes[offset + 1].toInt() and 0xff) shl 8) or low
        }

        // Reads four bytes little-endian. The top byte is shifted into the sign bit, so values of
        // 2^31 or more come out negative. An out-of-range read returns 0.
        fun readLe32(bytes: ByteArray, offset: Int): Int {
            if (offset + 4 > bytes.size) return 0
            val low = (bytes[offset].toInt() and 0xff) or
                ((bytes[offset + 1].toInt() and 0xff) shl 8) or
                ((bytes[offset + 2].toInt() and 0xff) shl 16)
            return ((bytes[offset + 3].toInt() and 0xff) shl 24) or low
        }
    }
}
