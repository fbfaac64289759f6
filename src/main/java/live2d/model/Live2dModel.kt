/*
 * Wraps a Live2D Cubism user model with loading, per-frame parameter updates, drawing, tap
 * hit-testing and a drag-driven head angle. Loading runs through loadModelFiles under the loadGate
 * mutex: it reads the model3.json setting, then the model, expressions, physics, pose, blink,
 * breath, user data and motions, then sets up the renderer on the main thread and uploads the
 * textures last. Each frame, updateModel and draw take updateLock with tryLock, so a frame is
 * skipped rather than blocked while release, reloadModel or switchModel hold the lock. Those
 * methods clear modelLoaded and isInitialized before taking the lock, and the flags are set again
 * only from a load result. Every frame and tap path checks the flags both before and after taking
 * the lock.
 */
package live2d.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.SystemClock
import app.bear.DefaultBearModel
import app.bear.DeferredTask
import app.playback.PlaybackState
import com.live2d.sdk.cubism.framework.CubismDefaultParameterId
import com.live2d.sdk.cubism.framework.CubismFramework
import com.live2d.sdk.cubism.framework.CubismModelSettingJson
import com.live2d.sdk.cubism.framework.ICubismModelSetting
import com.live2d.sdk.cubism.framework.effect.CubismBreath
import com.live2d.sdk.cubism.framework.effect.CubismBreath.BreathParameterData
import com.live2d.sdk.cubism.framework.effect.CubismEyeBlink
import com.live2d.sdk.cubism.framework.id.CubismId
import com.live2d.sdk.cubism.framework.id.CubismIdManager
import com.live2d.sdk.cubism.framework.math.CubismMatrix44
import com.live2d.sdk.cubism.framework.model.CubismModel
import com.live2d.sdk.cubism.framework.model.CubismUserModel
import com.live2d.sdk.cubism.framework.motion.CubismExpressionMotion
import com.live2d.sdk.cubism.framework.motion.CubismMotion
import com.live2d.sdk.cubism.framework.rendering.android.CubismRendererAndroid
import app.live2d.util.MiscUtils
import java.util.Objects
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.abs
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.Logger2

/**
 * Subclasses supply onFrameUpdate, which runs after every built-in parameter source has been
 * applied and just before the model's update call.
 */
abstract class Live2dModel : CubismUserModel() {
    companion object {

        /**
         * Enable mask drawing for high-resolution output on Android.
         */
        const val MASK_HIGH_PRECISION: Boolean = true

        /**
         * Size of the frame buffer used as a work area for creating masks.
         */
        const val CLIPPING_MASK_BUFFER_SIZE: Int = 2048
    }

    /**
     * Filled from the model setting during loading and handed to every loaded motion through
     * setEffectIds, so both lists must be filled before the motion loop runs; resetState empties
     * them.
     */
    val eyeBlinkIds: MutableList<CubismId> = mutableListOf()
    val lipSyncIds: MutableList<CubismId> = mutableListOf()

    /**
     * Motions keyed by group name as listed in the setting, with the group named ALL left out; a
     * group whose motions all fail to load still maps to an empty list.
     */
    val motionGroups: MutableMap<String, MutableList<CubismMotion>> = mutableMapOf()
    /**
     * Keyed by expression name; an expression whose loadExpression returned null gets no entry.
     */
    val expressions: MutableMap<String, CubismExpressionMotion> = mutableMapOf()
    /**
     * Receives taps and long taps with the names of the hit areas under the point; a plain tap is
     * forwarded as onDoubleTap.
     */
    var tapListener: DefaultBearModel? = null
    @JvmField var gestureListener: DefaultBearModel? = null
    /**
     * Used in log text; loadModelFiles overwrites it with the name whose model3.json it reads.
     */
    var modelName: String = "default_b"

    /**
     * Resolved on first use rather than at construction, so the Cubism framework only has to be
     * started before the first id lookup, not before this object is built.
     */
    private val idManagerLazy: Lazy<CubismIdManager> = lazy {
        CubismFramework.getIdManager()
    }

