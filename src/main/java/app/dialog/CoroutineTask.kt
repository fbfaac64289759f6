/*
 * Runs one of many unrelated suspend jobs behind a single suspend-function type, picked by the
 * integer kind: dialog and fragment UI actions, room view-model actions, flow forwarding, a Room
 * transaction check, DataStore actor and write steps, and saves to UserSessionStore. A caller
 * builds a task with kind, arg and an optional receiver. Each invoke first takes a copy through
 * create, which may replace the receiver with the invoked value, and then runs the matching branch
 * of invokeSuspend. The private helpers and WriteTransform serve single kinds. The file-level
 * suppression lets the DataStore and Room branches call those libraries' internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.dialog

import android.content.Context
import app.dialog.PlayerRetry as b_2
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDelegate
import kotlin.NoWhenBranchMatchedException as j
import androidx.core.os.LocaleListCompat
import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import androidx.datastore.core.Message
import androidx.datastore.core.ReadException
import androidx.datastore.core.SimpleActor
import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LiveDataScope
import androidx.room.TransactionElement
import app.carpet.AppLanguage
import app.carpet.FloatingWindowProps
import app.carpet.StringPreferenceEdit
import app.carpet.UserSessionStore
import app.common.RetryRule
import app.log.AppLogger
import app.model.FriendCandidate
import app.model.FriendRequest
import app.model.id
import app.model.RoomCommand
import app.model.RoomRequest
import app.repository.FriendRequestCall
import app.repository.FriendUserCall
import app.repository.UserAvatarSelection
import app.room.RoomEntryReason
import app.room.RoomMode
import app.room.RoomRequestCall
import app.room.RoomSessionTask
import app.room.RoomViewModel
import app.room.copy
import app.room.runWithRetry
import app.shell.FlowRelay
import app.shell.PlayerResumeTask
import app.shell.PlayerRetryCallback
import app.unity.UnityRuntime
import com.hjq.toast.Toaster
import com.ixtabex.carpet.ui.MainShellActivity
import com.ixtabex.carpet.ui.module.HomeFragment
import com.ixtabex.carpet.ui.module.MyFragment
import com.ixtabex.carpet.ui.module.MyProfileFragment
import com.unity3d.player.EmbeddedUnityPlayer
import com.yimengai.bulu.R
import androidx.datastore.core.InitializerApi
import androidx.datastore.core.UnInitialized as InvalidState
import androidx.datastore.core.UnInitialized as PendingState
import app.dialog.WriteTransform
import androidx.room.TriggerBasedInvalidationTracker as InvalidationChecker
import androidx.datastore.core.DataMigrationInitializer.Companion as MigrationRunner
import androidx.datastore.core.ReadScope
import androidx.datastore.core.WriteScope
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.dialog.SuspendTask as PreferenceEdit
import app.dialog.FlowOperatorCollector as ForwardingCollector
import kotlin.coroutines.CoroutineContext

/**
 * Suspend task selected by [kind]; [arg] and [receiver] hold the values it works on.
 */
