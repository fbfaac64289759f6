package app.repository

import kotlinx.coroutines.CoroutineScope

/**
 * The account refresh AccountViewModel.refresh starts in the repository's scope (kind 0): the
 * user's profile is fetched again and stored. The two null arguments are the unused continuation
 * slots of the call site.
 */
class AccountRefreshTask(val first: Any?, val repository: AccountRepository, val second: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.getUserInfo()
    }
}