    /**
     * Looks up the same ANGLE_X id as angleXIdLazy; applyDragParameters reads this one together
     * with angleYParamLazy.
     */
    private val angleXParamLazy: Lazy<CubismId> = lazy {
        idManager.getId(CubismDefaultParameterId.ParameterId.ANGLE_X.id)
    }
    private val angleYParamLazy: Lazy<CubismId> = lazy {
        idManager.getId(CubismDefaultParameterId.ParameterId.ANGLE_Y.id)
    }
    /**
     * Ids for the additive drag offsets in updateModel and the breath curves set up in
     * loadModelFiles.
     */
    private val angleXIdLazy: Lazy<CubismId> = lazy {
        idManager.getId(CubismDefaultParameterId.ParameterId.ANGLE_X.id)
    }
    private val angleYIdLazy: Lazy<CubismId> = lazy {
        idManager.getId(CubismDefaultParameterId.ParameterId.ANGLE_Y.id)
    }
    private val angleZIdLazy: Lazy<CubismId> = lazy {
        idManager.getId(CubismDefaultParameterId.ParameterId.ANGLE_Z.id)
    }
    private val bodyAngleXIdLazy: Lazy<CubismId> = lazy {
        idManager.getId(CubismDefaultParameterId.ParameterId.BODY_ANGLE_X.id)
    }
    private val breathIdLazy: Lazy<CubismId> = lazy {
        idManager.getId(CubismDefaultParameterId.ParameterId.BREATH.id)
    }
    private val eyeBallXIdLazy: Lazy<CubismId> = lazy {
        idManager.getId(CubismDefaultParameterId.ParameterId.EYE_BALL_X.id)
    }
    private val eyeBallYIdLazy: Lazy<CubismId> = lazy {
        idManager.getId(CubismDefaultParameterId.ParameterId.EYE_BALL_Y.id)
    }

    /**
     * Set only after physics loads without an exception, and turned off for the rest of this load
     * when evaluate throws, so a failing physics file logs once instead of on every frame.
     */
    private var physicsEnabled: Boolean = false
    /**
     * The notNull delegate throws IllegalStateException when read before loadModelFiles assigns
     * it, which is why onTap and onLongTap check the loaded flags before hit-testing.
     */
    private var `_settings`: ICubismModelSetting by Delegates.notNull()

    /**
     * Keeps the base-class flag false until a load finishes, so updateModel, draw and the tap
     * handlers do nothing before then.
     */
    init {
        isInitialized = false
    }

    fun onTap(xView: Float, yView: Float) {
        // tryLock drops a tap that arrives during a load, switch or frame update instead of making
        // the caller wait.
        if (modelLoaded && isInitialized && updateLock.tryLock()) {
            try {
                // Checked again under the lock because release or switchModel may have cleared the
                // flags between the first check and getting the lock.
                if (modelLoaded && isInitialized) {
                    val hitAreas = hitTest(xView, yView)
                    Logger2.info("[Live2dModel] User tap x: $xView, y: $yView, hitAreas: $hitAreas")
                    tapListener?.onDoubleTap(xView, yView, hitAreas)
                }
            } finally {
                updateLock.unlock()
            }
        }
    }

    fun onLongTap(xView: Float, yView: Float) {
        if (modelLoaded && isInitialized && updateLock.tryLock()) {
            try {
                if (modelLoaded && isInitialized) {
                    val hitAreas = hitTest(xView, yView)
                    Logger2.info("[Live2dModel] User long tap x: $xView, y: $yView, hitAreas: $hitAreas")
                    tapListener?.onLongTap(xView, yView, hitAreas)
                }
            } finally {
                updateLock.unlock()
            }
        }
    }

