package app.floating2

import app.carpet.FloatingWindowProps
import app.carpet.SessionSaver
import app.carpet.UserSessionStore
import app.dialog.CoroutineTask
import app.ui.SwitchCollector
import flow.s0_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

class StartupWorker(
    private val variant: Int,
    private val owner: FloatingLive2dManager
) {
    suspend fun run() {
        // Any variant other than 0 or 1 takes the else branch.
        when (variant) {
            0 -> {
                delay(500)
                val context = owner.context
                val props = FloatingWindowProps(
                    x = owner.layoutParams.x,
                    y = owner.layoutParams.y,
                    scale = owner.layoutParams.width.toFloat() / owner.widthPx
                )
                UserSessionStore.scope.launch(block = CoroutineTask(context, props, null, 26))
            }
            1 -> {
                // Without a loaded model there is nothing to save.
                val targetLive2dModel = owner.live2dModel ?: return
                s0_2.h(
                    targetLive2dModel.live2dView.frameworkInitialized,
                    SessionSaver(owner, targetLive2dModel, null)
                )
            }
            else -> {
                val repository = owner.carDrivingStateRepository
                // A refresh is requested before collection of permissionState begins.
                repository.refreshTrigger.O(Unit)
                s0_2.j(repository.permissionState, 300.milliseconds)
                    .b(SwitchCollector(6, owner))
            }
        }
    }
}
