/*
 * Feeds the personality view model's state into FragmentStateCollector with code 2: kind 0
 * collects it directly, and any other kind restarts that kind 0 collection each time the view
 * reaches STARTED.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.UiStateBinder as FragmentStateCollector
import com.ixtabex.carpet.ui.module.PersonalityFragment
import kotlinx.coroutines.CoroutineScope

class PersonalityFragmentTask(val fragment: PersonalityFragment, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> fragment.viewModel.personalityState
                .collect(FragmentStateCollector(2, fragment))
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, PersonalityFragmentTask(fragment, 0))
        }
    }
}