    /**
     * Advances the model by deltaNanos; for example 16_666_667 ns becomes about 0.0167 s. Motion,
     * blink, expression, drag offsets, breath, physics, drag input or lip sync, pose and
     * onFrameUpdate are applied in that order before model.update.
     */
    fun updateModel(deltaNanos: Long) {
        if (!modelLoaded || !isInitialized) return
        // A held lock means a load, switch, release or another frame is running, so this frame is
        // skipped.
        if (!updateLock.tryLock()) {
            return
        }
        try {
            if (!modelLoaded || !isInitialized) return
            val currentModel = model ?: return
            val deltaTimeSeconds = deltaNanos / 1_000_000_000f
            dragManager.update(deltaTimeSeconds)
            dragX = dragManager.x
            dragY = dragManager.y

            // Restores the values saved after the previous motion step so the additive offsets
            // below start fresh each frame instead of piling up; the new motion result is saved at
            // once so the next frame starts from it.
            currentModel.loadParameters()
            val motionUpdated = motionManager.updateMotion(currentModel, deltaTimeSeconds)
            currentModel.saveParameters()

            opacity = currentModel.modelOpacity

            // Auto-blink runs only on frames where no motion was updated, so a playing motion
            // keeps the eye parameters.
            if (!motionUpdated) {
                val blink = eyeBlink
                if (blink != null) {
                    blink.updateParameters(currentModel, deltaTimeSeconds)
                }
            }

            val expressionMgr = expressionManager
            if (expressionMgr != null) {
                expressionMgr.updateMotion(currentModel, deltaTimeSeconds)
            }
            // Offsets are added, not set: with dragX = 0.5 and dragY = 0.5 this adds 15 to ANGLE_X
            // and ANGLE_Y, -7.5 to ANGLE_Z, 5 to BODY_ANGLE_X and 0.5 to each eye-ball parameter.
            currentModel.addParameterValue(angleXIdLazy.value, dragX * 30.0f)
            currentModel.addParameterValue(angleYIdLazy.value, dragY * 30.0f)
            currentModel.addParameterValue(angleZIdLazy.value, dragX * dragY * -30.0f)
            currentModel.addParameterValue(bodyAngleXIdLazy.value, dragX * 10.0f)
            currentModel.addParameterValue(eyeBallXIdLazy.value, dragX)
            currentModel.addParameterValue(eyeBallYIdLazy.value, dragY)
            val breathEffect = breath
            if (breathEffect != null) {
                breathEffect.updateParameters(currentModel, deltaTimeSeconds)
            }
            if (physicsEnabled) {
                val runtimePhysics = physics
                if (runtimePhysics != null) {
                    // runCatching keeps a physics exception inside the frame; it is logged and
                    // physics stays off from then on.
                    runCatching {
                        runtimePhysics.evaluate(currentModel, deltaTimeSeconds)
                    }.onFailure { error ->
                        physicsEnabled = false
                        Logger2.error(
                            "[Live2dModel] Physics evaluate failed, disable physics for $modelName.", error
                        )
                    }
                }
            }
            // While applyDragInput reports a drag or its decay, the lip-sync step is skipped, and
            // the drag values written with setParameterValue replace what ANGLE_X and ANGLE_Y got
            // from the offsets, breath and physics above.
            if (!applyDragInput(currentModel, deltaNanos)) {
                if (lipSync) {
                    lipSyncIds.forEach {
                        currentModel.addParameterValue(it, 0.0f, 0.8f)
                    }
                }
            }
            val runtimePose = pose
            if (runtimePose != null) {
                runtimePose.updateParameters(currentModel, deltaTimeSeconds)
            }

            // Runs after every built-in parameter source and before model.update, so what a
            // subclass writes here is what gets drawn.
            onFrameUpdate(deltaNanos)

            currentModel.update()
        } finally {
            updateLock.unlock()
        }
    }

    abstract fun onFrameUpdate(deltaNanos: Long)

    /**
     * Returns false when the model is not ready or the lock is busy, so the caller can tell a
     * skipped draw from a drawn one.
     */
    fun draw(matrix: CubismMatrix44): Boolean {
        // 检查模型是否已加载
        if (!isReady()) {
            return false
        }
        if (!updateLock.tryLock()) {
            return false
        }

        try {
            if (!isReady()) {
                return false
            }
            // Writes modelMatrix combined with matrix back into matrix, so the caller's matrix
            // object is changed by this call.
            CubismMatrix44.multiply(modelMatrix.array, matrix.array, matrix.array)
            getRenderer<CubismRendererAndroid>()
                .run {
                    setMvpMatrix(matrix)
                    drawModel()
                }
            return true
        } finally {
            updateLock.unlock()
        }
    }

    val idManager: CubismIdManager
        get() = idManagerLazy.value

    /**
     * Held for one frame update, draw or tap, and by release and switchModel while they delete
     * native resources, so the native model is not deleted in the middle of a frame.
     */
    private val updateLock: ReentrantLock = ReentrantLock()