class CoroutineTask(
    private val kind: Int,
    private val arg: Any?,
    private var receiver: Any? = null
) : suspend (Any?) -> Any? {
    /**
     * Kind 29 holds the transform as arg and receives its receiver at invoke time. Invoking it
     * with MutablePreferences runs the transform on them through the else branch and freezes the
     * result.
     */
    constructor(transform: suspend (Any?) -> Any?) : this(29, transform)

    /**
     * Kind 19 is not one of the kinds that take the input, so create keeps the block as receiver.
     * Invoking it runs block(data.value) and ignores the input.
     */
    constructor(block: suspend (Any?) -> Any?, data: Data<*>) : this(19, data, block)

    /**
     * Kind 24 also keeps its block across create and passes it the captured read scope, ignoring
     * the input.
     */
    constructor(block: suspend (Any?) -> Any?, scope: StorageReadScope) : this(24, scope, block)

    /** The Java callers' order: the receiver first, then the argument, an unused continuation and the kind. */
    constructor(receiver: Any?, arg: Any?, @Suppress("UNUSED_PARAMETER") continuation: Any?, kind: Int) : this(kind, arg, receiver)

    /**
     * Every call runs on a fresh copy built by create, so invoking never changes this instance's
     * receiver.
     */
    override suspend fun invoke(input: Any?): Any? = create(input).invokeSuspend()

    // Some kinds work on the value they are invoked with, the others on the captured receiver.
    fun create(input: Any?): CoroutineTask = when (kind) {
        // Kinds 3 and 21 need only arg, so the copy's receiver is null.
        3, 21 -> CoroutineTask(kind, arg)
        // In these kinds the invocation value becomes the receiver. For example, kind 13 emits it,
        // kind 15 checks it as the coroutine scope and kind 17 runs migrations against it.
        9, 10, 11, 12, 13, 15, 17, 20, 29 -> CoroutineTask(kind, arg, input)
        else -> CoroutineTask(kind, arg, receiver)
    }

    /**
     * Each branch casts arg and receiver to the types its kind expects. A task built with
     * mismatched values fails here with a ClassCastException, not when it is constructed.
     */
    private suspend fun invokeSuspend(): Any? = when (kind) {
        0 -> {
            val dialog = receiver as EditUsernameDialog
            // Cancellation is rethrown so the coroutine still stops. Any other exception is logged
            // and counts as a failed rename.
            val success = try {
                dialog.accountRepository.updateUsername(arg as String)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.tree.error(e, "[EditUserDialog] Failed to edit user dialog")
                false
            }
            // On success the confirm callback runs before the dialog is dismissed. On failure the
            // dialog stays open and a toast reports the failure.
            if (success) {
                dialog.onConfirm.invoke()
                dialog.dismiss()
            } else {
                Toaster.show(dialog.requireContext().getString(R.string.app_main_dialog_edit_username_failed))
            }
            Unit
        }
        1 -> {
            val dialog = receiver as LoginDialogFragment
            // Failures are handled the same way as in kind 0. Here both outcomes show a toast, and
            // the sent flag picks which string it shows.
            val sent = try {
                dialog.accountRepository.requestSmsCode(arg as String)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.tree.error(e, "[LoginDialog] Failed to get SMS code.")
                false
            }
            if (!sent) {
                Toaster.show(dialog.requireContext().getString(R.string.app_main_dialog_login_error_failed_get_verification_code))
            } else {
                Toaster.show(dialog.requireContext().getString(R.string.app_main_dialog_login_button_retrieved))
            }
            Unit
        }
        2 -> {
            // Kind 2: the receiver is the activity and arg is the home fragment that receives the
            // player view.
            val activity = receiver as MainShellActivity
            val fragment = arg as HomeFragment
            // The activity's home-player getter goes through PlayerRetry. An empty result becomes
            // null and leads to the placeholder branch further down.
            val player = b_2.t(3, activity::obtainHomeUnityPlayer, PlayerRetryCallback(1, null, 0))
                .getOrNull() as EmbeddedUnityPlayer?
            if (player != null) {
                // A view can have only one parent, so the player is detached from any earlier
                // container before addView. The container is also emptied so the player is its
                // only child.
                fragment.unityPlayer = player
                (player.parent as? ViewGroup)?.removeView(player)
                fragment.binding!!.unityContainer.removeAllViews()
                // A width and height of -1 are MATCH_PARENT, so the player fills the container.
                fragment.binding!!.unityContainer.addView(player, FrameLayout.LayoutParams(-1, -1))
                fragment.binding!!.placeholderView.visibility = View.GONE
                fragment.binding!!.reloadButton.isEnabled = true
                // Lifecycle states are ordered, so a resumed fragment passes both checks. The
                // player then gets onHostStart followed by onHostResume, which matches the host's
                // current state.
                val lifecycleState = fragment.viewLifecycleOwner.lifecycle.currentState
                if (lifecycleState >= Lifecycle.State.STARTED) {
                    player.onHostStart()
                }
                if (lifecycleState >= Lifecycle.State.RESUMED) {
                    player.onHostResume()
                    fragment.binding!!.unityContainer.post(PlayerResumeTask(activity, 0))
                }
                // The roomStarted flag makes the room startup below run once per fragment, even if
                // a player is attached again later.
                if (fragment.unityPlayer != null && !fragment.roomStarted) {
                    fragment.roomStarted = true
                    val viewModel = fragment.roomViewModel
                    viewModel.homeShown = true
                    viewModel.sceneBridge.setPaused(false)
                    // If the runtime is not ready, the room steps are skipped while roomStarted
                    // stays true.
                    if (UnityRuntime.isReady) {
                        val state = viewModel.mutableUiState.value
                        val roomId = state.roomId
                        val sessionId = state.sessionId
                        // Reusing a warm session needs hasSession plus a non-blank room id and
                        // session id. For example, hasSession with a blank roomId falls through to
                        // the later branches.
                        if (state.hasSession && !roomId.isNullOrBlank() && !sessionId.isNullOrBlank()) {
                            AppLogger.tree.info("[RoomViewModel] home shown: reuse warm room session")
                            viewModel.roomSession.attach(roomId, sessionId)
                            viewModel.roomSession.isWarm = true
                            val petRepository = viewModel.petRepository
                            val pending = petRepository.localStore.pendingAppearance.value
                            // A pending appearance is used up here: the view model's pending
                            // fields are cleared. It is then applied directly if it belongs to the
                            // current pet, or synced if it belongs to another pet.
                            if (pending != null) {
                                viewModel.pendingPetId = null
                                viewModel.pendingPetAppearance = null
                                if (pending.petId == viewModel.currentPetId) {
                                    petRepository.applyAppearance(pending.appearance)
                                } else {
                                    AppLogger.tree.info("[RoomViewModel] warm room resume: sync pending pet appearance")
                                    viewModel.syncPetAppearance(pending)
                                }
                            }
                            // A load starts only when there is no connection and no active load
                            // job, so this path never starts a second concurrent load.
                            if (viewModel.roomClient.connection == null) {
                                val loadJob = viewModel.loadJob
                                if (loadJob == null || !loadJob.isActive) {
                                    viewModel.roomLoaded = false
                                    viewModel.loadJob = viewModel.viewModelScope.launch(
                                        block = RoomSessionTask(viewModel, roomId, null, 1)
                                    )
                                }
                            }
                            if (state.autoRefresh) {
                                // The old refresh job is cancelled before a new one is launched,
                                // so at most one refresh job started here is active.
                                viewModel.refreshJob?.cancel()
                                viewModel.refreshJob = viewModel.viewModelScope.launch(
                                    block = RoomSessionTask(viewModel, roomId, null, 5)
                                )
                            }
                            viewModel.onRoomResumed()
                        } else if (!state.isRoomInitialized &&
                            (viewModel.initJob?.isActive == true || !viewModel.pendingRoomId.isNullOrBlank())
                        ) {
                            // An initialization that is already running, or a queued pending room
                            // id, is left to finish rather than entering the room again.
                            AppLogger.tree.info("[RoomViewModel] home shown: continue pending room initialization")
                        } else {
                            // The room is hidden and then entered again. A VISIT-mode state
                            // re-enters the visited room id as SESSION_RESUME; any other mode
                            // enters the own room with a null id.
                            viewModel.mutableUiState.update { it.copy(roomVisible = false) }
                            val visitRoomId = if (state.roomMode == RoomMode.VISIT) state.roomId else null
                            viewModel.enterRoom(
                                visitRoomId,
                                if (visitRoomId == null) RoomEntryReason.OWN_ROOM else RoomEntryReason.SESSION_RESUME,
                                false
                            )
                        }
                    }
                    // Home visibility is reported after the startup steps, whichever branch was
                    // taken.
                    if (fragment.isHomeVisible()) {
                        fragment.roomViewModel.setHomeVisible(true)
                    }
                }
            } else {
                // Without a player, the loading indicator is turned off and the placeholder is
                // shown. The reload button is still enabled so another attempt can be made.
                activity.showUnityLoading(false)
                fragment.binding!!.placeholderView.visibility = View.VISIBLE
                fragment.binding!!.reloadButton.isEnabled = true
            }
            Unit
        }
        3 -> {
            // Kind 3 uses only arg, because create drops both the invocation value and the
            // receiver for it.
            val fragment = arg as MyFragment
            fragment.applyStatus(fragment.viewModel.checkStatus())
            Unit
        }
        4 -> {
            val fragment = receiver as MyProfileFragment
            val context = fragment.requireContext()
            val language = arg as AppLanguage
            // The language is stored in memory first; the locale list below reads it back from
            // UserSessionStore.
            UserSessionStore.appLanguage = language
            // The kind 25 save runs in the store's own scope with the language and context.
            // Calling join waits for that write, so locales are applied and the app restarted only
            // after the save ends.
            UserSessionStore.scope.launch { CoroutineTask(25, language, context).invoke(this) }.join()
            val locales = LocaleListCompat.forLanguageTags(UserSessionStore.appLanguage.tag)
            AppCompatDelegate.setApplicationLocales(locales)
            val activity = fragment.requireActivity()
            // If the package has no launch intent, the new locales are applied but the app does
            // not restart.
            val launchIntent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
            if (launchIntent != null) {
                launchIntent.addFlags(335577088)
                activity.startActivity(launchIntent)
                // finishAffinity closes this task's activities after the fresh launch has been
                // started.
                activity.finishAffinity()
            }
            Unit
        }
        5 -> {
            (receiver as RoomViewModel).handleCommand(arg as RoomCommand)
            Unit
        }
        6 -> {
            val request = arg as FriendRequest
            val viewModel = receiver as RoomViewModel
            val uiState = viewModel.mutableUiState
            // processingRequestId marks the request as busy during the call, and any old toast is
            // cleared. The next update resets the marker whatever the result.
            uiState.update { it.copy(processingRequestId = request.id, toastMessage = null) }
            val friendRepository = viewModel.friendRepository
            // A null result means the rejection failed and selects the failure toast text.
            val result = friendRepository.execute(
                "reject friend request",
                FriendRequestCall(friendRepository, request.id, null, 1)
            ) as FriendRequest?
            uiState.update {
                it.copy(
                    processingRequestId = null,
                    toastMessage = if (result == null) "\u5904\u7406\u7533\u8bf7\u5931\u8d25" else "\u5df2\u62d2\u7edd\u597d\u53cb\u7533\u8bf7"
                )
            }
            // Friend state and the request list are reloaded after both success and failure.
            viewModel.refreshFriendState()
            viewModel.reloadFriendRequests()
            Unit
        }
        7 -> {
            // Kind 7 runs the room request call under runWithRetry with RetryRule(9) and drops its
            // result.
            runWithRetry(RetryRule(9), RoomRequestCall(receiver as RoomViewModel, arg as RoomRequest, null, 0))
            Unit
        }
        8 -> {
            val candidate = arg as FriendCandidate
            val viewModel = receiver as RoomViewModel
            // sendingRequestUserId marks the candidate as in flight until the final update clears
            // it.
            viewModel.mutableUiState.update { it.copy(sendingRequestUserId = candidate.userId, toastMessage = null) }
            val friendRepository = viewModel.friendRepository
            val result = friendRepository.execute(
                "send friend request",
                FriendUserCall(friendRepository, candidate.userId, null, 1)
            ) as FriendRequest?
            viewModel.mutableUiState.update { state ->
                val sent = result != null
                val message = if (sent) "\u597d\u53cb\u7533\u8bf7\u5df2\u53d1\u9001" else "\u597d\u53cb\u7533\u8bf7\u53d1\u9001\u5931\u8d25"
                // The 0L fallback applies only when result is null, and in that case no list is
                // changed. So the lists only ever receive a real request id.
                val requestId = result?.id ?: 0L
                // On success the user id is added to sentRequestUserIds, and all three user lists
                // are marked with that id. On failure all four fields keep their old values and
                // only the toast and the in-flight marker change.
                state.copy(
                    sentRequestUserIds = if (sent) state.sentRequestUserIds + candidate.userId else state.sentRequestUserIds,
                    recommendedUsers = if (sent) viewModel.markRequestSent(state.recommendedUsers, candidate.userId, requestId) else state.recommendedUsers,
                    visitors = if (sent) viewModel.markRequestSent(state.visitors, candidate.userId, requestId) else state.visitors,
                    searchResults = if (sent) viewModel.markRequestSent(state.searchResults, candidate.userId, requestId) else state.searchResults,
                    sendingRequestUserId = null,
                    toastMessage = message
                )
            }
            viewModel.refreshFriendState()
            Unit
        }
        // Kind 9 collects the upstream into a FlowRelay wrapped around the producer scope passed
        // in at invoke time.
        9 -> {
            (arg as Flow<Any?>).collect(FlowRelay(1, receiver as ProducerScope<Any?>))
            Unit
        }
        10 -> {
            // Collecting a SharedFlow never completes normally, so this branch ends only by
            // cancellation or an exception. Each invocation gets a fresh BooleanRef.
            val collector = receiver as FlowCollector<Any?>
            (arg as SharedFlow<Any?>).collect(ForwardingCollector(Ref.BooleanRef(), collector, 5))
        }
        // send suspends while the channel is full, so the upstream is paced by whoever reads from
        // the producer.
        11 -> {
            (arg as Flow<Any?>).collect { (receiver as ProducerScope<Any?>).send(it) }
            Unit
        }
        // The flow is collected straight into the collector passed in at invoke time, with no
        // wrapper.
        12 -> {
            (arg as Flow<Any?>).collect(receiver as FlowCollector<Any?>)
            Unit
        }
        // Kind 13 emits the invocation value itself to the collector held in arg.
        13 -> {
            (arg as FlowCollector<Any?>).emit(receiver)
            Unit
        }
        // Kind 14 keeps its captured flow as receiver and relays values into the LiveDataScope
        // held in arg.
        14 -> {
            (receiver as Flow<Any?>).collect(FlowRelay(3, arg as y0_2))
            Unit
        }
        15 -> {
            // Precondition: the scope this task is invoked with must carry a TransactionElement,
            // or the block never runs.
            if ((receiver as CoroutineScope).coroutineContext[TransactionElement] == null) {
                throw IllegalStateException("Expected a TransactionElement in the CoroutineContext but none was found.")
            }
            (arg as suspend () -> Any?).invoke()
        }
        16 -> {
            // Kind 16: arg is the completion callback and the receiver is the tracker.
            val onRefreshCompleted = arg as () -> Unit
            // The finally block calls the callback whether the check returns, throws or is
            // cancelled. The returned table set is discarded.
            try {
                (receiver as InvalidationChecker).checkInvalidatedTables() as Set<*>
            } finally {
                onRefreshCompleted()
            }
            Unit
        }
        17 -> {
            // Kind 17 runs the migration list from arg against the initializer scope it was
            // invoked with.
            MigrationRunner.runMigrations(arg as List<*>, receiver as InitializerScope)
            Unit
        }
        18 -> {
            val update = arg as Message.Update<Any?>
            val dataStore = receiver as DataStoreImpl<Any?>
            // Kind 18 handles a queued update according to the cache state. When data is already
            // cached, the transform is written at once under the coordinator lock.
            when (val state = dataStore.inMemoryCache.currentState) {
                is Data -> dataStore.coordinator.lock(
                    WriteTransform(dataStore, update.callerContext, update.transform, null)
                )
                is ReadException, is PendingState -> {
                    // If the state has changed since the update was queued, the read failure is
                    // rethrown instead of reading again.
                    if (state !== update.lastState) {
                        throw (state as ReadException).readException
                    }
                    // Otherwise the store is read and initialised again, and the write then
                    // proceeds under the lock.
                    dataStore.readAndInit()
                    dataStore.coordinator.lock(
                        WriteTransform(dataStore, update.callerContext, update.transform, null)
                    )
                }
                is Final -> throw state.finalException
                is InvalidState -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                else -> throw j()
            }
        }
        // Kind 19 runs the block on the current value held by the captured Data state.
        19 -> (receiver as suspend (Any?) -> Any?).invoke((arg as Data<*>).value)
        // Kind 20 takes the update message from the invocation value and the store from arg.
        20 -> {
            (arg as DataStoreImpl<Any?>).handleUpdate(receiver as Message.Update<Any?>)
            Unit
        }
        // Kind 21 drains the actor's queue through receiveLoop.
        21 -> receiveLoop()
        22 -> (receiver as suspend (StorageWriteScope) -> Any?).invoke(arg as StorageWriteScope)
        // Kind 23 unwraps the ObjectRef and passes its current element to the block.
        23 -> (receiver as suspend (Any?) -> Any?).invoke((arg as Ref.ObjectRef<*>).element)
        24 -> (receiver as suspend (StorageReadScope) -> Any?).invoke(arg as StorageReadScope)
        25 -> {
            // Kind 25 saves the language through UserSessionStore.edit, with the context as
            // receiver and the language in the edit task.
            UserSessionStore.edit(receiver as Context, "saveAppLanguage", true, PreferenceEdit(7, null, arg as AppLanguage))
            Unit
        }
        26 -> saveFloatingWindow()
        27 -> saveLoginPhone()
        28 -> saveAvatarSelection()
        else -> {
            // Kind 29, and any kind not listed above, runs the transform on the receiver's
            // preferences. The result must be MutablePreferences, and it is frozen before it is
            // returned.
            val preferences = (arg as suspend (MutablePreferences) -> Any?).invoke(receiver as MutablePreferences) as MutablePreferences
            preferences.freeze()
            preferences
        }
    }

    // Consumes queued messages until none remain.
    private suspend fun receiveLoop() {
        // Kind 21 drops its receiver in create, so the actor comes from arg.
        val actor = arg as SimpleActor<Any?>
        // At least one message must be counted before the loop starts; otherwise check throws
        // IllegalStateException.
        check(actor.remainingMessages.get() > 0)
        // The counter is decremented after each message. For example, a count of 2 consumes two
        // messages: it drops to 1, then to 0, and the loop ends.
        do {
            // Checking the scope before each receive lets cancellation stop the loop between
            // messages.
            actor.scope.ensureActive()
            actor.consumeMessage(actor.messageQueue.receive())
        } while (actor.remainingMessages.decrementAndGet() != 0)
    }

    /**
     * Kind 26 persists the floating-window properties, with the context as receiver and the
     * properties as arg.
     */
    private suspend fun saveFloatingWindow() {
        UserSessionStore.edit(receiver as Context, "saveFloatingWindowProps", true, PreferenceEdit(8, null, arg as FloatingWindowProps))
    }

    /**
     * Kind 27 persists the last successful login phone; the value may be null.
     */
    private suspend fun saveLoginPhone() {
        UserSessionStore.edit(receiver as Context, "saveLastLoginSuccessPhone", true, StringPreferenceEdit(arg as String?, null, 0))
    }

    /**
     * Kind 28 uses the reverse slots: the selection is the receiver and the context is arg.
     */
    private suspend fun saveAvatarSelection() {
        val selection = receiver as UserAvatarSelection
        // When the store is disabled, neither the in-memory value nor the stored JSON changes.
        if (!UserSessionStore.isDisabled) {
            // The in-memory value is set before the JSON write starts, so readers of it see the
            // new selection first.
            UserSessionStore.avatarSelection.value = selection
            val json = UserSessionStore.json.encodeToString(UserAvatarSelection.serializer(), selection)
            UserSessionStore.edit(arg as Context, "saveUserAvatarSelection", true, StringPreferenceEdit(json, null, 1))
        }
    }
}

