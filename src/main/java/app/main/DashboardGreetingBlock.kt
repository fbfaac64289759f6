package app.main

import com.ixtabex.carpet.ui.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The dashboard clock and greeting updates as a coroutine block (DailyCheckinCoroutine index 0):
 * runs [startGreetingUpdates] in the launching scope; kind 0 is the only one.
 */
class DashboardGreetingUpdater(
    val activity: MainActivity,
    val completion: Continuation<Unit>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.startGreetingUpdates(scope)
    }
}