    /**
     * Volatile because load coroutines write it while the render and touch paths read it without
     * holding updateLock.
     */
    @Volatile
    private var modelLoaded: Boolean = false

    /**
     * Serialises loading; reloadModel and switchModel read isLocked to skip rather than queue
     * behind a load already running.
     */
    private val loadGate: Mutex = Mutex()
    /**
     * Kept so reloadModel can upload the textures again; release sets it to null.
     */
    private var fileProvider: DeferredTask? = null


    fun getModelSetting(): ICubismModelSetting = `_settings`

    /**
     * Holds an expiry on the System.nanoTime clock, not the time of the last drag; each frame with
     * input sets it to now plus 240 ms.
     */
    private var lastDragTime: Long = 0
    private var dragAngleX: Float = 0f
    private var dragAngleY: Float = 0f
    /**
     * Polled once per frame by applyDragInput; while null, the drag path is off and the lip-sync
     * step runs.
     */
    @Volatile
    var dragSource: (() -> PlaybackState)? = null


    /**
     * 应用拖拽输入，实现惯性和衰减效果
     *
     * @param currentModel 当前模型
     * @param deltaNanos 距上一帧的时间（纳秒）
     * @return 是否有拖拽动画正在执行
     */
    private fun applyDragInput(currentModel: CubismModel, deltaNanos: Long): Boolean {
        val source = dragSource ?: return false
        val dragInput = source()
        // 80 ms times 3, so the decay goes on for 240 ms after the last frame that had input.
        val durationNs = 80_000_000L * 3
        val currentTime = System.nanoTime()
        // Counts as input when active is set or either value exceeds 0.001 in size, so values that
        // only hover near zero are treated as idle.
        val hasInput = dragInput.active || dragInput.level > 0.001f || abs(dragInput.position) > 0.001f

        return when {
            // 模式1: 有输入 - 写入输入值
            hasInput -> {
                // 更新过期时间
                lastDragTime = currentTime + durationNs

                dragAngleX = dragInput.level.coerceIn(0f, 1f)
                dragAngleY = dragInput.position.coerceIn(-1f, 1f)

                // 写入参数值
                applyDragParameters(currentModel)
                true
            }

            // 模式2: 无输入但时间未过期 - 衰减输出
            currentTime < lastDragTime -> {
                // 计算衰减系数
                val deltaTime = deltaNanos / 1_000_000_000f
                val decayRate = 10f
                // At a rate of 10 per second a 16 ms frame gives 1 - 0.16 = 0.84, so a level of
                // 1.0 falls to 0.84, then about 0.71; a frame of 100 ms or longer gives 0 and ends
                // the decay at once.
                val decayFactor = (1f - deltaTime * decayRate).coerceIn(0f, 1f)

                // 应用衰减
                dragAngleX *= decayFactor
                dragAngleY *= decayFactor

                // 如果接近零，直接归零避免浮点误差
                if (dragAngleX < 0.001f) dragAngleX = 0f
                if (abs(dragAngleY) < 0.001f) dragAngleY = 0f

                applyDragParameters(currentModel)
                true
            }

            // 模式3: 无输入且时间已过期 - 返回false
            else -> {
                // False lets updateModel run the lip-sync step instead.
                false
            }
        }
    }


    /**
     * Sets rather than adds, so these two values replace all earlier contributions to those
     * parameters for the frame.
     */
    private fun applyDragParameters(currentModel: CubismModel) {
        currentModel.setParameterValue(angleXParamLazy.value, dragAngleX)
        currentModel.setParameterValue(angleYParamLazy.value, dragAngleY)
    }

    // 清理所有模型状态
    private fun resetState() {
        expressions.clear()
        motionGroups.clear()
        eyeBlinkIds.clear()
        lipSyncIds.clear()
        physicsEnabled = false
        lastDragTime = 0
        dragAngleX = 0f
        dragAngleY = 0f
    }

    /**
     * Returns the names of all hit areas that contain the given point.
     */
    fun hitTest(x: Float, y: Float): List<String> = buildList {
        // Hit areas are tried in setting order, so the names come back in that order.
        val hitAreasCount = getModelSetting().hitAreasCount
        for (i in 0 until hitAreasCount) {
            if (isHit(getModelSetting().getHitAreaId(i), x, y)) {
                val hitAreaName: String = getModelSetting().getHitAreaName(i)
                add(hitAreaName)
            }
        }
    }

