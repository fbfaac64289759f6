package com.ixtabex.carpet.ui

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.bear.DefaultBearModel
import app.binding.LoginDialogBinding
import app.carpet.UserSessionStore
import app.dialog.CancelTag
import app.flow.ValueState
import app.flow.valueState
import app.dialog.ClickableLinkSpan
import app.dialog.DailyCheckinDialog
import app.dialog.DialogActionListener
import app.dialog.MultiClickListener
import app.dialog.ShellStateSuspendLambda
import app.dialog.SubmitCheckContinuation
import app.dialog.DialogTag
import app.dialog.PaymentDialog
import com.hjq.toast.Toaster
import app.main.MainShellTask as ShellEntranceTask
import app.main.MainViewModel
import app.main.SearchInputWatcher
import app.main.ShellCheckinCoroutine
import app.main.ShellCoroutine
import app.main.ShellViewProvider
import app.main.StatusBarState
import app.main.FirstEntranceFrameTask
import app.main.syncMainShell
import app.playback.MiniMaxAudioPlayer
import app.repository.DailyCheckinSnapshot
import app.room.RoomViewModel
import app.ui.MainShellTask
import com.ixtabex.carpet.live2d.Live2dView
import com.ixtabex.carpet.ui.diary.DiaryBookPayload
import com.ixtabex.carpet.ui.diary.DiaryEventListener
import com.ixtabex.carpet.ui.diary.DiaryWebRenderer
import com.ixtabex.carpet.ui.diary.FlipState
import com.ixtabex.carpet.ui.diary.PageChanged
import com.ixtabex.carpet.ui.sidebar.SidebarFragment
import com.unity3d.player.EmbeddedUnityPlayer
import com.yimengai.bulu.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger2
import java.util.Locale
import java.util.Objects

/**
 * The fragment shell: a NavHost (chat, home, dress, personality, diary, shop, VIP, my, profile and
 * voice call), the sidebar, the Live2D bear behind the pages, the Unity room player that the home
 * page borrows, and an inline phone login that covers everything while logged out.
 * FloatingWindowService reopens it with extra_model_show_entrance_motion=false.
 */
class MainShellActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    @Volatile
    var componentManager: ActivityComponentManager? = null
    private val lock = Any()

    private val shellViewModel: MainViewModel by viewModels()
    /** The room session; it is ended on logout. */
    @JvmField val sessionViewModelLazy: Lazy<RoomViewModel> = viewModels<app.room.RoomAiChatViewModel>()

    // Views of activity_main_shell, looked up on first use.
    @JvmField val footerView = lazy(ShellViewProvider(this, 1))
    @JvmField val topBarView = lazy(ShellViewProvider(this, 2))
    @JvmField val bottomBarView = lazy(ShellViewProvider(this, 3))
    private val loginGate = lazy(ShellViewProvider(this, 4))
    private val loginFormContainer = lazy(ShellViewProvider(this, 5))
    @JvmField val diaryParkingHost = lazy(ShellViewProvider(this, 8))
    private val live2dView = lazy(ShellViewProvider(this, 13))
    private val navHostView = lazy(ShellViewProvider(this, 14))
    @JvmField val overlayContainer = lazy(ShellViewProvider(this, 15))
    private val transitionCover = lazy(ShellViewProvider(this, 16))
    @JvmField val headerView = lazy(ShellViewProvider(this, 17))

    /** The bear; the driving flag of the view model is forwarded to it. */
    @JvmField val chatController = DefaultBearModel()
    @JvmField val audioPlayer = MiniMaxAudioPlayer()
    private var showEntranceMotion = true

    // Inline login form state.
    @JvmField var loggedIn = false
    @JvmField val phoneState = ga.a1_2(MutableStateFlow(""))
    @JvmField val codeState = ga.a1_2(MutableStateFlow(""))
    @JvmField val rememberState: ValueState<Boolean> = valueState(false)
    @JvmField val agreeState: ValueState<Boolean> = valueState(true)
    /** State of the "get code" button (CancelTag, DismissTag, ValueTag countdown, ConfirmTag). */
    @JvmField val policyState = MutableStateFlow<DialogTag>(CancelTag.INSTANCE)
    @JvmField var loginDialogBinding: LoginDialogBinding? = null
    @JvmField var skipFlag = false
    @JvmField val errorFlow: CoroutineScope = lifecycleScope
    @JvmField val eventFlow: CoroutineScope = lifecycleScope

    // Live2D render and the chat entrance (the bear walks in the first time chat is shown).
    @JvmField var renderActive = false
    @JvmField var renderHidden = false
    @JvmField var entranceEnabled = true
    @JvmField var entranceJob: Job? = null
    @JvmField var entrancePending = true
    @JvmField var pendingEntrance: Runnable? = null
    @JvmField var entranceToken = 0L
    @JvmField var entranceRequested = false
    @JvmField var entranceStarted = false
    @JvmField var waitingForFrame = false
    @JvmField var frameRendered = false
    @JvmField var frameTimedOut = false
    @JvmField var chatRevealed = false
    @JvmField var firstEntrance = true
    @JvmField var chatEntranceDone = false
    @JvmField var animating = false
    @JvmField var animator: ValueAnimator? = null
    @JvmField val busyState = MutableStateFlow(false)
    @JvmField val revealGeneration = MutableStateFlow(0)
    @JvmField var preparedModel: Any? = null

    // Navigation and page visibility.
    @JvmField var currentFragmentId: Int? = null
    @JvmField var visibilityGeneration = 0
    @JvmField var transitionCounter = 0
    @JvmField var showingChatSurface = false

    // Unity room player and system bars.
    @JvmField var unityPlayer: EmbeddedUnityPlayer? = null
    @JvmField var unityActive = false
    @JvmField var statusBarState: StatusBarState? = null
    @JvmField var systemBarState: StatusBarState? = null

    // Shared diary web view, parked here while no diary page shows it.
    @JvmField var diaryRenderer: DiaryWebRenderer? = null
    @JvmField var diaryWebView: WebView? = null
    @JvmField val diaryListener: DiaryEventListener = object : DiaryEventListener {
        override fun onImageClick(entryId: String) = Unit
        override fun onPageChanged(pageChanged: PageChanged) = Unit
        override fun onReady() = Unit
        override fun onRenderError(code: String, message: String) {
            Logger2.warn("[MainShellActivity] Parked diary renderer error $code: $message")
        }
        override fun onStateChanged(flipState: FlipState) = Unit
    }

    // Permissions, daily check-in and room privacy.
    @JvmField var permissionPending = false
    @JvmField var permissionDeferred: CompletableDeferred<Map<String, Boolean>>? = null
    @JvmField val roomPrivacyConfirmed = CompletableDeferred<Unit>()
    /** Finished once the room privacy is confirmed; home asks again while it is not. */
    @JvmField val pendingDeferred = roomPrivacyConfirmed
    var hasPositiveCount = false
    /** True while floating mode is being entered, so leaving the activity is expected. */
    @JvmField var pendingFlag = false

    /** Hands the permission results to the pending request once; a repeated result is dropped. */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        permissionDeferred?.complete(result)
        permissionDeferred = null
    }

    override fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) componentManager = ActivityComponentManager(this)
            }
        }
        return componentManager!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val factory = super.defaultViewModelProviderFactory
        return DefaultViewModelFactories.getActivityFactory(this, Objects.requireNonNull(factory))
    }

    fun getRoomViewModel(): MainViewModel = shellViewModel

    fun getMainViewModel(): MainViewModel = shellViewModel

    fun getLive2dView(): Live2dView = live2dView.value as Live2dView

    /**
     * The Live2D model sync of syncMainShell, as MainActivity.syncDecorations does it: on the dress
     * and shop pages (busy) the selected outfit is previewed, elsewhere the equipped one shows. The
     * model loads when the config changes or revealGeneration moved on; lastGeneration keeps the
     * generation of the last load (-1 before the first).
     */
    fun createRevealHandler(lastGeneration: kotlin.jvm.internal.Ref.LongRef): suspend (Triple<app.repository.DressUiState, Boolean, Int>) -> Unit =
        { (dress, busy, generation) ->
            val config = if (busy) dress.resolveOutfit() else app.repository.DressCatalog.findOutfitModel(dress.assets)
            if (config != preparedModel || generation.toLong() != lastGeneration.element) {
                preparedModel = config
                lastGeneration.element = generation.toLong()
                chatController.loadModel2(assets, config)
            }
        }

    /** Toasts the message of a main view model event, picked by the event's ordinal. */
    fun showEventMessage(event: app.main.MainEvent) {
        Toaster.show(getString(EVENT_MESSAGES[event.ordinal]))
    }

    fun getFragmentContainer(): FragmentContainerView = navHostView.value as FragmentContainerView

    /** The cover over the Live2D surface while a page switch settles. */
    fun getPlaceholderView(): View = transitionCover.value as View

    /** The full-screen login gate; it covers the shell while logged out. */
    fun getOverlayView(): View = loginGate.value as View

    fun getChatPanel(): View = loginGate.value as View

    private fun navController(): NavController? =
        (supportFragmentManager.findFragmentById(R.id.navHost) as? NavHostFragment)?.navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = componentManager().savedStateHandleHolder
        if (holder.isInvalid) holder.setExtras(defaultViewModelCreationExtras)
        setContentView(R.layout.activity_main_shell)
        showEntranceMotion = intent.getBooleanExtra(EXTRA_MODEL_SHOW_ENTRANCE_MOTION, true)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.sidebarContainer, SidebarFragment()).commit()
        }
        getLive2dView().setUserModel(chatController)
        setupLoginForm()
        window.decorView.setOnSystemUiVisibilityChangeListener(app.main.SystemUiVisibilityListener(this))
        getFragmentContainer().addOnLayoutChangeListener(ui.carousel.LayoutChangeListener(1, this))
        // The destination listener needs the NavHost's controller: the NavHostFragment of the
        // layout is created with setContentView, so it is registered at once.
        MainShellTask(this, 2).run()
        window.decorView.post(MainShellTask(this, 1))
        // The room privacy consent's answer (UappPrivacyDialogFragment in room mode).
        supportFragmentManager.setFragmentResultListener(ROOM_PRIVACY_RESULT, this) { key, bundle ->
            app.main.PrivacyResultHandler(this).handleRoomPrivacy(key, bundle)
        }

        // Live2D framework start-up and the room loading that waits for the room privacy consent.
        lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            val roomBlock = ShellCheckinCoroutine(this@MainShellActivity, null, 4) as suspend CoroutineScope.() -> Unit
            repeatOnLifecycle(Lifecycle.State.STARTED, roomBlock)
        }
        // Login state (kind 1), privacy consent and view-model requests (the shell's suspend blocks):
        // the daily diamond reward, check-in, diary, energy, shop, event and VIP payment flows of
        // the main view model; the driving flag and the Live2D model sync run in kinds 13 and 14.
        for (index in intArrayOf(1, 3, 5, 7, 9, 12, 15, 16)) {
            lifecycleScope.launch { ShellCoroutine(this@MainShellActivity, index).invoke(null) }
        }
    }

    override fun onResume() {
        super.onResume()
        getLive2dView().onResume()
        unityPlayer?.onHostResume()
        window.decorView.post(MainShellTask(this, 1))
    }

    override fun onPause() {
        unityPlayer?.onHostPause()
        getLive2dView().onPause()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        unityPlayer?.onHostStart()
    }

    override fun onStop() {
        unityPlayer?.onHostStop()
        super.onStop()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        window.decorView.post(MainShellTask(this, 0))
        if (hasFocus) scheduleSystemUiReapply()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        unityPlayer?.onHostConfigurationChanged(newConfig)
        window.decorView.post(MainShellTask(this, 3))
    }

    override fun onDestroy() {
        animator?.cancel()
        entranceJob?.cancel()
        diaryRenderer?.isDestroyed = true
        diaryWebView?.destroy()
        diaryWebView = null
        diaryRenderer = null
        if (!isChangingConfigurations) {
            unityPlayer?.destroyUnity()
            unityPlayer = null
        }
        super.onDestroy()
    }

    // ---- Login ----

    /**
     * The inline phone login in the login gate (layout_dialog_login): phone and code fields feed
     * phoneState/codeState, "get code" and submit run the login flow, and the agreement text links
     * the user agreement and privacy policy.
     */
    private fun setupLoginForm() {
        val binding = DataBindingUtil.inflate<LoginDialogBinding>(
            layoutInflater, R.layout.layout_dialog_login, loginFormContainer.value as FrameLayout, true
        ) ?: return
        loginDialogBinding = binding
        binding.lifecycleOwner = this
        binding.setStateCellphone(agreeState)
        binding.setStateCode(policyState)
        binding.setStateRetrieve(rememberState)
        val text = getString(R.string.app_main_dialog_login_text_uapp)
        val spannable = SpannableString(text)
        val links = listOf(
            getString(R.string.app_main_dialog_login_text_emphase_ua) to ShellViewProvider(this, 9),
            getString(R.string.app_main_dialog_login_text_emphase_pp) to ShellViewProvider(this, 10),
        )
        for ((emphasis, onClick) in links) {
            val start = text.indexOf(emphasis)
            if (start >= 0) spannable.setSpan(ClickableLinkSpan(this, onClick), start, start + emphasis.length, 17)
        }
        binding.uappText.movementMethod = LinkMovementMethod.getInstance()
        binding.uappText.text = spannable
        binding.cellphoneInput.addTextChangedListener(SearchInputWatcher(this, 0))
        binding.codeInput.addTextChangedListener(SearchInputWatcher(this, 1))
        binding.retrieveText.setOnClickListener(DialogActionListener(LOGIN_RETRIEVE_CODE_ACTION, this))
        binding.submitButton.setOnClickListener(MultiClickListener(13, binding, this))
        val countdown = shellViewModel.accountRepo.countdownRef
        lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            val state = ShellStateSuspendLambda(1, null, this@MainShellActivity) as suspend (Int, Boolean) -> DialogTag
            combine(countdown, MutableStateFlow(false), state).collect { policyState.value = it }
        }
        lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            val check = SubmitCheckContinuation(1, null, this@MainShellActivity) as suspend (String, String, Boolean) -> Boolean
            combine(phoneState, codeState, countdown.map { it > 0 }, check)
                .collect { rememberState.value = it }
        }
        setupLoginFocus(binding)
    }

    /**
     * Login state from the stored token. Logged in: the gate closes, the main data reloads and the
     * chat entrance may start. Logged out: the room session ends, the typed code is cleared and
     * the entrance state is reset so the next login starts it afresh.
     */
    fun onLoginStateChanged(loggedIn: Boolean) {
        this.loggedIn = loggedIn
        if (loggedIn) {
            if (renderActive && !renderHidden) {
                hideRender()
            }
            getChatPanel().visibility = View.GONE
            getRoomViewModel().refresh()
            applyLoggedInState(this)
            tryStartChatEntrance()
        } else {
            sessionViewModelLazy.value.endRoomSession("logout")
            codeState.value = ""
            loginDialogBinding?.codeInput?.text?.clear()
            getChatPanel().visibility = View.VISIBLE
            renderHidden = false
            // The running entrance is cancelled before its flags are reset, so it cannot act on
            // the fresh state; the new token makes pending frame timeouts do nothing.
            entranceJob?.cancel()
            entranceJob = null
            entrancePending = true
            pendingEntrance = null
            entranceToken++
            waitingForFrame = false
            entranceRequested = false
            entranceStarted = false
            frameRendered = false
            frameTimedOut = false
            chatRevealed = false
            firstEntrance = true
            chatEntranceDone = false
            loginDialogBinding?.let { setupLoginFocus(it) }
        }
    }

    /** Puts the caret in the phone field, or in the code field once a phone number is typed. */
    fun setupLoginFocus(binding: LoginDialogBinding) {
        val target = if (isPhoneNumber(phoneState.value)) binding.codeInput else binding.cellphoneInput
        target.requestFocus()
    }

    /**
     * Shows the daily check-in board for the snapshot; claiming runs through the view model. Not
     * shown after the state is saved, and never twice.
     */
    fun showLoginFragment(snapshot: DailyCheckinSnapshot) {
        permissionPending = false
        if (supportFragmentManager.isStateSaved) return
        if (supportFragmentManager.fragments.any { it is DailyCheckinDialog }) return
        val dialog = DailyCheckinDialog(snapshot) { shellViewModel.claimDailyCheckin(); Unit }
        dialog.show(supportFragmentManager, dialog.tag)
    }

    // ---- Live2D render and chat entrance ----

    /** Hides the bear's surface content, e.g. while a page covers it or an entrance waits. */
    fun hideRender() {
        renderHidden = true
        getLive2dView().setSurfaceContentVisible(false)
    }

    /**
     * Starts the chat entrance when chat shows for a logged-in user and none is running: the bear
     * is revealed on its first drawn frame, or after a timeout.
     */
    fun tryStartChatEntrance() {
        if (!loggedIn || !entranceEnabled || !entrancePending || entranceStarted) return
        if (currentFragmentId != R.id.chat_fragment || unityActive) return
        entrancePending = false
        entranceRequested = true
        entranceStarted = true
        renderActive = true
        if (!showEntranceMotion || chatEntranceDone) {
            revealChatEntrance(entranceToken, "entrance_motion_disabled")
            return
        }
        val token = ++entranceToken
        waitingForFrame = true
        frameRendered = false
        frameTimedOut = false
        hideRender()
        val view = getLive2dView()
        view.pendingCallback.set(FirstEntranceFrameTask(this, SystemClock.uptimeMillis(), token))
        view.requestRender()
        view.postDelayed(ShellEntranceTask(this, token, 0), ENTRANCE_FRAME_TIMEOUT_MS)
    }

    /** The first frame of the entrance was drawn. A stale frame (older token) is ignored. */
    fun onEntranceReady(frameTime: Long, frameId: Long?, reason: String) {
        if (!waitingForFrame || (frameId != null && frameId != entranceToken)) return
        waitingForFrame = false
        frameRendered = true
        revealChatEntrance(entranceToken, reason)
    }

    fun revealChatEntrance(token: Long, reason: String) {
        if (token != entranceToken || chatRevealed) return
        Logger2.info("[MainShellActivity] Reveal chat entrance: $reason")
        chatRevealed = true
        renderHidden = false
        getLive2dView().setVisibility(View.VISIBLE)
        getLive2dView().setSurfaceContentVisible(true)
        firstEntrance = false
        finishPendingEntrance()
    }

    fun finishPendingEntrance() {
        waitingForFrame = false
        entranceRequested = false
        entranceStarted = false
        chatEntranceDone = true
        entranceJob = null
        val next = pendingEntrance
        pendingEntrance = null
        next?.run()
    }

    /** Drops a running entrance; a pending frame timeout is outdated by the new token. */
    fun cancelEntrance(reason: String) {
        if (!entranceRequested && !waitingForFrame) return
        Logger2.info("[MainShellActivity] Cancel chat entrance: $reason")
        entranceJob?.cancel()
        entranceJob = null
        entranceToken++
        waitingForFrame = false
        entranceRequested = false
        entranceStarted = false
        entrancePending = !chatEntranceDone
        if (renderHidden) {
            renderHidden = false
            getLive2dView().setSurfaceContentVisible(true)
        }
    }

    /** Puts the Live2D surface back under the pages. */
    fun resetSurfaceOrder() {
        getLive2dView().setZOrderOnTop(false)
        getLive2dView().setZOrderMediaOverlay(true)
    }

    /** Keeps the page container clear of the sidebar; animate moves the bear smoothly. */
    fun applyInsetsToContainer(animate: Boolean) {
        getFragmentContainer().post(app.analytics.TaskRunnable(getFragmentContainer(), this, animate))
    }

    /**
     * Shows each layer for the destination: home is the Unity room (the bear is hidden), the diary
     * hides the bear, other pages show it behind the page after a short cover.
     */
    fun applyFragmentVisibility(destinationId: Int) {
        val generation = ++visibilityGeneration
        unityActive = destinationId == R.id.home_fragment
        val live2d = getLive2dView()
        if (unityActive || destinationId == R.id.diary_fragment) {
            live2d.setSurfaceContentVisible(false)
            live2d.setVisibility(View.INVISIBLE)
            getPlaceholderView().setVisibility(View.GONE)
        } else {
            getPlaceholderView().setVisibility(View.VISIBLE)
            getFragmentContainer().post(app.main.TabTransitionTask(this, generation, destinationId, 0))
        }
        updateHomeVisibility()
    }

    // ---- System bars ----

    fun captureStatusBarState(): StatusBarState {
        val decor = window.decorView
        val fullscreen = (window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0
        @Suppress("DEPRECATION")
        val visibility = decor.systemUiVisibility
        return StatusBarState(visibility, (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0, fullscreen)
    }

    fun restoreStatusBarState(state: StatusBarState?) {
        if (state == null) return
        applySystemBars(state)
    }

    @Suppress("DEPRECATION")
    fun applySystemBars(state: StatusBarState) {
        systemBarState = state
        window.decorView.systemUiVisibility = state.systemUiVisibility
        if (state.fullscreenWindowFlagSet) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /** Immersive full screen: no status or navigation bar. */
    @Suppress("DEPRECATION")
    fun applyFullscreen() {
        if (unityActive) return
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        applySystemBars(StatusBarState(flags, false, true))
    }

    /** Re-applies the bars after the system showed them; newer requests outdate older ones. */
    fun scheduleSystemUiReapply() {
        val state = systemBarState ?: return
        val counter = ++transitionCounter
        window.decorView.postDelayed(app.main.DeferredSelectionTask(this, counter, state, 0), SYSTEM_UI_REAPPLY_DELAY_MS)
    }

    // ---- Unity room ----

    /**
     * Asks for the room privacy consent (ShellCoroutine kind 17, on the way to home while it is not
     * confirmed); once, while no such dialog is showing.
     */
    fun showRoomPrivacyDialog() {
        if (supportFragmentManager.isStateSaved || supportFragmentManager.findFragmentByTag(ROOM_PRIVACY_TAG) != null) return
        app.dialog.UappPrivacyDialogFragment.forRoomPrivacy().show(supportFragmentManager, ROOM_PRIVACY_TAG)
    }

    /** Runs the room start-up (CoroutineTask kind 2) once the room privacy is confirmed. */
    suspend fun startRoomAfterPrivacy(start: suspend (Any?) -> Any?) {
        roomPrivacyConfirmed.await()
        start(null)
    }

    /** Creates the room player once; the Home page takes it over. */
    fun obtainHomeUnityPlayer(): Result<EmbeddedUnityPlayer> {
        unityPlayer?.let { return Result.success(it) }
        val saved = statusBarState ?: captureStatusBarState()
        return try {
            val player = EmbeddedUnityPlayer(this)
            unityPlayer = player
            Result.success(player)
        } catch (e: RuntimeException) {
            Logger2.error("[MainShellActivity] Failed to initialize embedded Unity; Home is unavailable.", e)
            Result.failure(e)
        } finally {
            restoreStatusBarState(saved)
        }
    }

    /** The bear and its cover are shown only outside the room. */
    fun updateHomeVisibility() {
        val home = currentFragmentId == R.id.home_fragment
        if (!home && !renderHidden && currentFragmentId != R.id.diary_fragment) {
            getLive2dView().setVisibility(View.VISIBLE)
        }
        (headerView.value as View).visibility =
            if (currentFragmentId == R.id.chat_fragment || currentFragmentId == R.id.shop_fragment) View.VISIBLE else View.GONE
    }

    /** Lays the room player out again after a size or configuration change. */
    fun refreshUnityLayout() {
        val player = unityPlayer ?: return
        player.requestLayout()
        player.invalidate()
        player.onHostWindowFocusChanged(window.decorView.hasWindowFocus())
    }

    /** While the room loads the bear is hidden and the cover is shown. */
    fun showUnityLoading(loading: Boolean) {
        getPlaceholderView().setVisibility(if (loading) View.VISIBLE else View.GONE)
    }

    // ---- Navigation ----

    /** "Go chat" from the personality page. */
    fun syncChatFragmentId() {
        val controller = navController() ?: return
        if (controller.currentDestination?.id != R.id.chat_fragment) {
            controller.navigate(R.id.chat_fragment)
        }
    }

    // ---- Diary ----

    /**
     * The shared diary web view and renderer, made once and parked in the prewarm host. Null when
     * no WebView can be made.
     */
    fun ensureDiaryController(): DiaryWebRenderer? {
        diaryRenderer?.let { return it }
        return try {
            val webView = WebView(this)
            (diaryParkingHost.value as FrameLayout).addView(
                webView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            val renderer = DiaryWebRenderer(webView, diaryListener)
            diaryWebView = webView
            diaryRenderer = renderer
            renderer
        } catch (e: RuntimeException) {
            Logger2.error("[MainShellActivity] Failed to create the diary web view.", e)
            null
        }
    }

    /** Re-sends the last diary book in the current locale. */
    fun updateDiaryLocale() {
        val renderer = diaryRenderer ?: return
        val payload = renderer.lastPayload ?: return
        val tag = resources.configuration.locales.get(0)?.toLanguageTag()?.takeIf { it.isNotBlank() } ?: "zh-CN"
        if (payload.locale == tag) return
        renderer.setPayload(DiaryBookPayload(payload.schemaVersion, tag, payload.selectedEntryId, payload.entries, payload.emptyPage))
    }

    // ---- Permissions ----

    suspend fun hasNotificationPermission(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED ||
                requestPermissions(listOf(Manifest.permission.POST_NOTIFICATIONS))[Manifest.permission.POST_NOTIFICATIONS] == true
        } else {
            NotificationManagerCompat.from(this).areNotificationsEnabled()
        }

    suspend fun hasOverlayPermission(): Boolean = Settings.canDrawOverlays(this)

    /** Asks for the given permissions and waits for the answer (permission -> granted). */
    suspend fun requestPermissions(permissions: List<String>?): Map<String, Boolean> {
        val wanted = permissions.orEmpty().filter {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }
        if (wanted.isEmpty()) return permissions.orEmpty().associateWith { true }
        permissionDeferred?.cancel()
        val deferred = CompletableDeferred<Map<String, Boolean>>()
        permissionDeferred = deferred
        permissionLauncher.launch(wanted.toTypedArray())
        return deferred.await()
    }

    /** Fine or coarse location (the room's nearby friends); true when either is granted. */
    suspend fun requestLocationPermissions(permissions: List<String>?): Boolean {
        val asked = permissions ?: listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val result = requestPermissions(asked)
        // The answer holds only the permissions that were asked for, not those already granted.
        return result.values.any { it } || result.size < asked.size
    }

    companion object {
        const val NO_FLAGS = 0
        const val INITIAL_STATE = 0
        const val DEFAULT_ZERO = 0
        const val EXTRA_MODEL_SHOW_ENTRANCE_MOTION = "extra_model_show_entrance_motion"
        private const val ENTRANCE_FRAME_TIMEOUT_MS = 1500L
        private const val SYSTEM_UI_REAPPLY_DELAY_MS = 300L
        private const val BLANK_AREA_TAG = "blank_area"
        private const val ROOM_PRIVACY_TAG = "room_privacy"
        private const val ROOM_PRIVACY_RESULT = "room_privacy_result"
        /** Any DialogActionListener kind above 17 is the shell's "get code" button. */
        private const val LOGIN_RETRIEVE_CODE_ACTION = 18

        /** Toast text for each MainEvent, by ordinal (0 to 18). */
        private val EVENT_MESSAGES = intArrayOf(
            R.string.app_main_dashboard_refresh_failed,
            R.string.app_dress_save_success,
            R.string.app_dress_save_failed,
            R.string.app_api_error_asset_not_owned,
            R.string.app_shop_purchase_success,
            R.string.app_shop_purchase_failed,
            R.string.app_shop_balance_insufficient,
            R.string.app_shop_already_owned,
            R.string.app_shop_recharge_success,
            R.string.app_shop_daily_diamond_failed,
            R.string.app_daily_checkin_success,
            R.string.app_daily_checkin_failed,
            R.string.app_vip_subscribe_success,
            R.string.app_vip_subscribe_failed,
            R.string.app_vip_auto_renew_cancel_success,
            R.string.app_vip_auto_renew_cancel_failed,
            R.string.app_vip_refund_success,
            R.string.app_vip_refund_failed,
            R.string.app_main_module_placeholder,
        )

        /** A mainland mobile number: 11 digits starting with 1. */
        @JvmStatic
        fun isPhoneNumber(text: String?): Boolean =
            text != null && text.length == 11 && text[0] == '1' && text.all { it in '0'..'9' }

        @JvmStatic
        fun isSixDigits(text: String?): Boolean =
            text != null && text.length == 6 && text.all { it in '0'..'9' }

        /** Logged in: the login gate goes away with the keyboard, and the typed code is cleared. */
        @JvmStatic
        fun applyLoggedInState(activity: MainShellActivity) {
            activity.getOverlayView().visibility = View.GONE
            activity.codeState.value = ""
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
        }

        /** Runs once the room privacy is confirmed: releases the room loading that waits for it. */
        @JvmStatic
        fun runDeferredStartup(activity: MainShellActivity) {
            if (!activity.roomPrivacyConfirmed.isCompleted) {
                activity.roomPrivacyConfirmed.complete(Unit)
            }
        }

        /** The empty area a page leaves for the bear: the view tagged "blank_area", if any. */
        @JvmStatic
        fun findBlankAreaView(root: View): View? = root.findViewWithTag(BLANK_AREA_TAG)

        @JvmStatic
        suspend fun hasNotificationPermission(activity: MainShellActivity): Boolean = activity.hasNotificationPermission()

        @JvmStatic
        suspend fun hasOverlayPermission(activity: MainShellActivity): Boolean = activity.hasOverlayPermission()

        @JvmStatic
        suspend fun requestLocationPermissions(activity: MainShellActivity, permissions: List<String>?): Boolean =
            activity.requestLocationPermissions(permissions)

        /** A compiled suspend lambda of this class used as a flow collector. */
        @Suppress("UNCHECKED_CAST")
        private fun <T> asCollector(block: Any): kotlinx.coroutines.flow.FlowCollector<T> {
            val action = block as suspend (T) -> Unit
            return kotlinx.coroutines.flow.FlowCollector { value -> action(value) }
        }
    }
}
