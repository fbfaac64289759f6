/*
 * Switches the shell activity into floating mode. A missing overlay permission ends the launch
 * after a toast. Otherwise the Live2D view is released and paused, pendingFlag is set, and the
 * floating window service starts in the foreground before the activity finishes.
 */
package app.main

import android.content.Intent
import com.bumptech.glide.f_2
import com.ixtabex.carpet.service.FloatingWindowService
import com.ixtabex.carpet.ui.MainShellActivity
import com.yimengai.bulu.R
import app.repository.PermissionRequest
import support.ToastDispatcher
import toast.ToastHandler
import toast.ToastMessage

suspend fun MainShellActivity.launchFloatingMode() {
    // A missing notification permission is only reported; floating mode is still attempted.
    if (!hasNotificationPermission()) {
        showToast(getString(R.string.app_main_notification_permission_denied))
    }

    if (!hasOverlayPermission()) {
        showToast(getString(R.string.app_main_floating_mode_failed))
        // Returning here leaves the Live2D view, pendingFlag and the service untouched.
        return
    }

    // Each call has its own runCatching, so a failure in release does not stop onPause or the
    // service start.
    runCatching { getLive2dView().release() }
    runCatching { getLive2dView().onPause() }
    pendingFlag = true
    startForegroundService(Intent(applicationContext, FloatingWindowService::class.java))
    finish()
}

suspend fun MainShellActivity.requestLocationPermission(request: PermissionRequest?): Boolean {
    return requestLocationPermissions(request!!.permissions)
}

/**
 * Throws when f_2.a is null, even for empty text. Null or empty text, or a null f_2.b, drops the
 * toast without an error.
 */
private fun showToast(text: String) {
    val message = ToastMessage(text)
    if (f_2.a == null) {
        throw IllegalStateException("Toaster has not been initialized")
    }
    val content = message.text
    if (content != null && content.length != 0) {
        val handler = f_2.b
        if (handler != null) {
            ToastDispatcher.dispatch(handler, ToastHandler.HANDLER, handler, message)
        }
    }
}