    /**
     * Creates a new Android renderer on every call; every caller shown runs it on
     * Dispatchers.Main.
     */
    fun setupHighPrecisionRenderer() {
        setupRenderer(CubismRendererAndroid.create())
        val androidRenderer = getRenderer<CubismRendererAndroid>()
        androidRenderer.isUsingHighPrecisionMask(MASK_HIGH_PRECISION)
        androidRenderer.setClippingMaskBufferSize(
            CLIPPING_MASK_BUFFER_SIZE.toFloat(), CLIPPING_MASK_BUFFER_SIZE.toFloat()
        )
        Logger2.info("[Live2dModel] Enable high precision mask, buffer: 2048x2048")
    }

    /**
     * Does nothing when a model is already loaded, so switchModel is needed to change models. The
     * flags follow the load result, so a failed load leaves the model not ready, and an exception
     * thrown while loading leaves both flags false.
     */
    suspend fun initializeModel(name: String, fileProvider: DeferredTask) {
        if (modelLoaded) {
            Logger2.warn("[Live2dModel] Model $name is already initialized")
            return
        }
        // 标记加载中，防止并发加载
        modelLoaded = false
        val ok = loadGate.withLock {
            loadModelFiles(name, fileProvider)
        }
        isInitialized = ok
        modelLoaded = ok
    }
    
    fun isReady(): Boolean {
        return modelLoaded && isInitialized && model != null
    }

