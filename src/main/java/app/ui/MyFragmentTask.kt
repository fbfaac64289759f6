package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.UiStateBinder as FragmentStateCollector
import app.carpet.UserSessionStore
import com.ixtabex.carpet.ui.module.MyFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 0 handles logout, kind 1 collects user info, and any other kind runs kind 1 under
 * repeatOnLifecycle.
 */
class MyFragmentTask(val fragment: MyFragment, val kind: Int) : suspend (CoroutineScope) -> Unit {
    /** The Java callers' order: the fragment, an unused continuation, then the kind. */
    constructor(fragment: MyFragment, @Suppress("UNUSED_PARAMETER") continuation: Any?, kind: Int) : this(fragment, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // A true result opens the login dialog so another account can sign in, and false
                // reports a failed logout.
                if (fragment.viewModel.doLogout()) {
                    fragment.showLoginDialogAfterLogout()
                } else {
                    MyFragment.showLogoutResult(fragment, false)
                }
            }
            1 -> UserSessionStore.observeUserInfo(fragment.viewModel.carRepo.group)
                .collect(FragmentStateCollector(1, fragment))
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, MyFragmentTask(fragment, 1))
        }
    }
}