/**
 * Kind 18's queued write: under the coordinator lock the store runs the update's transform and
 * writes the result (the DataStore actor's own write step).
 */
internal class WriteTransform(
    private val dataStore: DataStoreImpl<Any?>,
    private val callerContext: CoroutineContext,
    private val transform: suspend (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend () -> Any? {
    /**
     * Runs the update's transform and writes the result in the update caller's context, delegating
     * to transformAndWrite.
     */
    override suspend fun invoke(): Any? = dataStore.transformAndWrite(transform, callerContext)
}

// Kind 18 reads the store and runs its initialisers once, rethrowing a read failure.
private suspend fun DataStoreImpl<Any?>.readAndInit() = readAndInitOrPropagateAndThrowFailure()

// Kind 21 hands each received message to the actor's consumer.
private suspend fun SimpleActor<Any?>.consumeMessage(message: Any?) = (this.consumeMessage).invoke(message)

// Kind 16 is the tracker's refresh: check the invalidated tables, notifying observers.
private suspend fun InvalidationChecker.checkInvalidatedTables(): Set<Int> = notifyInvalidation()

// The library scopes the copied kinds work on, with their value type left open.
private typealias y0_2 = LiveDataScope<Any?>
/**
 * InitializerScope is the type kind 17 passes to runMigrations.
 */
private typealias InitializerScope = InitializerApi<Any?>
private typealias StorageReadScope = ReadScope<Any?>
private typealias StorageWriteScope = WriteScope<Any?>
