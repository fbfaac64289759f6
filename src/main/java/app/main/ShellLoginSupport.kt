@file:JvmName("ShellLoginSupport")

package app.main

import com.hjq.toast.Toaster
import com.ixtabex.carpet.ui.MainShellActivity
import com.yimengai.bulu.R
import kotlinx.coroutines.CancellationException
import logging.Logger2

/**
 * The shell login gate's "get code" (SuspendTask kind 21, from DialogActionListener's default
 * branch): asks the server for an SMS code, the same steps as the login dialog's.
 */
suspend fun requestShellSmsCode(activity: MainShellActivity, phone: String) {
    val sent = try {
        activity.getMainViewModel().accountRepo.requestSmsCode(phone)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger2.warn("[MainShellActivity] Failed to get SMS code: ${e.message}")
        false
    }
    Toaster.show(activity.getString(
        if (sent) R.string.app_main_dialog_login_button_retrieved else R.string.app_main_dialog_login_error_failed_get_verification_code
    ))
}
