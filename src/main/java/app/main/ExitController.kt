package app.main

import android.app.Activity

/**
 * How the main activity leaves once the bear's exit motion is over: [exitAction] finishes it after
 * its transition.
 */
class ExitController(activity: Activity) {
    @JvmField val exitAction = ExitAction(activity)
}

/** Finishes [activity] after its transition. */
class ExitAction(private val activity: Activity) {
    fun perform() {
        activity.finishAfterTransition()
    }
}
