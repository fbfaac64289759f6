package app.ui

import androidx.lifecycle.s0_2
import app.main.MainViewModel
import com.ixtabex.carpet.ui.module.DressFragment

class DressFlowCoroutine(val fragment: DressFragment, val type: Int) {
    suspend fun run() {
        when (type) {
            // Throws ClassCastException unless the view model is a MainViewModel. Collection
            // suspends until cancelled.
            0 -> {
                (fragment.viewModel.value as MainViewModel).shopStateAlias.collect(
                    UiStateBinder(0, fragment)
                )
            }
            // Runs the collecting block bound to the view's lifecycle.
            else -> s0_2.j(fragment.viewLifecycleOwner) { DressFlowCoroutine(fragment, 0).run() }
        }
    }
}
