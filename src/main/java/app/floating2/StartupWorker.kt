/*
 * Runs as a coroutine body for a floating Live2D window, choosing one of three startup jobs by
 * variant. It can save the window's position and scale after a short delay, react to the Live2D
 * framework's initialization, or refresh and watch the car driving permission state.
 */
package app.floating2

import app.carpet.FloatingWindowProps
import app.carpet.SessionSaver
import app.carpet.UserSessionStore
import app.dialog.CoroutineTask
import app.ui.SwitchCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

class StartupWorker(
    private val variant: Int,
    private val owner: FloatingLive2dManager
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The Java callers' form (owner, completion, variant); completion is not used. */
    constructor(owner: FloatingLive2dManager, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, variant: Int) : this(variant, owner)

    /** Launched as a coroutine body: runs run(). */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        when (variant) {
            0 -> {
                delay(500)
                val context = owner.context
                // Scale is current width over the owner's widthPx, so 300 of 600 pixels saves 0.5;
                // the save runs in UserSessionStore.scope, not the invoking scope.
                val props = FloatingWindowProps(
                    x = owner.layoutParams.x,
                    y = owner.layoutParams.y,
                    scale = owner.layoutParams.width.toFloat() / owner.widthPx
                )
                UserSessionStore.scope.launch { CoroutineTask(26, props, context).invoke(null) }
            }
            1 -> {
                val targetLive2dModel = owner.live2dModel ?: return
                // collectLatest cancels the running SessionSaver call whenever a newer
                // initialization value arrives.
                targetLive2dModel.live2dView.frameworkInitialized.collectLatest(
                    @Suppress("UNCHECKED_CAST")
                    (SessionSaver(owner, targetLive2dModel, null) as suspend (Boolean) -> Unit)
                )
            }
            else -> {
                val repository = owner.carDrivingStateRepository
                // A refresh is requested before collecting; debounce passes a permission value
                // only after 300 ms with no newer one.
                repository.refreshTrigger.tryEmit(Unit)
                repository.permissionState.debounce(300.milliseconds)
                    .collect(SwitchCollector(6, owner))
            }
        }
    }
}
