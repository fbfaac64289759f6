/*
 * Drives a Live2D bear through a small state machine. Callers set targetState, and each frame
 * onFrameUpdate chooses a motion group: first the step from currentState to targetState, then a
 * queued tap group, then a looping drag motion or a timed random motion. currentState moves only
 * once a motion from that group has actually started, so a transition that cannot start is tried
 * again on later frames. Taps only queue a group in pendingMotionGroup through playTapMotion,
 * which shares the instance lock with onFrameUpdate. loadModel2 and reset rewind the state to NONE
 * so that an entrance motion plays again.
 */
package app.bear

import android.content.res.AssetManager
import kotlinx.coroutines.cancelChildren
import app.main.MainActivityAction
import app.playback.PlaybackState
import app.repository.DressModelConfig
import gesture.TapGate
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import live2d.model.Live2dModel
import live2d.model.MotionCallback
import live2d.model.MotionPriority
import timber.log.Timber

class DefaultBearModel: Live2dModel() {
    private var modelSetting: DressModelConfig? = null
    private var pendingMotionGroup: String? = null
    /**
     * Wall-clock milliseconds of the last tap that queued a group; 0 lets the next tap through at
     * once.
     */
    private var lastTapTime: Long = 0
    /**
     * Milliseconds of finished-motion time before a random motion plays. At 0 the first random
     * motion plays as soon as the current motion ends, and after that it is 10000.
     */
    private var idleIntervalMs: Long = 0
    // Accumulated frame time in nanoseconds, compared against idleIntervalMs in milliseconds
    private var idleElapsedMs: Long = 0
    /**
     * Set by a model switch so the next entrance from NONE skips the global entrance; it is
     * cleared the first time a transition from NONE is evaluated, whether or not its motion then
     * starts.
     */
    private var modelJustSwitched: Boolean = false
    /**
     * Offset in seconds into the global entrance motion; it is kept until that motion actually
     * starts, so a start that fails keeps the same offset for the next try.
     */
    var resumeTime: Float = 0f

    @JvmField var motionListener: (() -> Unit)? = null
    @JvmField var driveController: MainActivityAction? = null
    /**
     * Makes driveController fire at most once between calls to reset, which is the only place that
     * clears it.
     */
    @JvmField var driveStopRequested: Boolean = false

    @JvmField var currentState: BearState = BearState.NONE
    @JvmField var targetState: BearState = BearState.IDLE
    @JvmField var globalEntranceAllowed: Boolean = true
    @JvmField var interactionEnabled: Boolean = true

    private val scope = CoroutineScope(Dispatchers.Default)

    private val tapGate = TapGate(1)

    init {
        // Registers this instance as both the tap listener and the gesture listener of the base
        // model.
        tapListener = this
        gestureListener = this
    }

