/*
 * Each instance is a suspend function that MainActivity launches with a caseId, and the caseId
 * picks one coroutine body. Many branches first await activity.coroutineScope, which case 2
 * completes when the privacy confirmation is already stored. Case 1 completes activity.ioScope
 * once onboarding is complete, and case 8 waits on both before loading check-in data. The branches
 * that call collect keep running for as long as their flow does, passing each value to a
 * MainFlowCollector whose index picks the handling. The other branches do one-shot work: toasts,
 * login or privacy dialogs, starting floating mode, logout and the closing animation.
 */
package app.main

import app.bear.DefaultBearModel
import app.carpet.MappedSettingFlow
import app.carpet.UserSessionStore
import support.ToastDispatcher as CacheKeys
import app.binding.HomeScreenBinding
import app.bear.BearState
import app.bear.initialized
import app.main.MainActivityAction as MainAction
import app.main.MainActivityTask as MainRunnable
import app.main.UiStateCollector as MainFlowCollector
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import app.dialog.LoginDialogFragment
import app.dialog.UappPrivacyDialogFragment
import app.network.dto.ServiceFactory
import com.bumptech.glide.f_2
import com.ixtabex.carpet.ui.MainActivity
import com.yimengai.bulu.R
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import toast.ToastHandler
import toast.ToastMessage
import com.umeng.analytics.MobclickAgent as FragmentLog

/**
 * Coroutine bodies launched by [MainActivity]; [caseId] selects which one runs.
 */
