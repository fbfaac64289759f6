/*
 * Ties the shop fragment's two state streams to the view lifecycle: kind 1 runs kind 0 (shop
 * state) and any kind above 2 runs kind 2 (dress state), each inside repeatOnLifecycle at STARTED,
 * so collection stops when the view stops and starts again when it is back.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.UiStateBinder as FragmentStateCollector
import com.ixtabex.carpet.ui.module.ShopFragment
import kotlinx.coroutines.CoroutineScope

class ShopFragmentTask(val fragment: ShopFragment, val kind: Int) : suspend (CoroutineScope) -> Unit {
    /** The form the fragment launches it in; the completion is the launcher's own. */
    constructor(fragment: ShopFragment, completion: kotlin.coroutines.Continuation<Unit>?, kind: Int) : this(fragment, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> fragment.viewModel.shopState
                .collect(FragmentStateCollector(3, fragment))
            1 -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, ShopFragmentTask(fragment, 0))
            // Each dress-state value makes SwitchCollector kind 0 rebind the fragment from the
            // current shop state.
            2 -> fragment.viewModel.dressState
                .collect(SwitchCollector(0, fragment))
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, ShopFragmentTask(fragment, 2))
        }
    }
}