    /**
     * Runs under loadGate from every caller shown. Missing optional file names are skipped and
     * physics or single-motion failures are logged and tolerated, but an exception while reading
     * the setting, model, an expression, pose or user data ends the load.
     */
    suspend fun loadModelFiles(name: String, fileProvider: DeferredTask): Boolean {
        val start = SystemClock.elapsedRealtime()
        this.resetState()
        this.modelName = name
        this.fileProvider = fileProvider

        // For the name default_b this opens default_b.model3.json through the provider.
        val name2 = "$name.model3.json"
        `_settings` = fileProvider.openAsset(name2).use { modelJsonStream ->
            CubismModelSettingJson(modelJsonStream.readBytes())
        }
        // Stays true for the whole load and is cleared only in the branch below where modelMatrix
        // exists.
        isUpdated = true

        val modelFileName = getModelSetting().modelFileName
        if (!modelFileName.isNullOrEmpty()) {
            fileProvider.openAsset(modelFileName).use()
            { stream ->
                loadModel(stream.readBytes(), true)
            }
            Logger2.info("[Live2dModel] Load model from $modelFileName")
        } else {
            Logger2.warn("[Live2dModel] Model file not found: $modelName")
        }

        // Expression
        val expressionCount = getModelSetting().expressionCount
        for (i in 0 until expressionCount) {
            val expressionName = getModelSetting().getExpressionName(i)
            val expressionFileName = getModelSetting().getExpressionFileName(i)
            // The !! throws when the setting lists an expression without a file name, which ends
            // the whole load.
            val motion = fileProvider.openAsset(expressionFileName!!).use()
            { stream ->
                loadExpression(stream.readBytes())
            }
            Logger2.info("[Live2dModel] Load expression $expressionName from $expressionFileName")
            if (motion != null) {
                expressions[expressionName] = motion
            }
        }

        // Physics
        physicsEnabled = false
        val physicsFileName = getModelSetting().physicsFileName
        if (!physicsFileName.isNullOrEmpty()) {
            runCatching {
                fileProvider.openAsset(physicsFileName).use { stream ->
                    loadPhysics(stream.readBytes())
                }
            }.onSuccess {
                physicsEnabled = true
                Logger2.info("[Live2dModel] Load physics from $physicsFileName")
            }.onFailure { error ->
                Logger2.error("[Live2dModel] Failed to load physics from $physicsFileName.", error)
            }
        }

        // Pose
        val poseFileName = getModelSetting().poseFileName
        if (!poseFileName.isNullOrEmpty()) {
            fileProvider.openAsset(poseFileName).use()
            { stream ->
                loadPose(stream.readBytes())
            }
            Logger2.info("[Live2dModel] Load pose from $poseFileName")
        }

        // EyeBlink
        if (getModelSetting().eyeBlinkParameterCount > 0) {
            eyeBlink = CubismEyeBlink.create(getModelSetting())
            Logger2.info(
                "[Live2dModel] Load eye blink, size: ${getModelSetting().eyeBlinkParameterCount}"
            )
        }

        // Breath
        val breathEffect = CubismBreath.create()
        // Each entry gives id, offset, peak, cycle in seconds and weight: ANGLE_X swings around 0
        // by up to 15 over about 6.5 s at half weight, while BREATH is centred at 0.5 and moves by
        // 0.5.
        breathEffect.setParameters(
            buildList {
                add(BreathParameterData(angleXIdLazy.value, 0.0f, 15.0f, 6.5345f, 0.5f))
                add(BreathParameterData(angleYIdLazy.value, 0f, 8.0f, 3.5345f, 0.5f))
                add(BreathParameterData(angleZIdLazy.value, 0.0f, 10.0f, 5.5345f, 0.5f))
                add(BreathParameterData(bodyAngleXIdLazy.value, 0.0f, 4.0f, 15.5345f, 0.5f))
                add(BreathParameterData(breathIdLazy.value, 0.5f, 0.5f, 3.2345f, 0.5f))
            }
        )
        breath = breathEffect

        // User Data
        val userDataFile = getModelSetting().userDataFile
        if (!userDataFile.isNullOrEmpty()) {
            fileProvider.openAsset(userDataFile).use()
            { stream ->
                loadUserData(stream.readBytes())
            }
            Logger2.info("[Live2dModel] Load user data from $userDataFile")
        }

        // EyeBlinkIds
        val eyeBlinkParameterCount = getModelSetting().eyeBlinkParameterCount
        // These loops run before the motion loop because each motion receives eyeBlinkIds and
        // lipSyncIds through setEffectIds.
        for (i in 0 until eyeBlinkParameterCount) {
            val eyeBlinkParameterId = getModelSetting().getEyeBlinkParameterId(i)
            eyeBlinkIds.add(idManager.getId(eyeBlinkParameterId))
            Logger2.info("[Live2dModel] Load eye blink parameter: $eyeBlinkParameterId")
        }

        // LipSyncIds
        val lipSyncParameterCount = getModelSetting().lipSyncParameterCount
        for (i in 0 until lipSyncParameterCount) {
            val lipSyncParameterId = getModelSetting().getLipSyncParameterId(i)
            lipSyncIds.add(idManager.getId(lipSyncParameterId))
            Logger2.info("[Live2dModel] Load lip sync parameter: $lipSyncParameterId")
        }

        if (null == modelMatrix) {
            Logger2.error("[Live2dModel] Failed to initialize model $modelName, modelMatrix is null")
        } else {
            val layout = mutableMapOf<String, Float>()
            getModelSetting().getLayoutMap(layout)
            modelMatrix.setupFromLayout(layout)
            // Saved after layout so the first loadParameters call in updateModel has a baseline to
            // restore.
            model.saveParameters()

            // Motions
            val motionGroupCount = getModelSetting().motionGroupCount
            for (i in 0 until motionGroupCount) {
                val group = getModelSetting().getMotionGroupName(i)
                if (group == "ALL") {
                    continue
                }

                val motionCount = getModelSetting().getMotionCount(group)
                Logger2.info("[Live2dModel] Load motion group: $group, count: $motionCount")

                val motions = mutableListOf<CubismMotion>()
                for (j in 0 until motionCount) {
                    val motionFileName = getModelSetting().getMotionFileName(group, j)
                    if (motionFileName.isNullOrEmpty()) continue
                    // For motions/idle_01.motion3.json, taking the text after the last slash gives
                    // idle_01.motion3.json and dropping the text after the last dot gives
                    // idle_01.motion3.
                    val motionName =
                        motionFileName.substringAfterLast('/').substringBeforeLast('.')
                    Logger2.info(
                        "[Live2dModel] Load motion $motionName from group $group, file: $motionFileName"
                    )
                    val loadResult = runCatching {
                        fileProvider.openAsset(motionFileName).use()
                        { inputStream ->
                            loadMotion(inputStream.readBytes())
                        }
                    }.onFailure { error ->
                        Logger2.error(
                            "[Live2dModel] Failed to load motion $motionFileName from group $group.",
                            error
                        )
                    }.getOrNull()
                    val motion = loadResult
                    if (motion != null) {
                        val fadeIn = getModelSetting().getMotionFadeInTimeValue(group, j)
                        // -1 is read as no fade time in the setting, and the motion keeps its own
                        // value.
                        if (fadeIn != -1.0f) {
                            motion.setFadeInTime(fadeIn)
                        }

                        val fadeOut = getModelSetting().getMotionFadeOutTimeValue(group, j)
                        if (fadeOut != -1.0f) {
                            motion.setFadeOutTime(fadeOut)
                        }

                        motion.setPriority(getModelSetting().getMotionPriority(group, j))
                        motion.setName(motionName)
                        motion.setEffectIds(eyeBlinkIds, lipSyncIds)
                        motions.add(motion)
                    }
                }
                this.motionGroups[group] = motions
            }

            // Stops whatever the motion manager was playing, so no motion started before this load
            // keeps running.
            motionManager.stopAllMotions()
            isUpdated = false
        }
        if (model == null) {
            Logger2.error("[Live2dModel] Failed to initialize model $name")
            return false
        }
        // The renderer is created on the main thread before uploadTextures, which is the last step
        // of the load.
        withContext(Dispatchers.Main) {
            setupHighPrecisionRenderer()
        }
        if (!uploadTextures(fileProvider)) {
            Logger2.error("[Live2dModel] Failed to initialize all textures for $name")
            return false
        }
        Logger2.info("[Live2dModel] Model $name is ready in ${SystemClock.elapsedRealtime() - start} ms")
        return true
    }

