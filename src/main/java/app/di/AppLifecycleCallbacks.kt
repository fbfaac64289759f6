/*
 * Counts started activities, and on each step from none to one it launches foregroundVipRefresh(0)
 * in the repository's scope. The job is stored so that a refresh still running is not started
 * again.
 */
package app.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.repository.foregroundVipRefresh
import com.ixtabex.carpet.CarpetApplication
import kotlinx.coroutines.launch

/**
 * Refreshes the VIP status each time the app comes to the foreground (its first activity starts),
 * unless a refresh is still running.
 */
class AppLifecycleCallbacks(private val application: CarpetApplication) : Application.ActivityLifecycleCallbacks {
    private var startedActivities = 0

    override fun onActivityStarted(activity: Activity) {
        // Example: A and B start (count 2), then both stop (0); the next start brings the count to
        // 1 and triggers a refresh.
        startedActivities++
        if (startedActivities == 1) {
            val repository = application.vipRepository
            // A null job gives null and a finished job gives false; neither equals true, so either
            // one lets a refresh launch.
            if (repository.refreshJob?.isActive != true) {
                repository.refreshJob = repository.scope.launch { repository.foregroundVipRefresh(0) }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Stopping at zero keeps unmatched stops from driving the count negative, which would make
        // the next start miss the step to 1.
        if (startedActivities > 0) {
            startedActivities--
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
