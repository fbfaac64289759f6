package app.repository

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import app.carpet.PersistFlagRetry
import app.carpet.UserSessionStore
import app.binding.HomeScreenBinding
import app.di.AppComponent
import live2d.model.Live2dModel
import com.ixtabex.carpet.CarpetApplication
import com.ixtabex.carpet.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Starts the main screen as a user who has confirmed the privacy terms and finished onboarding. */
object PetTestSupport {
    val app: Application get() = RuntimeEnvironment.getApplication()
    val locations: LocationManager get() = app.getSystemService(LocationManager::class.java)

    /** The main screen once its pet played the entrance, which opens the onboarding gate. */
    fun startMain(locationOn: Boolean): MainActivity = showPet(locationOn).also { enter(it) }

    /**
     * The main screen with its pet's model loaded, as the GL thread's surface callbacks make it; not
     * [onboarded], it is a first start that shows the guidance.
     */
    fun showPet(locationOn: Boolean, onboarded: Boolean = true): MainActivity {
        val activity = launch(locationOn, onboarded)
        val view = (activity.requireBinding() as HomeScreenBinding).live2dView
        view.onSurfaceCreated(null, null)
        view.onSurfaceChanged(null, 1920, 1080)
        await("pet model loaded") { activity.modelController.isReady() }
        return activity
    }

    /** Frames until the entrance motion (1 s) has played to its end. */
    fun enter(activity: MainActivity) {
        frames(activity.modelController, 2, FRAME)
        frames(activity.modelController, 1, 1_100_000_000L)
        await("onboarding gate") { activity.ioScope.isCompleted }
    }

    const val FRAME = 16_000_000L

    fun frames(pet: Live2dModel, count: Int, nanos: Long) = repeat(count) { pet.updateModel(nanos) }

    private fun launch(locationOn: Boolean, onboarded: Boolean): MainActivity {
        ShadowChoreographer.setPaused(true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, locationOn)
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, locationOn)
        UserSessionStore.confirmUapp(app)
        runBlocking {
            // The session store outlives the test's application: the flag is set or taken away.
            if (onboarded) PersistFlagRetry(app, null, 0).invoke(this)
            else UserSessionStore.updatePreference(app, "test", false) { it.remove(UserSessionStore.onboardingCompleteKey) }
        }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** The driving-state repository the app's DI made. */
    fun repository(): CarDrivingStateRepository =
        ((app as CarpetApplication).generatedComponent() as AppComponent).drivingStateRepo.get()

    /** A location fix with [speed] from the GPS provider. */
    fun fix(speed: Float) = shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 31.2
        longitude = 121.4
        this.speed = speed
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    })

    fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Polls [probe] (idling the main looper) until it holds, for up to five seconds. */
    fun await(what: String, probe: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!probe()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting: $what")
            idle(50)
            Thread.sleep(20)
        }
    }
}
