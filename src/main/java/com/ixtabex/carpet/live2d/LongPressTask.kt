package com.ixtabex.carpet.live2d

import android.view.ViewConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import live2d.model.Live2dModel

/**
 * Started when a touch goes down on the view. If the touch is still held after the long-press
 * timeout, it marks the gesture as a long tap (so lifting the finger plays no tap) and sends the
 * long tap at the touch point to the model on the GL thread.
 */
class LongPressTask(
    private val view: Live2dView,
    private val model: Live2dModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(ViewConfiguration.getLongPressTimeout().toLong())
        view.longPressFired = true
        val touch = view.touchState
        view.queueEvent {
            val (x, y) = view.screenToModel(touch.lastX, touch.lastY)
            model.onLongTap(x, y)
        }
    }
}
