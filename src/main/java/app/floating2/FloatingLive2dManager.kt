/*
 * Shows a Live2D model in a floating overlay window and keeps a menu bar and two side buttons
 * placed around it. The model window's layout parameters are built once, centered horizontally
 * with y as an offset from the vertical center, and then changed in place. moveTo clamps a
 * position to half the screen size, posts a frame callback that applies the parameters, and
 * repositions the menu. showMenu inflates and wires the menu bar on its first show, adds it to the
 * window manager, starts its update task and shows both buttons. Dress loading runs in the
 * lifecycle scope with at most one tracked job.
 */
package app.floating2

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.view.Choreographer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.Live2dBinding
import app.bear.DefaultBearModel
import app.floating.FloatingWindow
import app.live2d.util.MiscUtils
import app.log.Logger2
import app.playback.MiniMaxAudioPlayer
import app.repository.AsrRepository
import app.repository.CarDrivingStateRepository
import app.repository.ChatRepository
import app.repository.DressCatalog
import app.repository.DiamondRewardRepository as DressRepository
import app.repository.DressModelConfig as Live2dModelConfig
import app.util.DimenUtils
import com.yimengai.bulu.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt
import kotlin.properties.Delegates
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.display.PressFeedback

/**
 * The side windows, the drag listener and the menu's settings callback are given this instance and
 * can read and change its public fields.
 */
