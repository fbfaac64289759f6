package app.room

import app.repository.AsrRepository
import app.speech.NuiAsrEngine
import com.alibaba.idst.nui.NativeNui
import kotlinx.coroutines.Job

// The names RoomActionLambda (kind 1, the ASR final-result timeout) uses for the recognizer's
// members.

/** The job of the pending final-result timeout (the repository's stopJob). */
var AsrRepository.finalTimeoutJob: Job?
    get() = stopJob
    set(value) { stopJob = value }

/** Drops the running dialog. */
fun NuiAsrEngine.abort(reason: String) {
    app.log.Logger2.instance.info("[AsrNls] abort reason=$reason")
    nui.cancelDialog()
}

/** The engine's pending restart, cancelled with cancel(). */
val NuiAsrEngine.timeoutTimer: EngineRestartTimer get() = EngineRestartTimer(this)

class EngineRestartTimer(private val engine: NuiAsrEngine) {
    fun cancel() = engine.clearRestart("final-timeout")
}

/** Continuous recognition is running; clearing it stops the engine's restarts. */
var NuiAsrEngine.isRecognizing: Boolean
    get() = continuous
    set(value) { continuous = value }

/** The restart posted for the next round; setting null removes it. */
var NuiAsrEngine.pendingCallback: Runnable?
    get() = restartTask
    set(value) { if (value == null) clearRestart("reset") }

var NuiAsrEngine.nativeNui: NativeNui
    get() = nui
    set(value) { nui = value }

var NuiAsrEngine.isInitialized: Boolean
    get() = sdkInitialized
    set(value) { sdkInitialized = value }

/** The engine initialises the SDK on its next start once sdkInitialized is false; this only logs. */
fun NuiAsrEngine.initialize(reason: String) {
    app.log.Logger2.instance.info("[AsrNls] client will initialize on next start reason=$reason")
}
