/*
 * Drives the main screen's Live2D pet through its motions and checks which motion groups begin,
 * and in what order. A Timber tree is planted before each test and removed after it; it reads the
 * motion-start log lines and appends each group name to started, so the assertions compare that
 * list. Frames are advanced by hand through frames(), and await() polls a condition, with each
 * probe stepping one frame so motions keep progressing while the test waits.
 */
package app.bear

import com.ixtabex.carpet.live2d.Live2dView
import live2d.model.DragRunnable
import app.binding.HomeScreenBinding
import app.repository.PetTestSupport.FRAME
import app.repository.PetTestSupport.await
import app.repository.PetTestSupport.enter
import app.repository.PetTestSupport.frames
import app.repository.PetTestSupport.showPet
import app.repository.PetTestSupport.startMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppTestRunner
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

/** The Live2D pet on the main screen: its model, its entrance, taps, driving and exit motions. */
@RunWith(AppTestRunner::class)
class DefaultBearModelTest {
    /** The motion groups whose began callback ran, in order. */
    private val started = CopyOnWriteArrayList<String>()
    /**
     * The tree receives every log line of every priority, but only lines matching the motion-start
     * pattern add anything, so other logging leaves started untouched.
     */
    private val motions = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // The one capture group takes the word characters after group=, so a message ending in
            // group=TapHeadIdle adds TapHeadIdle. find takes the first match only.
            Regex("onMotionStarted: name=.*, group=(\\w+)").find(message)?.let { started.add(it.groupValues[1]) }
        }
    }

    @Before
    fun plant() = Timber.plant(motions)

    @After
    fun uproot() = Timber.uproot(motions)

    /** A tap at the centre of the pet's surface, as the view hands it to the GL thread on finger up. */
    private fun tap(view: Live2dView) {
        // The coordinates are written straight into the touch state and the drag runnable is run
        // on this thread, so no MotionEvent passes through the view.
        view.touchState.lastX = 960f
        view.touchState.lastY = 540f
        DragRunnable(view.userModel, false, view).run()
    }

    @Test(timeout = 60000)
    fun petEntersFromTheDefaultModelAndAnswersATap() {
        val activity = showPet(locationOn = false)
        val pet = activity.modelController
        assertEquals("default_b", pet.modelName)
        enter(activity)
        // Comparing the whole list also shows that no other group began while the pet entered.
        assertEquals(listOf("StateTransitionGlobalEntrance"), started)
        assertEquals(BearState.IDLE, pet.currentState)
        tap((activity.requireBinding() as HomeScreenBinding).live2dView)
        // started.last() would throw on an empty list, but the entrance is already recorded by
        // this point.
        await("tap motion") { frames(pet, 1, FRAME); started.last() == "TapHeadIdle" }
    }

    /** Job 26: on a first start, the pet answers taps once the guidance is finished. */
    @Test(timeout = 60000)
    fun firstStartsPetAnswersATapOnceTheGuidanceIsFinished() {
        val activity = showPet(locationOn = false, onboarded = false)
        val pet = activity.modelController
        val binding = activity.requireBinding() as HomeScreenBinding
        frames(pet, 2, FRAME)
        // A single step of 1_100_000_000 instead of FRAME lets the entrance run out in one frame.
        // The await then expects the pet to be idle with interaction still disabled while the
        // guidance is up.
        frames(pet, 1, 1_100_000_000L)
        await("entrance over, taps held for the guidance") { pet.currentState == BearState.IDLE && !pet.interactionEnabled }
        // Finishing the guidance is what the next tap depends on to get through.
        binding.floatingModeGuidance.performClick()
        tap(binding.live2dView)
        await("tap motion") { frames(pet, 1, FRAME); started.last() == "TapHeadIdle" }
    }

    @Test(timeout = 60000)
    fun tapWhileTheEntrancePlaysIsDropped() {
        val activity = showPet(locationOn = false)
        val pet = activity.modelController
        frames(pet, 2, FRAME)
        assertEquals(listOf("StateTransitionGlobalEntrance"), started)
        tap((activity.requireBinding() as HomeScreenBinding).live2dView)
        // This gives real time for the tap to be handled before more frames run and before the
        // entrance ends. The final list holding only the entrance shows the tap was dropped, not
        // held back until after enter.
        Thread.sleep(400)
        frames(pet, 3, FRAME)
        enter(activity)
        frames(pet, 5, FRAME)
        assertEquals(listOf("StateTransitionGlobalEntrance"), started)
    }

    @Test(timeout = 60000)
    fun drivingMovesThePetIntoItsDrivingStateAndBack() {
        val activity = startMain(locationOn = false)
        val pet = activity.modelController
        val binding = activity.requireBinding() as HomeScreenBinding
        binding.btnEnterDrivingMode.performClick()
        frames(pet, 2, FRAME)
        assertEquals(BearState.DRIVING, pet.currentState)
        frames(pet, 1, 1_100_000_000L)
        binding.btnExitDrivingMode.performClick()
        frames(pet, 2, FRAME)
        assertEquals(BearState.IDLE, pet.currentState)
        // The order is checked: the global entrance from startMain, then the driving entrance,
        // then the driving exit.
        assertEquals(listOf("StateTransitionGlobalEntrance", "StateTransitionDrivingEntrance", "StateTransitionDrivingExit"), started)
    }

    @Test(timeout = 60000)
    fun exitPlaysTheExitMotionThenFinishes() {
        val activity = startMain(locationOn = false)
        val pet = activity.modelController
        (activity.requireBinding() as HomeScreenBinding).buttonExit.performClick()
        await("exit motion") { frames(pet, 1, FRAME); started.last() == "StateTransitionGlobalExit" }
        // Just after the exit motion begins, the activity is not finishing yet. It finishes only
        // once a long frame lets the motion end.
        assertFalse(activity.isFinishing)
        await("finished after the exit motion") { frames(pet, 1, 1_100_000_000L); activity.isFinishing }
    }
}
