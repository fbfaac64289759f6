package app.repository

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import app.bear.BearState
import app.repository.PetTestSupport.app
import app.repository.PetTestSupport.await
import app.repository.PetTestSupport.fix
import app.repository.PetTestSupport.idle
import app.repository.PetTestSupport.repository
import app.repository.PetTestSupport.startMain
import app.floating2.FloatingLive2dManager
import com.ixtabex.carpet.broadcast.MockDrivingStateReceiver
import com.ixtabex.carpet.service.FloatingWindowService
import com.ixtabex.carpet.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import testsupport.AppTestRunner

/** The car's driving state, as the app detects it, reaching the pet on the main screen. */
@RunWith(AppTestRunner::class)
class CarDrivingStateRepositoryTest {
    private fun MainActivity.petTarget() = modelController.targetState

    /** Without a car service the location speed drives the pet; 2.5 m/s is the first moving speed. */
    @Test(timeout = 60000)
    fun locationSpeedDrivesThePetFromTheThresholdOn() {
        val activity = startMain(locationOn = true)
        val repo = repository()
        assertTrue(repo.carSource.isMockSource)
        await("speed 2.49 detected") { fix(2.49f); repo.drivingState.value.speed == 2.49f }
        idle(400)
        assertEquals(BearState.IDLE, activity.petTarget())
        await("speed 2.5 drives the pet") { fix(2.5f); activity.petTarget() == BearState.DRIVING }
        await("standing still again") { fix(0f); activity.petTarget() == BearState.IDLE }
    }

    /** Without a location provider the motion detector is the fallback: a shake counts as moving. */
    @Test(timeout = 60000)
    fun withoutLocationTheMotionDetectorDrivesThePet() {
        val sensors = app.getSystemService(SensorManager::class.java)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        val activity = startMain(locationOn = false)
        fun accelerate(x: Float) = shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setTimestamp(1L)
                .setValues(floatArrayOf(x, 0f, SensorManager.GRAVITY_EARTH)).build())
        await("shaking drives the pet") { accelerate(6f); activity.petTarget() == BearState.DRIVING }
        await("at rest again") { accelerate(0f); activity.petTarget() == BearState.IDLE }
    }

    /** A location provider that gives no fix for 10 s hands over to the motion detector. */
    @Test(timeout = 60000)
    fun silentLocationFallsBackToTheMotionDetector() {
        val sensors = app.getSystemService(SensorManager::class.java)
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        startMain(locationOn = true)
        await("location listened to") { shadowOf(PetTestSupport.locations).getLocationRequests(android.location.LocationManager.GPS_PROVIDER).isNotEmpty() }
        assertTrue(shadowOf(sensors).getListeners().isEmpty())
        // 11 s of the clock without a fix (again while the location watch may still be starting)
        await("motion detector listened to") {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(11))
            shadowOf(sensors).getListeners().isNotEmpty()
        }
    }

    /** The test buttons force driving on and off; detected states no longer reach the pet. */
    @Test(timeout = 60000)
    fun drivingButtonsForceTheState() {
        val activity = startMain(locationOn = true)
        val binding = activity.requireBinding() as app.binding.HomeScreenBinding
        assertEquals(View.VISIBLE, binding.btnEnterDrivingMode.visibility)
        idle(400)
        binding.btnEnterDrivingMode.performClick()
        assertEquals(BearState.DRIVING, activity.petTarget())
        await("standing still detected") { fix(0f); repository().drivingState.value.speed == 0f }
        idle(400)
        assertEquals(BearState.DRIVING, activity.petTarget())
        binding.btnExitDrivingMode.performClick()
        assertEquals(BearState.IDLE, activity.petTarget())
        await("moving detected") { fix(5f); repository().drivingState.value.speed == 5f }
        idle(400)
        assertEquals(BearState.IDLE, activity.petTarget())
    }

    /** The floating window's pet follows the detected state as well. */
    @Test(timeout = 60000)
    fun theFloatingWindowsPetFollowsTheCar() {
        startMain(locationOn = true)
        val service = Robolectric.buildService(FloatingWindowService::class.java).create().startCommand(0, 1).get()
        val pet = (service.floatingLive2dManager.value as FloatingLive2dManager).callState!!
        await("moving: the floating pet drives") { fix(3f); pet.targetState == BearState.DRIVING }
        await("standing still again") { fix(0f); pet.targetState == BearState.IDLE }
    }

    /** The debug receiver is registered for its action and, as written, changes nothing. */
    @Test(timeout = 60000)
    fun mockDrivingBroadcastReachesItsReceiverAndChangesNothing() {
        startMain(locationOn = false)
        val intent = Intent("com.yimengai.bulu.MOCK_DRIVING_STATE").setPackage(app.packageName)
        val receivers = app.packageManager.queryBroadcastReceivers(intent, 0)
        assertEquals(listOf(MockDrivingStateReceiver::class.java.name), receivers.map { it.activityInfo.name })
        val before = repository().drivingState.value
        app.sendBroadcast(intent)
        idle(400)
        assertEquals(before, repository().drivingState.value)
    }
}
