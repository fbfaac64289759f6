/*
 * Suspending block that a profile fragment launches, picked by type. Type 0 logs out and reports
 * the outcome in a toast. Types 1 to 4 each collect one of the view model's state flows into a
 * MyProfileCollector whose index is one less than the type. Any other type collects the VIP flow
 * with index 4.
 */
package app.ui

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import app.toast.ToastHandler
import app.toast.ToastMessage
import app.util.ToastCalls
import com.bumptech.glide.f_2
import com.ixtabex.carpet.ui.module.MyProfileFragment
import com.yimengai.bulu.R

class ProfileFlowCoroutine(val fragment: MyProfileFragment, val type: Int) : suspend (CoroutineScope) -> Unit {
    /** The Java callers' order: the fragment, an unused continuation, then the type. */
    constructor(fragment: MyProfileFragment, @Suppress("UNUSED_PARAMETER") continuation: Any?, type: Int) : this(fragment, type)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Collecting a StateFlow never completes normally, so every branch except logout suspends
        // until its coroutine is cancelled.
        when (type) {
            0 -> logout()
            1 -> fragment.viewModel.accountStateFlow.stateFlow.collect(MyProfileCollector(fragment, 0))
            2 -> fragment.viewModel.carStateFlow.stateFlow.collect(MyProfileCollector(fragment, 1))
            3 -> fragment.viewModel.avatarSelectionFlow.stateFlow.collect(MyProfileCollector(fragment, 2))
            4 -> fragment.viewModel.energyFlow.stateFlow.collect(MyProfileCollector(fragment, 3))
            else -> fragment.viewModel.vipFlow.stateFlow.collect(MyProfileCollector(fragment, 4))
        }
    }

    private suspend fun logout() {
        // The button is disabled while logout suspends, which blocks repeated taps; this throws if
        // the binding is already gone.
        fragment.binding!!.logoutButton.isEnabled = false
        val success = fragment.viewModel.logout()
        // The binding is read again after the suspension because the view may have been destroyed
        // meanwhile, and in that case nothing is restored or shown.
        val currentBinding = fragment.binding
        if (currentBinding != null) {
            currentBinding.logoutButton.isEnabled = true

            val message = if (success) {
                R.string.app_main_dashboard_logout_success
            } else {
                R.string.app_main_dashboard_logout_failed
            }
            val toast = ToastMessage(fragment.v(message))
            // This check runs before the text check, so an unset f_2.a throws even when the
            // message would not be shown.
            if (f_2.a == null) {
                throw IllegalStateException("Toaster has not been initialized")
            }
            // Only non-empty texts are shown, and only when a handler is set.
            val text = toast.text
            if (text != null && text.length != 0) {
                val handler = f_2.b
                if (handler != null) {
                    ToastCalls.show(handler, ToastHandler.TOKEN, handler, toast)
                }
            }
        }
    }
}

/** The view model's flows are StateFlows already; stateFlow names the flow itself. */
private val <T> StateFlow<T>.stateFlow: StateFlow<T>
    get() = this

/** Fragment.getString under the name this file uses. */
private fun Fragment.v(resId: Int): String = getString(resId)
