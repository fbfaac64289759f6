package app.sidebar

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.carpet.UserSessionStore
import com.ixtabex.carpet.ui.sidebar.SidebarFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import session.SessionState
import kotlin.coroutines.Continuation

/**
 * The sidebar's view coroutines, by kind: 0 relabels the items when the app language changes,
 * 1 restyles the items for the selected id, and 2 (launched from onViewCreated) runs 0 and 1
 * while the view is at least STARTED.
 */
class SidebarViewCoroutine(
    private val fragment: SidebarFragment,
    private val view: View,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> UserSessionStore.observeAppLanguage(fragment.requireContext())
                .map { SessionState(it) }
                .collect(SidebarTabStyler(fragment, view, 0))
            1 -> (fragment.viewModel.value as SidebarViewModel).uiState
                .collect(SidebarTabStyler(fragment, view, 1))
            else -> {
                @Suppress("UNCHECKED_CAST")
                val block = SidebarCoroutine(fragment, view, null, 0) as suspend CoroutineScope.() -> Unit
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
            }
        }
    }
}
