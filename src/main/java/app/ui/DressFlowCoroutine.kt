package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.main.MainViewModel
import com.ixtabex.carpet.ui.module.DressFragment

class DressFlowCoroutine(val fragment: DressFragment, val type: Int) : suspend (CoroutineScope) -> Unit {
    /** The form the fragment launches it in; the completion is the launcher's own. */
    constructor(fragment: DressFragment, completion: Continuation<Unit>?, type: Int) : this(fragment, type)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (type) {
            // Throws ClassCastException unless the view model is a MainViewModel. Collection
            // suspends until cancelled.
            0 -> {
                (fragment.viewModel.value as MainViewModel).dressState.collect(
                    UiStateBinder(0, fragment)
                )
            }
            // Runs the collecting block bound to the view's lifecycle.
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { DressFlowCoroutine(fragment, 0).run() }
        }
    }
}
