/*
 * Handles values from many flows, picking one of eight handlers by kind, while target holds
 * whatever that handler acts on: a fragment, channel, result holder, binding listener, sync store,
 * location handler, floating manager or settings screen. Each kind casts value and target to its
 * own types, so a mismatched pairing fails with ClassCastException at the first emission. Kind 2
 * and the last branch can throw out of emit to end collection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.content.Context
import app.binding.BindingHost
import app.binding.WeakBindingListener
import app.datastore.CompletedState
import app.datastore.SyncStore
import app.dialog.ToastHandler
import app.dialog.ToastMessage
import app.floating2.FloatingLive2dManager
import app.repository.ShopUiState as DressState
import app.repository.DressUiState
import app.repository.LocationStateHandler
import app.util.ToastPoster
import app.main.FeedbackEvent as FeedbackResult
import com.ixtabex.carpet.car.state.CarDrivingState
import com.ixtabex.carpet.car.state.CarGearName
import com.ixtabex.carpet.ui.SettingsActivity
import com.ixtabex.carpet.ui.module.ShopFragment
import com.yimengai.bulu.R
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlin.jvm.internal.Ref

class SwitchCollector(val kind: Int, val target: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The emitted value is only cast as a type check; the fragment is bound from
                // shopState's current value instead.
                value as DressUiState
                val fragment = target as ShopFragment
                ShopFragment.bindState(fragment, fragment.viewModel.shopState.value as DressState)
            }
            1 -> {
                // Null values travel through the channel as a marker
                (target as SendChannel<Any>).send(value ?: NULL)
            }
            // Stores the value in the holder and aborts the upstream, so collection ends after one
            // element, as first() does.
            2 -> {
                (target as Ref.ObjectRef<Any?>).element = value
                throw AbortFlowException(this)
            }
            3 -> {
                val listener = target as WeakBindingListener
                // The binding host is held weakly; once it is gone the listener unregisters itself
                // and nothing else happens.
                val binding = listener.get() as BindingHost?
                if (binding == null) {
                    listener.unregister()
                }
                if (binding != null) {
                    val fieldId = listener.fieldId
                    val observed = listener.observed
                    // Changes are ignored while the host suppresses them; otherwise a rebind is
                    // requested only when onFieldChange returns true.
                    if (!binding.suppressChanges && binding.onFieldChange(fieldId, 0, observed)) {
                        binding.requestRebind()
                    }
                }
            }
            4 -> {
                value as Unit
                val store = target as SyncStore
                // Each signal starts a sync unless the store already holds CompletedState, so
                // signals after completion do nothing.
                if (store.stateHolder.current() !is CompletedState) {
                    store.startSync(true)
                }
            }
            5 -> {
                // true becomes DRIVE and false NEUTRAL, each with 0.0f, passed to the handler with
                // the tag "motion".
                val mAppState = value as Boolean
                (target as LocationStateHandler).invoke(CarDrivingState(if (mAppState) CarGearName.DRIVE else CarGearName.NEUTRAL, 0.0f), "motion")
            }
            6 -> {
                // A null motionState makes this a no-op.
                val isDriving = value as Boolean
                (target as FloatingLive2dManager).motionState?.setDriving(isDriving)
            }
            else -> {
                val type = value as FeedbackResult
                val context: Context = target as SettingsActivity
                // Ordinal 0 shows the success toast, ordinal 1 the failure toast, and any other
                // ordinal throws NoWhenBranchMatchedException.
                val ordinal = type.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    val message = ToastMessage(context.getString(R.string.app_settings_dialog_feedback_submit_fail))
                    // Without f_2.a set, the emission throws IllegalStateException instead of
                    // showing anything.
                    if (com.bumptech.glide.f_2.a == null) {
                        throw IllegalStateException("Toaster has not been initialized")
                    }
                    val text = message.text
                    // A null or empty text, or a null f_2.b, skips the toast silently.
                    if (text != null && text.length != 0) {
                        val handler = com.bumptech.glide.f_2.b
                        if (handler != null) {
                            ToastPoster.post(handler, ToastHandler.DEFAULT, handler, message)
                        }
                    }
                } else {
                    // Same checks and posting as the failure branch, with the success string.
                    val message = ToastMessage(context.getString(R.string.app_settings_dialog_feedback_submit_success))
                    if (com.bumptech.glide.f_2.a == null) {
                        throw IllegalStateException("Toaster has not been initialized")
                    }
                    val text = message.text
                    if (text != null && text.length != 0) {
                        val handler = com.bumptech.glide.f_2.b
                        if (handler != null) {
                            ToastPoster.post(handler, ToastHandler.DEFAULT, handler, message)
                        }
                    }
                }
            }
        }
    }
}
