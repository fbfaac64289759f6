package app.main

import com.ixtabex.carpet.ui.MainShellActivity

/**
 * ShellCoroutine kind 13's action on the Live2D framework state, as MainActivity does with
 * syncDecorations: kind 1 syncs the shell's model for the newest state.
 */
class ShellFrameworkAction(private val activity: MainShellActivity, private val kind: Int) : suspend (Boolean) -> Unit {
    override suspend fun invoke(initialized: Boolean) {
        activity.syncMainShell(initialized)
    }
}

/**
 * The UAPP was confirmed earlier: the same reload as after confirming in the dialog
 * (ShellViewProvider kind 18 ends with loadDiary).
 */
fun MainViewModel.onUappConfirmed() {
    loadDiary()
}

/** ShellCoroutine kind 0's action on the login state: kind 0 applies it to the shell. */
class ShellEventAction(private val activity: MainShellActivity, private val kind: Int) : suspend (Boolean) -> Unit {
    override suspend fun invoke(loggedIn: Boolean) {
        activity.onLoginStateChanged(loggedIn)
    }
}