    /**
     * 完全释放模型资源
     * 停止模型更新并清理所有资源
     */
    fun release() {
        // Returns only when both flags are already false. Otherwise the flags are cleared before
        // waiting for updateLock, so a frame that arrives in the meantime bails out at its flag
        // check.
        if (!modelLoaded && !isInitialized) {
            return
        }

        modelLoaded = false
        isInitialized = false

        updateLock.withLock {
            // 清理原生资源
            delete()
            // 清理状态和引用
            resetState()
            this.fileProvider = null
        }
    }

    /**
     * 重新加载当前模型的渲染器和纹理
     */
    suspend fun reloadModel() {
        // Re-creates the renderer and uploads the textures again for the model already loaded;
        // model files are not read again.
        val provider = fileProvider
        if (provider == null) {
            Logger2.warn("[Live2dModel] Cannot reload model $modelName, fileProvider is null")
            return
        }
        // 锁被占用，说明当前正在加载，跳过
        if (loadGate.isLocked) return
        modelLoaded = false
        isInitialized = false
        // 等待正在进行的帧更新结束
        updateLock.withLock {
        }
        val ok = loadGate.withLock {
            withContext(Dispatchers.Main) {
                setupHighPrecisionRenderer()
            }
            uploadTextures(provider)
        }
        isInitialized = ok
        modelLoaded = ok
        if (!ok) {
            Logger2.error("[Live2dModel] Reload model $modelName failed because textures are incomplete.")
        }
    }

    /**
     * Tries mipmapped textures first; on failure it clears this model's texture cache and retries
     * every texture without mipmaps. The finally block clears the cache again whenever the result
     * is not a full set, including exceptions and cancellation, so no partial set stays cached.
     */
    suspend fun uploadTextures(provider: DeferredTask): Boolean {
        var uploaded = false
        try {
            uploaded = loadTextures(provider, mipMap = true)
            if (uploaded) return true
            Logger2.warn(
                "[Live2dModel] Mipmapped texture upload for $modelName failed; retry all textures without mipmaps."
            )
            // 在主线程上同步一次，不可取消
            withContext(NonCancellable + Dispatchers.Main) {
                MiscUtils.clearTextureCacheFor(this@Live2dModel)
            }
            uploaded = loadTextures(provider, mipMap = false)
            return uploaded
        } finally {
            // 纹理不完整时（包括异常）在主线程上同步一次，不可取消
            if (!uploaded) {
                withContext(NonCancellable + Dispatchers.Main) {
                    MiscUtils.clearTextureCacheFor(this@Live2dModel)
                }
            }
        }
    }

