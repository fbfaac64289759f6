/*
 * Runs one suspending loop for a HomeFragment, chosen by caseId. It either feeds view-model flows
 * into HomeStateUpdate collectors or refreshes the call timer.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ixtabex.carpet.ui.module.HomeFragment
import kotlinx.coroutines.delay

suspend fun HomeFragmentSuspend(caseId: Int, fragment: HomeFragment) {
    when (caseId) {
        0 -> fragment.viewModel.uiState.collect(HomeStateUpdate(fragment, 0))
        1 -> fragment.viewModel.errorMessages.collect(HomeStateUpdate(fragment, 1))
        // Re-enters with case 1, so error messages are collected only while the view is at least
        // STARTED.
        2 -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { HomeFragmentSuspend(1, fragment) }
        3 -> fragment.viewModel.homeState.collect(HomeStateUpdate(fragment, 2))
        else -> while (true) {
            fragment.updateCallTimer(fragment.viewModel.uiState.value)
            delay(1000L)
        }
    }
}