class MainStartupLambda(
    val activity: MainActivity,
    val completion: Continuation<Unit>?,
    val caseId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every branch reads its inputs from activity at the moment it runs, so the same instance
        // can be launched again and see fresh state.
        when (caseId) {
            0 -> {
                val flow = activity.pageEnabledState
                // Case 3 writes pageEnabledState, and this collector receives each value it sets.
                flow.collect(MainFlowCollector(activity, 0))
            }

            1 -> {
                // This gate keeps the onboarding check from running until the privacy step has
                // completed coroutineScope.
                activity.coroutineScope.await()
                val onboarding = MappedSettingFlow(
                    UserSessionStore.preferenceFlow(activity, "getOnboardingComplete"),
                    2
                ).first()
                // first() reads the current stored setting once and stops collecting. When
                // onboarding is incomplete, ioScope stays uncompleted here, so case 8 stays
                // suspended until something else completes it.
                if (!onboarding) {
                    activity.runOnUiThread(MainRunnable(activity, 2))
                } else {
                    activity.ioScope.complete(Unit)
                }
            }

            2 -> {
                // When the confirmation is not stored, coroutineScope is not completed in this
                // branch, so every await on it keeps waiting while the dialog is shown.
                val success = UserSessionStore.readUappConfirm(activity)
                if (!success) {
                    val description = UappPrivacyDialogFragment(
                        MainAction(activity, 11),
                        ServiceFactory(29),
                        MainAction(activity, 12),
                        MainAction(activity, 13)
                    )
                    description.show(activity.supportFragmentManager, description.tag)
                } else {
                    // Completing the gate before fetchUserInfo releases the branches waiting on
                    // coroutineScope.
                    activity.coroutineScope.complete(Unit)
                    activity.viewModel.fetchUserInfo()
                }
            }

            3 -> {
                val onboarding = MappedSettingFlow(
                    UserSessionStore.preferenceFlow(activity, "getOnboardingComplete"),
                    2
                ).first()
                // The same stored flag feeds both the model controller and pageEnabledState, so
                // the model and the page toggle start out in agreement.
                activity.modelController.initialized = onboarding
                activity.pageEnabledState.value = onboarding
            }

            4 -> {
                activity.coroutineScope.await()
                val flow = activity.viewModel.events
                flow.collect(MainFlowCollector(activity, 1))
            }

            5 -> {
                activity.coroutineScope.await()
                val flow = activity.viewModel.vipPaymentEvents
                flow.collect(MainFlowCollector(activity, 2))
            }

            6 -> {
                activity.coroutineScope.await()
                val flow = activity.viewModel.dailyDiamondRewardEvents
                flow.collect(MainFlowCollector(activity, 3))
            }

            7 -> {
                val initializedFlow = (activity.requireBinding() as HomeScreenBinding).live2dView.frameworkInitialized
                val action: suspend (Boolean) -> Unit = { activity.syncDecorations(it) }
                // collectLatest cancels a syncDecorations call still in progress when the flag
                // emits again, so only the call for the newest value runs to the end.
                initializedFlow.collectLatest(action)
            }

            8 -> {
                activity.coroutineScope.await()
                activity.ioScope.await()
                // The check-in state is reset before it is reloaded, and both steps wait for the
                // privacy and onboarding gates.
                activity.viewModel.resetDailyCheckinState()
                activity.viewModel.loadDailyCheckin()
                // The car and location permissions are set up first, as the shell does; the
                // driving-state observers start once they are.
                if (activity.viewModel.loader.runLoad { activity.refreshDressItems(it) }) {
                    // loaded is completed only when runLoad returns true. After a false result,
                    // anything awaiting loaded stays suspended.
                    activity.viewModel.loader.loaded.complete(Unit)
                }
                // Only react to driving changes once they have settled for 300 ms
                val flow = activity.viewModel.drivingActive.debounce(300.milliseconds)
                // Collector index 4 handles the debounced driving-state values.
                flow.collect(MainFlowCollector(activity, 4))
            }

            9 -> {
                activity.coroutineScope.await()
                val analytics = activity.analytics
                // The event is reported only while trackingEnabled reads true when this branch
                // runs.
                if (analytics.trackingEnabled.get()) {
                    val appContext = analytics.context
                    FragmentLog.onEvent(appContext, "app_userview")
                }
            }

            10 -> {
                val notificationGranted = activity.requestNotificationPermission()
                // The comparison with false means only an explicit false shows the toast. Any
                // other result goes straight on to floating mode.
                if (notificationGranted == false) {
                    val containEmptyBox = ToastMessage(activity
                        .getString(R.string.app_main_notification_permission_denied))
                    // When f_2.a is null, this branch throws before any toast is sent. A null or
                    // empty text, or a null f_2.b, skips the dispatch without an error.
                    if (f_2.a == null) {
                        throw IllegalStateException("Toaster has not been initialized")
                    }
                    val text = containEmptyBox.text
                    if (text != null) {
                        if (text.isNotEmpty()) {
                            val bus = f_2.b
                            if (bus != null) {
                                CacheKeys.dispatch(
                                    bus,
                                    ToastHandler.DEFAULT,
                                    bus,
                                    containEmptyBox
                                )
                            }
                        }
                    }
                }
                val floatingMode = activity.startFloatingMode()
                // On failure only a toast is shown and the activity stays open. Every other result
                // leads to the hand-off to the service.
                if (floatingMode == false) {
                    val containEmptyBox = ToastMessage(activity
                        .getString(R.string.app_main_floating_mode_failed))
                    if (f_2.a == null) {
                        throw IllegalStateException("Toaster has not been initialized")
                    }
                    val text = containEmptyBox.text
                    if (text != null) {
                        if (text.isNotEmpty()) {
                            val bus = f_2.b
                            if (bus != null) {
                                CacheKeys.dispatch(
                                    bus,
                                    ToastHandler.DEFAULT,
                                    bus,
                                    containEmptyBox
                                )
                            }
                        }
                    }
                } else {
                    (activity.requireBinding() as HomeScreenBinding).live2dView.release()
                    (activity.requireBinding() as HomeScreenBinding).live2dView.onPause()
                    // The cast throws ClassCastException if the lazy value is not an Intent.
                    val serviceIntent = activity.serviceIntentLazy.value as Intent
                    activity.startForegroundService(serviceIntent)
                    // The live2d view is released and paused, and the service started, before the
                    // activity finishes.
                    activity.finish()
                }
            }

            11 -> {
                val analytics = activity.analytics
                if (analytics.trackingEnabled.get()) {
                    val appContext = analytics.context
                    FragmentLog.onEvent(appContext, "user_center")
                }
                val vm = activity.viewModel
                // The token check runs on Dispatchers.IO so the calling thread does not block. Its
                // result chooses between the signed-in dialog and the login dialog.
                val isAuthenticated = withContext(Dispatchers.IO) { vm.accountRepo.hasSessionToken() }
                if (isAuthenticated) {
                    MainActivity.showDialog(activity)
                } else {
                    val fragment = activity.viewModel.accountRepo
                    // The login dialog gets the activity's lifecycle coroutine context and actions
                    // 14 to 16, so its work belongs to the activity's lifecycle.
                    val parentFragment = LoginDialogFragment(
                        activity.lifecycleScope.coroutineContext,
                        fragment,
                        MainAction(activity, 14),
                        MainAction(activity, 15),
                        MainAction(activity, 16)
                    )
                    parentFragment.show(activity.supportFragmentManager, parentFragment.tag)
                }
            }

            12 -> {
                val success = activity.viewModel.logout()
                // The logout result picks the message resource, for example success when logout()
                // returns true and failure when it returns false.
                val mz9 = if (success) {
                    R.string.app_main_dashboard_logout_success
                } else {
                    R.string.app_main_dashboard_logout_failed
                }
                val containEmptyBox = ToastMessage(activity.getString(mz9))
                if (f_2.a == null) {
                    throw IllegalStateException("Toaster has not been initialized")
                }
                val text = containEmptyBox.text
                if (text != null) {
                    if (text.isNotEmpty()) {
                        val bus = f_2.b
                        if (bus != null) {
                            CacheKeys.dispatch(
                                bus,
                                ToastHandler.DEFAULT,
                                bus,
                                containEmptyBox
                            )
                        }
                    }
                }
            }

            13 -> {
                val corState = activity.modelController
                // If tryLock fails, the branch returns at once, so a second request made while a
                // close holds the lock does nothing.
                if (!activity.asyncHelper.tryLock()) return
                if (activity.dashboardVisible) {
                    MainActivity.animateDashboard(activity, false)
                }
                // The page is disabled and the model marked uninitialized before the model is sent
                // to its NONE state.
                activity.pageEnabledState.value = false
                corState.initialized = false
                // Wait until the model reports back through the listener before finishing
                suspendCoroutine<Unit> { continuation ->
                    val listener = { continuation.resume(Unit) }
                    // The listener is set inside the suspendCoroutine block, so it resumes exactly
                    // this suspended call when the model controller invokes it.
                    corState.targetState = BearState.NONE
                    corState.motionListener = listener
                }
                // finishAfterTransition runs only after the listener has resumed the coroutine.
                activity.finishAfterTransition()
            }

            14 -> {
                activity.coroutineScope.await()
                // The session is reset only after the privacy gate completes.
                activity.viewModel.resetSession()
            }

            15 -> {
                val flow = activity.viewModel.dressState
                // The collector indices do not follow branch order: dress uses 6, shop 8,
                // personality 7, diary 5 and VIP 9. The index has to match the handling
                // MainFlowCollector gives each state.
                val c = MainFlowCollector(activity, 6)
                flow.collect(c)
            }

            16 -> {
                val flow = activity.viewModel.shopState
                flow.collect(MainFlowCollector(activity, 8))
            }

            17 -> {
                val flow = activity.viewModel.personalityState
                flow.collect(MainFlowCollector(activity, 7))
            }

            18 -> {
                val flow = activity.viewModel.diaryState
                flow.collect(MainFlowCollector(activity, 5))
            }

            19 -> {
                val flow = activity.viewModel.vipState
                flow.collect(MainFlowCollector(activity, 9))
            }

            else -> {
                // Any caseId outside 0 to 19, including negative ones, ends up collecting the
                // daily check-in state: a tap on the check-in entry waits for its snapshot.
                val flow = activity.viewModel.dailyCheckinState
                // Emissions are dropped while dialogPending is false. The snapshot is passed on
                // only while it is set.
                flow.collect { if (activity.dialogPending) activity.showFragmentIfAbsent(it.snapshot) }
            }
        }
    }

}
