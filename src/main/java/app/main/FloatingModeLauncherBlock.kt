package app.main

import com.ixtabex.carpet.ui.MainShellActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The shell's switch to floating mode as a coroutine block (ShellViewProvider kind 11): runs
 * [launchFloatingMode]; kind 0 is the only one.
 */
class FloatingModeLauncher(
    val activity: MainShellActivity,
    val completion: Continuation<Unit>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.launchFloatingMode()
    }
}
