package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.ixtabex.carpet.ui.module.VipFragment

class VipFlowCoroutine(val fragment: VipFragment, val type: Int) : suspend (CoroutineScope) -> Unit {
    /** The form the fragment launches it in; the completion is the launcher's own. */
    constructor(fragment: VipFragment, completion: Continuation<Unit>?, type: Int) : this(fragment, type)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (type) {
            // Collection suspends until cancelled; other types start it through s0_2.j.
            0 -> fragment.viewModel.vipStateAlias.collect(UiStateBinder(4, fragment))
            // Runs the collecting block bound to the view's lifecycle.
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { VipFlowCoroutine(fragment, 0).run() }
        }
    }
}