    /**
     * 计算并分配所有纹理
     */
    suspend fun loadTextures(provider: DeferredTask, mipMap: Boolean): Boolean {
        // Stops at the first missing path, undecodable image or failed upload and returns false;
        // textures already bound by then are left for uploadTextures to clear.
        val start = SystemClock.elapsedRealtime()
        var cachedTextures = 0
        var loadedTextures = 0
        for (textureId in (0..<getModelSetting().textureCount)) {
            val path = getModelSetting().getTextureFileName(textureId)
            if (path.isNullOrEmpty()) {
                Logger2.error(
                    "[Live2dModel] Texture path at index $textureId is missing; abort incomplete texture set for $modelName."
                )
                return false
            }
            // The key joins the path, Objects.hash(this), which is 31 plus this object's hash
            // code, and mipMap, so the same file with and without mipmaps gets its own entry.
            val textureKey = TextureId(
                path,
                Objects.hash(this),
                mipMap
            )
            // Runs on the main thread; a true result counts as a cache hit and skips decoding this
            // texture.
            val cached = withContext(Dispatchers.Main) {
                bindCachedTexture(textureKey, this@Live2dModel, textureId)
            }
            if (cached) {
                cachedTextures += 1
                continue
            }

            // Decoding runs on the caller's dispatcher, and only the upload below moves to the
            // main thread.
            var bitmap: Bitmap? = provider.openAsset(path).use { textureStream ->
                BitmapFactory.decodeStream(textureStream, null, BitmapFactory.Options().apply {
                    inPreferredConfig = Bitmap.Config.ARGB_8888
                })
            }
            try {
                if (bitmap == null) {
                    Logger2.warn("[Live2dModel] Load texture $path failed, bitmap is null.")
                    return false
                }

                val uploaded = withContext(Dispatchers.Main) {
                    uploadTexture(path, textureKey, bitmap, this@Live2dModel, textureId)
                }
                if (!uploaded) return false
                loadedTextures += 1
            } finally {
                // Recycled whether the upload succeeded, failed or threw, right after
                // uploadTexture returns, so that call must be done with the pixels by then.
                bitmap?.recycle()
                bitmap = null
            }
        }
        val duration = SystemClock.elapsedRealtime() - start
        Logger2.info(
            "[Live2dModel] Textures for $modelName are ready in $duration ms " +
                    "(cache=$cachedTextures, decoded=$loadedTextures, mipmaps=$mipMap)"
        )
        return true
    }

    /**
     * Falls back to initializeModel when nothing is loaded; otherwise it stops motions and deletes
     * the old native model under updateLock, clears the texture cache on the main thread, then
     * loads the new files under loadGate.
     */
    suspend fun switchModel(name: String, fileProvider: DeferredTask) {
        if (!modelLoaded) {
            // 模型未初始化，使用普通初始化流程
            initializeModel(name, fileProvider)
            return
        }

        // 锁被占用，说明当前正在加载，跳过
        if (loadGate.isLocked) return
        modelLoaded = false
        isInitialized = false

        updateLock.withLock {
            motionManager.stopAllMotions()

            // 清理原生资源和状态
            delete()
            resetState()
        }

        // 在主线程上同步一次，不可取消
        withContext(NonCancellable + Dispatchers.Main) {
            MiscUtils.clearTextureCacheFor(this@Live2dModel)
        }

        val ok = loadGate.withLock {
            loadModelFiles(name, fileProvider)
        }
        isInitialized = ok
        modelLoaded = ok
    }



    /** Expiry (System.nanoTime) of the last drag input; the owner clears it with the drag source. */
    var lastTouchTime: Long
        get() = lastDragTime
        set(value) {
            lastDragTime = value
        }

    /** Last level written from the drag source (dragAngleX). */
    var lastTouchX: Float
        get() = dragAngleX
        set(value) {
            dragAngleX = value
        }

    /** Last position written from the drag source (dragAngleY). */
    var lastTouchY: Float
        get() = dragAngleY
        set(value) {
            dragAngleY = value
        }
}