    @Synchronized
    override fun onFrameUpdate(deltaTimeNanos: Long) {
        if (!isInitialized) return

        var groupForBegin: String? = null

        // Transitions take precedence over queued taps and idle motions; a null result falls
        // through to the checks below.
        if (currentState != targetState) {
            groupForBegin = when {
                currentState == BearState.NONE && targetState == BearState.IDLE -> {
                    // The global entrance plays only when callers allow it and no model switch has
                    // just happened; otherwise the plain idle or driving entrance plays.
                    val allowGlobal = globalEntranceAllowed && !modelJustSwitched
                    modelJustSwitched = false
                    if (allowGlobal) {
                        "StateTransitionGlobalEntrance"
                    } else {
                        // Fires the controller once instead of on every retried frame while the
                        // entrance motion waits for priority.
                        if (!driveStopRequested) {
                            driveStopRequested = true
                            driveController?.invoke()
                        }
                        "StateTransitionIdle"
                    }
                }
                currentState == BearState.NONE && targetState == BearState.DRIVING -> {
                    val allowGlobal = globalEntranceAllowed && !modelJustSwitched
                    modelJustSwitched = false
                    if (allowGlobal) {
                        "StateTransitionGlobalEntrance"
                    } else {
                        if (!driveStopRequested) {
                            driveStopRequested = true
                            driveController?.invoke()
                        }
                        "StateTransitionDrivingEntrance"
                    }
                }
                currentState == BearState.IDLE && targetState == BearState.IDLE -> null
                currentState == BearState.IDLE && targetState == BearState.IDLE_DRAGGING -> "StateTransitionIdleDragEntrance"
                currentState == BearState.IDLE_DRAGGING && targetState == BearState.IDLE -> "StateTransitionIdleDragExit"
                (currentState == BearState.IDLE_DRAGGING && targetState == BearState.DRIVING) ||
                    (currentState == BearState.IDLE && targetState == BearState.DRIVING) -> "StateTransitionDrivingEntrance"
                (currentState == BearState.DRIVING && targetState == BearState.IDLE) ||
                    (currentState == BearState.DRIVING && targetState == BearState.NONE) -> "StateTransitionDrivingExit"
                // DRIVING to NONE takes two steps: DrivingExit lands in IDLE, then a later frame
                // sees IDLE against NONE and plays GlobalExit. Pairs not listed, such as
                // IDLE_DRAGGING to NONE, give no motion and wait for the target to change.
                currentState == BearState.IDLE && targetState == BearState.NONE -> "StateTransitionGlobalExit"
                else -> null
            }
        }

        // A queued tap group is taken, and cleared, only when no transition is due, so a
        // transition pre-empts a tap queued in the same frame.
        if (groupForBegin == null && pendingMotionGroup != null) {
            groupForBegin = pendingMotionGroup
            pendingMotionGroup = null
        }

        // Fallback motions are picked only once the motion manager has finished: the drag loop
        // restarts while dragging, and otherwise the idle timer runs.
        if (groupForBegin == null && motionManager.isFinished) {
            groupForBegin = when (currentState) {
                BearState.IDLE_DRAGGING -> "StateTransitionIdleDragging"
                else -> {
                    // At 60 fps each frame adds about 16,666,667 ns, so the 10000 ms interval is
                    // reached after roughly 600 frames with finished motions.
                    idleElapsedMs += deltaTimeNanos
                    if (idleElapsedMs / 1_000_000 >= idleIntervalMs) {
                        idleElapsedMs = 0
                        idleIntervalMs = 10000
                        if (currentState == BearState.DRIVING) "MotionRandomDriving" else "MotionRandomIdle"
                    } else null
                }
            }
        }

        if (groupForBegin != null) {
            // A missing or empty group returns without changing state, and any tap group taken
            // above is already gone.
            val group = motionGroups[groupForBegin]
            if (group.isNullOrEmpty()) {
                Timber.w("[DefaultBearModel] Motion group not found: $groupForBegin")
                return
            }
            val anyMotion = group.random()
            // A motion whose priority is not above the current one does nothing; currentState
            // stays as it was, so a transition is retried next frame, while a tap group taken from
            // the queue is dropped.
            if (anyMotion.priority > motionManager.currentPriority) {
                // Only the global entrance uses resumeTime; every other group starts from 0.
                val offsetSeconds = if (groupForBegin == "StateTransitionGlobalEntrance") resumeTime else 0f
                anyMotion.setOffsetTime(offsetSeconds)

                if (offsetSeconds > 0f) {
                    Timber.i("[DefaultBearModel] Resume global entrance motion at ${offsetSeconds}s")
                }

                // Start the chosen motion directly, reserving its priority first
                val idx: Int
                if (isReady() && isInitialized) {
                    if (motionGroups[groupForBegin].isNullOrEmpty()) {
                        Timber.w("[Live2dModel] No motion group found or group is empty: $groupForBegin")
                        idx = -1
                    } else {
                        val name = anyMotion.name
                        // The motion's integer priority is used as the ordinal index into
                        // MotionPriority.entries.
                        val priority = MotionPriority.entries[anyMotion.priority]
                        // The priority is reserved before the motion starts; a failed reservation
                        // gives idx -1 and leaves the state untouched.
                        if (!motionManager.reserveMotion(priority.value)) {
                            val current = MotionPriority.entries[motionManager.currentPriority]
                            val reservation = MotionPriority.entries[motionManager.reservationPriority]
                            Timber.w("[Live2dModel] $modelName requested priority motion in group $groupForBegin is $priority, but currentPriority: $current, reservationPriority: $reservation")
                            idx = -1
                        } else {
                            // Both callbacks carry this model, the motion name, the group and the
                            // priority; the first is set as the began handler and the second as
                            // the finished handler.
                            anyMotion.setBeganMotionHandler(MotionCallback(this, name, groupForBegin, priority, 0))
                            anyMotion.setFinishedMotionHandler(MotionCallback(this, name, groupForBegin, priority, 1))
                            Timber.i("[Live2dModel] Start motion $name, priority: $priority")
                            idx = motionManager.startMotionPriority(anyMotion, priority.value)
                        }
                    }
                } else {
                    Timber.w("[Live2dModel] Cannot start motion group $groupForBegin, model is not initialized.")
                    idx = -1
                }

                // State changes only after a successful start; random, tap and drag-loop groups
                // never change currentState.
                if (idx != -1) {
                    if (groupForBegin == "StateTransitionGlobalEntrance") {
                        resumeTime = 0f
                    }

                    when (groupForBegin) {
                        "StateTransitionGlobalEntrance",
                        "StateTransitionIdle" -> {
                            currentState = BearState.IDLE
                        }
                        "StateTransitionDrivingEntrance" -> {
                            currentState = BearState.DRIVING
                        }
                        "StateTransitionDrivingExit" -> {
                            currentState = BearState.IDLE
                        }
                        "StateTransitionIdleDragEntrance" -> {
                            currentState = BearState.IDLE_DRAGGING
                        }
                        "StateTransitionIdleDragExit" -> {
                            currentState = BearState.IDLE
                        }
                        "StateTransitionGlobalExit" -> {
                            currentState = BearState.NONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks one of three paths. An uninitialized model is initialized with a 10000 ms idle
     * interval. An equal config reloads the model and keeps all state. A different config switches
     * models and clears the tap, idle and resume bookkeeping.
     */
    suspend fun loadModel2(assetManager: AssetManager, motionConfig: DressModelConfig) {
        val deferredTask = DeferredTask(assetManager, motionConfig)
        if (!isInitialized) {
            Timber.i("[DefaultBearModel] Initializing model ${motionConfig.modelName}")
            modelSetting = motionConfig
            initializeModel(motionConfig.modelName, deferredTask)
            idleIntervalMs = 10000
        } else if (modelSetting == motionConfig) {
            Timber.i("[DefaultBearModel] Reloading model ${motionConfig.modelName}")
            reloadModel()
        } else {
            Timber.i("[DefaultBearModel] Switching model from ${modelSetting?.modelName} to ${motionConfig.modelName}")
            // The target is saved so the switch can replay an entrance toward the state the old
            // model was heading to.
            val prevTarget = targetState
            modelSetting = motionConfig
            pendingMotionGroup = null
            lastTapTime = 0
            idleIntervalMs = 0
            idleElapsedMs = 0
            resumeTime = 0f
            modelJustSwitched = true
            switchModel(motionConfig.modelName, deferredTask)
            // Rewinding to NONE with the old target makes the next frame play an entrance;
            // modelJustSwitched turns it into the plain entrance and fires driveController if it
            // has not fired yet.
            currentState = BearState.NONE
            targetState = prevTarget
            idleIntervalMs = 0
        }
    }

    /**
     * A long tap first cancels any pending delayed single tap and then queues its group at once.
     */
    fun onLongTap(rawX: Float, rawY: Float, hitAreas: List<String>) {
        Timber.i("[DefaultBearModel] onLongTap: x=${rawX}, y=${rawY}, enabled=${interactionEnabled}, hitAreas=$hitAreas")
        if (!interactionEnabled) return
        scope.coroutineContext.cancelChildren()
        playTapMotion(hitAreas, true)
    }

    /**
     * When tapGate reports blocked, the delayed single tap is cancelled and callbacks.onAction
     * gets the hit areas; otherwise a single tap is queued after 250 ms in the scope's coroutine.
     */
    fun onDoubleTap(rawX: Float, rawY: Float, hitAreas: List<String>) {
        if (!interactionEnabled) return
        if (tapGate.isBlocked()) {
            Timber.i("[DefaultBearModel] onDoubleTap: x=${rawX}, y=${rawY}, enabled=${interactionEnabled}, hitAreas=$hitAreas")
            scope.coroutineContext.cancelChildren()
            callbacks.onAction?.invoke(hitAreas)
        } else {
            scope.launch {
                delay(250)
                Timber.i("[DefaultBearModel] onTap: x=${rawX}, y=${rawY}, enabled=${interactionEnabled}, hitAreas=$hitAreas")
                playTapMotion(hitAreas, false)
            }
        }
    }

    /**
     * Puts the model back to NONE aiming at IDLE, so the next frame plays an entrance again, with
     * the global entrance allowed and driveController free to fire once more.
     */
    fun reset(resumeSeconds: Float) {
        pendingMotionGroup = null
        lastTapTime = 0
        idleIntervalMs = 0
        idleElapsedMs = 0
        resumeTime = 0f
        // A negative offset is clamped to 0; for example -2.5 becomes 0 and 1.5 stays 1.5.
        resumeTime = if (resumeSeconds < 0f) 0f else resumeSeconds
        // Stopping every motion clears the current priority, so the entrance motion can pass the
        // priority check.
        motionManager.stopAllMotions()
        driveStopRequested = false
        globalEntranceAllowed = true
        modelJustSwitched = false
        currentState = BearState.NONE
        targetState = BearState.IDLE
    }

    /** setDriving under the name the shell's collector calls. */
    fun y(driving: Boolean) = setDriving(driving)

    /**
     * Only the target changes; the matching transition motion is chosen on the next frame.
     */
    fun setDriving(driving: Boolean) {
        targetState = if (driving) BearState.DRIVING else BearState.IDLE
    }

    /**
     * Runs under the same lock as onFrameUpdate, and the coroutine from onDoubleTap calls it off
     * the frame thread.
     */
    @Synchronized
    fun playTapMotion(hitAreas: List<String>, isLongTap: Boolean) {
        val now = System.currentTimeMillis()
        // The 3000 ms cooldown counts from the last accepted tap; for example, after a tap
        // accepted at t=1000, a tap at 3500 is ignored and one at 4000 is accepted.
        if (now - lastTapTime < 3000) return
        val motionGroup = when (currentState) {
            BearState.IDLE -> when {
                isLongTap -> if (hitAreas.isNotEmpty()) "LongTapAnyIdle" else null
                // A head hit takes precedence over a body hit when both are present.
                hitAreas.contains("Head") -> "TapHeadIdle"
                hitAreas.contains("Body") -> "TapBodyIdle"
                else -> null
            }
            // While driving, long taps are ignored and a short tap on any area plays the driving
            // tap group.
            BearState.DRIVING -> if (isLongTap) {
                null
            } else if (hitAreas.isNotEmpty()) {
                "TapAnyDriving"
            } else {
                null
            }
            else -> null
        }

        // Taps that map to no group neither queue anything nor restart the cooldown.
        if (motionGroup != null) {
            pendingMotionGroup = motionGroup
            lastTapTime = now
        }
    }

    /** The double-tap gate; its onAction (the floating window's menu) runs on a double tap. */
    @JvmField val callbacks: TapGate = tapGate

    /** The callers' name for [callbacks]: MainActivity clears its listener. */
    val motionPlayer: TapGate
        get() = callbacks

    /**
     * Supplies the playback level that moves the mouth (MainActivityAction kind 0 returns the
     * audio player's PlaybackState); it becomes the model's dragSource.
     */
    var tapCallback: Function0<*>? = null
        set(value) {
            field = value
            // Wraps the source so dragSource returns its result as a PlaybackState; a null source
            // clears dragSource.
            dragSource = value?.let { source -> { source.invoke() as PlaybackState } }
        }

    /** Runs once the bear entered without the global entrance; the same field as driveController. */
    var readyCallback: MainActivityAction?
        get() = driveController
        set(value) {
            driveController = value
        }

    /** Whether the next entrance plays the global entrance motion (globalEntranceAllowed). */
    var showEntranceMotion: Boolean
        get() = globalEntranceAllowed
        set(value) {
            globalEntranceAllowed = value
        }

    /** Follows the driving state of the main screen. */
    fun setActive(active: Boolean) {
        setDriving(active)
    }

    /**
     * Sets any state directly, including NONE, which plays the exit path traced in onFrameUpdate.
     */
    fun setTargetState(state: BearState) {
        targetState = state
    }

    /** Releases the model (FloatingWindowService.onDestroy). */
    fun dispose() {
        release()
    }
}

/**
 * interactionEnabled under the name the main screen's start-up and exit set it by (a member would
 * clash with the Cubism model's setInitialized).
 */
var DefaultBearModel.initialized: Boolean
    get() = interactionEnabled
    set(value) {
        interactionEnabled = value
    }
