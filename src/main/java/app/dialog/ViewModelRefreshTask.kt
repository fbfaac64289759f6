package app.dialog

import app.ui.AccountViewModel
import app.ui.SafeRequestCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The profile view model's refresh (AccountViewModel.refresh, kind 3): the energy account and the
 * VIP status are refreshed side by side in the launched scope; failures are swallowed by
 * SafeRequestCoroutine. continuation is unused (null at the call site).
 */
class ViewModelRefreshTask(val kind: Int, val continuation: Any?, val viewModel: AccountViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { SafeRequestCoroutine(viewModel, 0).run() }
        scope.launch { SafeRequestCoroutine(viewModel, 1).run() }
    }
}