class FloatingLive2dManager(
    @JvmField val context: Context,
    @JvmField val lifecycleOwner: androidx.lifecycle.LifecycleCoroutineScope,
    @JvmField val carDrivingStateRepository: CarDrivingStateRepository,
    chatRepository: ChatRepository,
    asrRepo: AsrRepository,
    private val dressRepo: DressRepository,
    @JvmField val audioPlayer: MiniMaxAudioPlayer,
    homeComponent: ServiceComponentFactory,
    logOutComponent: ServiceComponentFactory,
) {
    /**
     * While this is null, the frame callback skips the layout, a finished dress load is dropped,
     * and updateMenuPosition uses a zero model offset.
     */
    @JvmField var live2dModel: Live2dBinding? = null
    @JvmField var callState: DefaultBearModel? = null
    /**
     * The dress-load job in flight, or null; its completion handler clears it so startLoading may
     * start another.
     */
    @JvmField var statusJob: Job? = null
    /**
     * Its rootView is null until showMenu inflates the layout and assigns it and the other views.
     */
    @JvmField val menuBar = FloatingMenuController(
        context = context,
        lifecycleOwner = lifecycleOwner,
        recordState = chatRepository,
        asrRepository = asrRepo,
        settings = FloatingPermissionCallback(this, 0),
    )
    /**
     * Set to true by showMenu even when adding the menu bar view failed.
     */
    @JvmField var menuShown = false
    @JvmField val homeButton = FloatingWindow(this, R.drawable.ic_menu_house, homeComponent)
    @JvmField val logOutButton = FloatingWindow(this, R.drawable.ic_menu_log_out, logOutComponent)
    // The menu bar and the side buttons under the names RoomActionCoroutine's menu toggle reads.
    @JvmField val menuController = menuBar
    @JvmField val primaryWindow = homeButton
    @JvmField val secondaryWindow = logOutButton

    /** Opens the menu panel: the menu bar and both side buttons (showMenu). */
    fun openPanel() = showMenu()

    /**
     * Must be assigned before it is read, including through stateFlow; an earlier read throws
     * IllegalStateException.
     */
    var modelScope: CoroutineScope by Delegates.notNull()

    /** [modelScope] as the Java lambdas read it: stateFlow.getValue(manager, delegatedProperties[0]). */
    @JvmField val stateFlow = kotlin.properties.ReadOnlyProperty<Any?, da.w_2> { _, _ -> da.w_2.of(modelScope) }

    private val flowHolder = MiscUtils.createFlowHolder(lifecycleOwner)

    val windowManager: WindowManager by lazy {
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    /**
     * Window width in pixels at scale 1; layoutParams and restoreProps derive the height as 1.5
     * times the width.
     */
    val widthPx: Int by lazy { context.resources.getDimensionPixelSize(R.dimen.floating_dm_width) }

    /**
     * On Android 11 and later this is the window bounds minus system-bar insets, counted even when
     * the bars are hidden; earlier it is the display's real size, bars included. Example: bounds
     * 1080×2400 with an 80 px status bar and a 120 px navigation bar give 1080 to 2200.
     */
    val screenSize: Pair<Int, Int>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val view = windowManager.currentWindowMetrics
            val insets = view.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            view.bounds.width() - insets.left - insets.right to view.bounds.height() - insets.top - insets.bottom
        } else {
            val display = windowManager.defaultDisplay
            val point = android.graphics.Point()
            display.getRealSize(point)
            point.x to point.y
        }

    /**
     * Built on first use, then changed in place by moveTo and restoreProps; changes reach the
     * screen only when the frame callback runs. Example: width 400 px gives height 600, and the
     * initial y is 55 dp on Android 12 and later (151 px at density 2.75), otherwise a third of
     * the screen height (800 px on a 2400 px screen).
     */
    val layoutParams: WindowManager.LayoutParams by lazy {
        val density = context.resources.displayMetrics.density
        val w = widthPx.toInt()
        val h = (w * 1.5).toInt()
        val shiftUpPx = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {(density * 55).toInt() } else{
            (screenSize.second /3)
        }

        // An application overlay needs the draw-over-other-apps permission; not focusable keeps
        // key input with the app underneath, and not touch-modal lets touches outside the window
        // reach other windows.
        val args = WindowManager.LayoutParams(
            w, h,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            PixelFormat.TRANSLUCENT
        )
        // 使用 Gravity.CENTER_HORIZONTAL：窗口水平居中
        // x 偏移表示距水平中心的像素距离
        args.gravity = Gravity.CENTER_HORIZONTAL
        args.x = 0
        args.y = shiftUpPx
        args
    }

    /**
     * When true, moveTo returns at once, so restoreProps cannot move the window either.
     */
    @JvmField val positionLocked = AtomicBoolean(false)
    /**
     * Choreographer.getInstance is per thread, so the first access must happen on a thread with a
     * Looper, and later posts run on that thread.
     */
    private val choreographer by lazy { Choreographer.getInstance() }

    /**
     * A detached or missing view is skipped, since updateViewLayout on a view not added to the
     * window manager throws.
     */
    private val frameCallback = Choreographer.FrameCallback { _ ->
        live2dModel?.root?.let { view ->
            if (view.isAttachedToWindow) {
                windowManager.updateViewLayout(view, layoutParams)
            }
        }
    }

    @JvmField val dragHandler = DragResizeTouchListener(this)

    /**
     * Any failure other than cancellation while reading or matching dress models is logged, and the
     * default model is used.
     */
    private suspend fun loadEquippedDressModel(): Live2dModelConfig {
        // Cancellation is rethrown so a cancelled load stops instead of falling back to the
        // default model.
        return runCatching {
            val dressModels = dressRepo.getDressModel()
            DressCatalog.findOutfitModel(dressModels)
        }.onFailure { error ->
            if (error is CancellationException) throw error
            Logger2.instance.error(error, "[FloatingLive2dManager] Failed to load equipped dress model config, fallback to default.")
        }.getOrElse {
            DressCatalog.defaultDressModel
        }
    }

    /**
     * Calls made during a load are ignored. The isCompleted check also covers a job that finished
     * before being stored: its completion handler would already have run, leaving a finished job
     * in statusJob.
     */
    private fun startLoading() {
        if (statusJob == null || statusJob?.isCompleted == true) {
            val job =
                lifecycleOwner.launch {
                    val modelConfig = loadEquippedDressModel()
                    live2dModel?.loadModel(modelConfig)
                }.also {
                    it.invokeOnCompletion { statusJob = null }
                }
            statusJob = job
        }
    }

    /** Loads the equipped dress into the window's model (one load at a time). */
    fun loadEquippedModel() = startLoading()

    /** Puts the window back where it was saved, at the saved scale of its width. */
    fun restoreProps(props: app.carpet.FloatingWindowProps) {
        // Example: widthPx 400 and scale 1.25 give 500×750. If positionLocked is set, moveTo
        // returns early and the new size waits in layoutParams until the next frame post.
        layoutParams.width = (widthPx * props.scale).toInt()
        layoutParams.height = (layoutParams.width * 1.5).toInt()
        moveTo(props.x, props.y)
    }

    fun showMenu() {
        // The position is computed first so the bar is added at its place rather than moved after
        // it appears.
        updateMenuPosition()
        val menu = menuBar
        if (!menu.isShowing) {
            // The menu bar view is inflated and wired only on its first show.
            if (menu.rootView == null) {
                val view = LayoutInflater.from(menu.context).inflate(R.layout.layout_floating_menu_bar, null)
                menu.rootView = view
                menu.callDurationRow = view.findViewById(R.id.callDurationRow)
                menu.callTimer = view.findViewById(R.id.callTimer)
                menu.collapsedRow = view.findViewById(R.id.collapsedRow)
                menu.singleLine = view.findViewById(R.id.singleLine)
                menu.expandedPanel = view.findViewById(R.id.expandedPanel)
                menu.subtitleText = view.findViewById(R.id.subtitleText)
                menu.doubleLine = view.findViewById(R.id.doubleLine)
                menu.buluLine = view.findViewById(R.id.buluLine)
                menu.userLine = view.findViewById(R.id.userLine)
                menu.waveRow = view.findViewById(R.id.waveRow)
                menu.thinkingDots = view.findViewById(R.id.thinkingDots)
                menu.cancelHint = view.findViewById(R.id.cancelHint)
                menu.btnRowNormal = view.findViewById(R.id.btnRowNormal)
                menu.btnRowCall = view.findViewById(R.id.btnRowCall)
                menu.btnPrimary = view.findViewById(R.id.btnPrimary)
                menu.primaryIcon = view.findViewById(R.id.primaryIcon)
                menu.primaryLabel = view.findViewById(R.id.primaryLabel)
                menu.btnPhone = view.findViewById(R.id.btnPhone)
                menu.btnMute = view.findViewById(R.id.btnMute)
                val muteLabel: TextView = view.findViewById(R.id.muteLabel)
                menu.btnHangup = view.findViewById(R.id.btnHangup)
                menu.historyList = view.findViewById(R.id.historyList)
                menu.collapseArrow = view.findViewById(R.id.collapseArrow)
                val waveBarIds = intArrayOf(
                    R.id.waveBar1, R.id.waveBar2, R.id.waveBar3, R.id.waveBar4,
                    R.id.waveBar5, R.id.waveBar6, R.id.waveBar7, R.id.waveBar8,
                )
                // menu.waveBars must hold at least eight slots, one per id above.
                for (index in 0 until 8) {
                    menu.waveBars[index] = view.findViewById(waveBarIds[index])
                }
                menu.historyAdapter = HistoryAdapter(HistoryAdapter.DIFF_CALLBACK)
                // Stacking from the end keeps the newest history rows at the bottom of a short
                // list.
                menu.historyList.layoutManager = LinearLayoutManager(menu.context).apply { stackFromEnd = true }
                menu.historyList.adapter = menu.historyAdapter
                menu.historyList.setOnClickListener(HistoryListClickListener())
                menu.collapsedRow.setOnClickListener(MenuClickListener(menu, 0))
                menu.collapseArrow.setOnClickListener(MenuClickListener(menu, 1))
                PressFeedback.apply(menu.collapseArrow, 0.9f)
                menu.expandedPanel.setOnClickListener(MenuClickListener(menu, 2))
                PressFeedback.apply(menu.btnPhone, 0.9f)
                menu.btnPhone.setOnClickListener(MenuClickListener(menu, 3))
                PressFeedback.apply(menu.btnMute, 0.95f)
                menu.btnMute.setOnClickListener(MenuClickListener(menu, 4))
                PressFeedback.apply(menu.btnHangup, 0.95f)
                menu.btnHangup.setOnClickListener(MenuClickListener(menu, 5))
                menu.btnPrimary.setOnTouchListener(menu.primaryTouchListener)
            }
            try {
                // If addView throws, isShowing stays false and no task starts, but the side
                // buttons are still shown and menuShown is set.
                menu.windowManager.addView(menu.rootView, menu.layoutParams)
                menu.isShowing = true
                // Any earlier update job is cancelled first so only one runs.
                menu.collectJob?.cancel()
                menu.collectJob = menu.lifecycleOwner.launch { MenuBarTask(2, menu).execute() }
            } catch (e: Exception) {
                Logger2.instance.error(e, "[MenuBar] addView failed")
            }
        }
        homeButton.show()
        logOutButton.show()
        menuShown = true
    }

    /** Places the menu bar below the model and the side buttons next to the menu bar. */
    fun updateMenuPosition() {
        // Distance from the window's center to the model's drawn bottom, from its vertical render offset.
        val modelOffset = live2dModel?.live2dView?.let { view ->
            (-view.renderTranslateY * layoutParams.height / 2f).roundToInt()
        }?.takeIf { it >= 0 } ?: 0
        val modelX = layoutParams.x
        val modelY = layoutParams.y
        val windowWidth = layoutParams.width
        val windowHeight = layoutParams.height

        val menu = menuBar
        // Unlike screenSize, this height is the full window bounds with no insets removed.
        val screenHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            menu.windowManager.currentWindowMetrics.bounds.height()
        } else {
            val point = Point()
            menu.windowManager.defaultDisplay.getRealSize(point)
            point.y
        }
        val halfScreenHeight = screenHeight / 2
        val windowTop = modelY + halfScreenHeight - windowHeight / 2
        menu.layoutParams.x = modelX
        menu.layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        // With bottom gravity, y is the distance from the screen bottom to the bar's bottom edge,
        // so that edge sits at windowTop + modelOffset from the top. Example: screen 2400, model y
        // 0 and height 600 give windowTop 900; an offset of 100 gives y 1400. Negative results
        // become 0.
        menu.layoutParams.y = (halfScreenHeight * 2 - (windowTop + modelOffset)).coerceAtLeast(0)
        if (menu.isShowing) {
            try {
                menu.windowManager.updateViewLayout(menu.rootView, menu.layoutParams)
            } catch (e: Exception) {
                Logger2.instance.error(e, "[MenuBar] updateViewLayout failed")
            }
        }

        val buttonWidth = logOutButton.layoutParams.width
        val buttonHeight = logOutButton.layoutParams.height
        val menuBarWidth = context.resources.getDimensionPixelSize(R.dimen.floating_menu_bar_width)
        val sideGap = context.resources.getDimensionPixelSize(R.dimen.floating_menu_side_gap)
        val buttonSpacing = DimenUtils.dpToPx(12)
        val menuBarY = menu.layoutParams.y
        // Example: model x 0, bar width 600, gap 24 and button width 120 give buttonX −384.
        val buttonX = layoutParams.x - menuBarWidth / 2 - sideGap - buttonWidth / 2
        // The home button's y exceeds the log-out button's, which equals the bar's y, by one
        // button height plus 12 dp.
        homeButton.moveTo(buttonX, buttonHeight + menuBarY + buttonSpacing)
        logOutButton.moveTo(buttonX, menuBarY)
    }

    fun moveTo(x: Int, y: Int) {
        if (positionLocked.get()) return
        // Limits are half the usable size because x and y are offsets from the center. Example:
        // 1080×2200 keeps x within ±540 and y within ±1100.
        val maxX = screenSize.first / 2
        val maxY = screenSize.second / 2
        layoutParams.x = x.coerceIn(-maxX, maxX)
        layoutParams.y = y.coerceIn(-maxY, maxY)
        // The window itself moves on the next frame, while the menu and buttons are repositioned
        // now.
        choreographer.postFrameCallback(frameCallback)
        updateMenuPosition()
    }

    /** Applies the current layoutParams to the window on the next frame (after a resize). */
    fun postWindowLayout() = choreographer.postFrameCallback(frameCallback)

    companion object {
        /** The delegated properties of the manager, in their order: [modelScope]. */
        @JvmField val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(FloatingLive2dManager::modelScope)

        /** The equipped dress model, for the Java continuation (FloatingWindowContinuation). */
        @JvmStatic
        suspend fun loadEquippedDress(manager: FloatingLive2dManager): Live2dModelConfig = manager.loadEquippedDressModel()
    }
}
