/*
 * Runs one of several suspend bodies for MainShellActivity, selected by index. Each body collects
 * a view-model or view flow into a handler object, relaunches another index under
 * repeatOnLifecycle(STARTED), or handles privacy confirmation. Indices 1, 5, 7 and 9 restart
 * indices 0, 4, 6 and 8 each time the activity reaches STARTED, and cancel them when it drops
 * below that state. Index 14 suspends on activity.roomPrivacyConfirmed until index 17 completes
 * it, and only then loads the room. Any index outside 0–17 treats the invoke argument as a numeric
 * count.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.carpet.SessionResultFlow
import app.carpet.SessionTask
import app.carpet.UserSessionStore
import app.dialog.UappPrivacyDialogFragment
import app.ui.MainShellTask
import com.ixtabex.carpet.ui.MainShellActivity
import com.ixtabex.carpet.ui.dialogTag
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// Suspend blocks of MainShellActivity, chosen by index; the last one receives an Int count.
class ShellCoroutine(
    val activity: MainShellActivity,
    val index: Int
) : suspend (Any?) -> Unit {

    /** The form ShellCheckinCoroutine builds it in (activity, completion, index). */
    constructor(activity: MainShellActivity, continuation: kotlin.coroutines.Continuation<*>?, index: Int) : this(activity, index)

    override suspend fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // distinctUntilChanged skips repeated login values. collectLatest cancels the
                // handler for the previous value when a new one arrives.
                activity.getRoomViewModel().accountRepo.loggedIn.distinctUntilChanged()
                    .collectLatest(ShellEventAction(activity, 0))
            }
            1 -> {
                // Suspends until the activity is destroyed, while index 0 is started and cancelled
                // as the lifecycle crosses STARTED.
                activity.repeatOnLifecycle(Lifecycle.State.STARTED, ShellCoroutine(activity, 0))
            }
            2 -> {
                val applicationContext = activity.applicationContext
                // Setting the cache to true means that a later index 17 run reads it instead of
                // querying the session store.
                UserSessionStore.cachedRoomPrivacyConfirm = true
                UserSessionStore.pendingJob?.cancel()
                UserSessionStore.pendingJob = null
                // join waits for the session task to finish before the follow-up task is posted to
                // the UI thread through the decor view.
                UserSessionStore.scope.launch(block = SessionTask(applicationContext, 2)).join()
                activity.window.decorView.post(MainShellTask(activity, 6))
            }
            3 -> {
                // Uses plain collect rather than collectLatest, so each reload request is handled
                // to completion and in order.
                activity.getRoomViewModel().sceneReloadRequests.collect(ShellCollector(activity, 0))
            }
            4 -> {
                activity.getRoomViewModel().adProviderCountdown.collectLatest(ShellStateAction(activity, 0))
            }
            5 -> {
                activity.repeatOnLifecycle(Lifecycle.State.STARTED, ShellCoroutine(activity, 4))
            }
            6 -> {
                if (UserSessionStore.readUappConfirm(activity)) {
                    activity.getRoomViewModel().onUappConfirmed()
                } else if (!activity.supportFragmentManager.isStateSaved) {
                    val dialog = UappPrivacyDialogFragment(
                        ShellCallback(activity, 18),
                        ShellStaticCallback(0),
                        ShellCallback(activity, 19),
                        ShellCallback(activity, 20)
                    )
                    dialog.show(activity.supportFragmentManager, dialog.dialogTag)
                }
            }
            7 -> {
                activity.repeatOnLifecycle(Lifecycle.State.STARTED, ShellCoroutine(activity, 6))
            }
            8 -> {
                activity.getRoomViewModel().uiRequestState.collect(ShellCollector(activity, 1))
            }
            9 -> {
                activity.repeatOnLifecycle(Lifecycle.State.STARTED, ShellCoroutine(activity, 8))
            }
            10 -> {
                activity.getRoomViewModel().textState.collectLatest(ShellStateAction(activity, 1))
            }
            11 -> {
                activity.getRoomViewModel().showAdWarning.collectLatest(ShellStateAction(activity, 2))
            }
            12 -> {
                activity.repeatOnLifecycle(Lifecycle.State.STARTED, ShellStateAction(activity, 3))
            }
            13 -> {
                activity.getLive2dView().frameworkInitialized.collectLatest(ShellFrameworkAction(activity, 1))
            }
            14 -> {
                // Waits for the room privacy confirmation before loading
                activity.roomPrivacyConfirmed.await()
                activity.getRoomViewModel().onRoomPrivacyConfirmed()
                // loaded is completed only when runLoad returns true. Anything awaiting it stays
                // suspended after a false result.
                if (activity.getRoomViewModel().loader.runLoad(ShellLoadAction(activity, 1))) {
                    activity.getRoomViewModel().loader.loaded.complete(Unit)
                }
                // Changes less than 300 ms apart collapse to the latest one. For example, states
                // at 0 ms and 200 ms deliver only the second, at about 500 ms.
                activity.getRoomViewModel().loader.state
                    .debounce(300.toDuration(DurationUnit.MILLISECONDS))
                    .collect(ShellCollector(activity, 2))
            }
            15 -> {
                activity.getRoomViewModel().resetPanelsRequests.collect(ShellCollector(activity, 3))
            }
            16 -> {
                activity.getRoomViewModel().unlockMessages.collect(ShellCollector(activity, 4))
            }
            17 -> {
                // Uses the cached value if present, else asks the session store
                val confirmed = UserSessionStore.cachedRoomPrivacyConfirm
                    ?: SessionResultFlow(UserSessionStore.queryFlow(activity, "getRoomPrivacyConfirm"), 6).first()
                // Completing this deferred releases the await in index 14, which then starts the
                // room load.
                if (confirmed && !activity.roomPrivacyConfirmed.isCompleted) {
                    activity.roomPrivacyConfirmed.complete(Unit)
                }
                // Not confirmed yet: the room asks for it, and its confirmation lets the room in.
                if (!confirmed) activity.showRoomPrivacyDialog()
            }
            else -> {
                // The argument must be a Number. A count of 3 sets the flag; a count of 0 or -1
                // leaves it unchanged, so this branch never resets it to false.
                if ((value as Number).toInt() > 0) {
                    activity.hasPositiveCount = true
                }
            }
        }
    }
}
