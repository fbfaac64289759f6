package com.ixtabex.carpet.live2d

import android.opengl.GLES20
import app.live2d.util.MiscUtils
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Run blocking on the view's GL thread by Live2dView.release and surfaceDestroyed: takes the model
 * out of the view before releasing it, deletes the sprite's shader program and drops the sprite,
 * and destroys the offscreen surface last.
 */
class ReleaseTask(private val view: Live2dView) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = view.userModel
        view.userModel = null
        val programId = view.drawResources?.shaderProgram?.programId ?: 0
        // Program id 0 names no program, so nothing is deleted or logged for it.
        if (programId != 0) {
            GLES20.glDeleteProgram(programId)
            Timber.i("[Live2dSprite] Sprite shader $programId is released.")
        }
        view.drawResources = null
        MiscUtils.releaseModel(model)
        view.offscreenSurface.destroyOffscreenSurface()
    }
}
