/*
 * Extension functions on MainActivity. One loop rewrites the clock text and the hour-based
 * greeting every second until the given scope stops being active. Another runs the dress model
 * task in the coroutine context taken from lazyGuidanceState, and a third passes a request's
 * permissions to requestLocationPermissions.
 */
package app.main

import com.ixtabex.carpet.ui.MainActivity
import com.yimengai.bulu.R
import app.repository.DressModelConfig
import app.repository.PermissionRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

suspend fun MainActivity.startGreetingUpdates(scope: CoroutineScope) {
    // The loop starts only after this join returns.
    coroutineScope.join()
    // Refreshes the clock and the greeting once per second.
    while (scope.isActive) {
        guidanceTextState.value =
            LocalDateTime.now().format(DateTimeFormatter.ofPattern("a hh:mm", Locale.CHINESE))
        // Hours 6–10 give the morning greeting, 11–13 the noon one and 18–23 the evening one. At
        // 15:00 or 03:00 the text is empty.
        dialogTextState.value =
            when (LocalDateTime.now().hour) {
                in 6 until 11 -> getString(R.string.app_main_dashboard_greeting_morning)
                in 11 until 14 -> getString(R.string.app_main_dashboard_greeting_noon)
                in 18 until 24 -> getString(R.string.app_main_dashboard_greeting_evening)
                else -> ""
            }

        delay(1000)
    }
}

suspend fun MainActivity.loadDressModelConfig(config: DressModelConfig) {
    withContext((lazyGuidanceState.value as CoroutineScope).coroutineContext) {
        dressModelTask(config)
    }
}

suspend fun MainActivity.refreshDressItems(request: PermissionRequest?): Boolean {
    return requestLocationPermissions(request!!.permissions)
}
