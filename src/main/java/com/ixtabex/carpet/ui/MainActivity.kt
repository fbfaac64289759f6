/*
 * Runs the home screen: a rendered bear model beside a row of tab pages and a dashboard panel that
 * slides in over it. onCreate wires the data-bound layout, click listeners, list adapters and many
 * lifecycleScope coroutines. setCurrentTab then decides which page shows, what the view model
 * loads and how far the model view is shifted. The dashboard animation and setRenderTranslate
 * share the dashboardVisible flag and scaleForScreen, which maps offsets designed for a 2560 px
 * long edge onto the real screen. Permission requests turn activity-result callbacks into suspend
 * functions by completing a CompletableDeferred kept in a field.
 */
package com.ixtabex.carpet.ui

import actions.FlagReset
import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import app.repository.LoginAnalytics
import com.ixtabex.carpet.CarpetApplication
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.animation.AnimatorUpdateDispatcher
import base.DressAdapter
import app.bear.DefaultBearModel
import app.chat.ChatMessageUiAction
import com.bumptech.glide.Glide
import app.anim.PressScale as d_2
import com.yimengai.bulu.R
import app.ui.AssetListAdapter
import app.ui.CallbackHandler as MethodReference
import app.ui.UnityInitAction as NoArgMethodReference
import app.ui.ShopRechargeAdapter
import common.ThrottledClickListener
import dagger.hilt.android.internal.managers.ActivityComponentManager
import app.binding.HomeScreenBinding
import app.binding.ProgressBarBindingBase
import decoration.GridSpacingDecoration
import app.dialog.DailyCheckinDialog
import app.dialog.FloatingConfirmDialog
import app.dialog.MultiClickListener
import app.dialog.UserDialog
import ui.display.AnimatorEndCallbackListener
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.main.GuidanceVisibilityListener
import app.main.MainActivityAction
import app.main.MainStartupLambda as MainActivityTask
import app.main.MainClickListener
import app.main.MainActivityTask as MainRunnable
import app.main.MainStartupLambda
import app.main.MainTab
import app.main.MainViewModel
import app.main.startGreetingUpdates
import app.main.NavViews
import app.main.PriceFormat
import app.main.ProductListAdapter
import app.main.MainActivityClickListener as SecondaryClickListener
import hooks.ContextAvailableCallback
import dagger.hilt.internal.GeneratedComponentManagerHolder as ComponentManagerHolder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.core.view.WindowInsetsControllerCompat as OverlayController
import kotlinx.coroutines.sync.Mutex as PlaybackSession
import kotlin.jvm.internal.Ref.BooleanRef as ValueRef
import app.repository.DressAsset as CatalogItem
import app.repository.DailyCheckinSnapshot
import app.repository.DiaryEntry
import app.repository.DiarySource
import app.repository.DressCategory
import app.repository.DressModelConfig
import app.repository.VipPlan
import dagger.hilt.android.internal.managers.SavedStateHandleHolder as SavedStateHolder
import tech.ixtabex.component.widgets.basic.TextView
import throttle.ClickThrottle
import units.Dimens
import util.Utils
import java.util.Objects

/**
 * Acts as a Hilt component holder: the component manager is created on first use and backs
 * generatedComponent, the saved-state holder and the view model factory.
 */
class MainActivity : DressAdapter(), ComponentManagerHolder {

    /**
     * Volatile so the double-checked locking in componentManager() never sees a half-published
     * manager from another thread.
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null
    /**
     * Monitor used only by componentManager() to serialize the first creation of the manager.
     */
    val lock = Any()
    var initialized = false

    init {
        // Registered in init so the callback is in place before the context becomes available,
        // which happens before onCreate runs.
        addOnContextAvailableListener(ContextAvailableCallback(this, 1))
    }

    override fun getLayoutId(): Int = R.layout.activity_main
    override fun getContentView(): View = (requireBinding() as HomeScreenBinding).mainContent

    /**
     * Created through defaultViewModelProviderFactory below, so the Hilt activity factory builds
     * it.
     */
    private val mainViewModel: MainViewModel by viewModels()
    @JvmField val modelController = DefaultBearModel()
    /**
     * Plain CompletableDeferred values despite their names; nothing in this class completes or
     * awaits them.
     */
    @JvmField val coroutineScope = CompletableDeferred<Unit>()
    @JvmField val ioScope = CompletableDeferred<Unit>()
    @JvmField val pageEnabledState = MutableStateFlow(true)
    /**
     * The initializer runs only on the first read of value, not when the activity is constructed.
     */
    val lazyGuidanceState = lazy(MainActivityAction(this, 9))
    /**
     * These three flows are handed to the binding in onCreate through setVariable, so the layout
     * observes them.
     */
    val guidanceTextState = MutableStateFlow("")
    val dialogTextState = MutableStateFlow("")
    /**
     * A kotlinx Mutex; nothing in this class locks it.
     */
    @JvmField val asyncHelper = PlaybackSession()
    /** The speech player whose level MainActivityAction kind 0 reads. */
    @JvmField val audioPlayer = app.playback.MiniMaxAudioPlayer()

    /**
     * Read as an Intent at the start of onCreate to stop the service it describes.
     */
    @JvmField val serviceIntentLazy = lazy(MainActivityAction(this, 10))
    /**
     * Each adapter gets a callable reference to a click handler on this activity, so a row tap
     * calls that handler.
     */
    @JvmField val dressAdapter = AssetListAdapter(
        MethodReference(
            1, this, MainActivity::class.java, "onDressAssetClicked",
            "onDressAssetClicked(Lcom/ixtabex/carpet/data/repository/DressAsset;)V", 0, 0, 4
        )
    )
    @JvmField val shopProductAdapter = ProductListAdapter(
        MethodReference(
            1, this, MainActivity::class.java, "onShopProductClicked",
            "onShopProductClicked(Lcom/ixtabex/carpet/data/repository/ShopProduct;)V", 0, 0, 6
        )
    )
    /**
     * Takes two handlers: one gets the tapped recharge pack, the other takes no arguments.
     */
    @JvmField val rechargeAdapter = ShopRechargeAdapter(
        MethodReference(
            1, this, MainActivity::class.java, "onShopRechargeClicked",
            "onShopRechargeClicked(Lcom/ixtabex/carpet/data/repository/ShopRechargePack;)V", 0, 0, 7
        ),
        NoArgMethodReference(
            0, this, MainActivity::class.java, "onDailyDiamondRewardClicked",
            "onDailyDiamondRewardClicked()V", 0, 0, 3
        )
    )
    var selectedItem: CatalogItem? = null
    var overlayController: OverlayController? = null
    var contextHolder: SavedStateHolder? = null
    /**
     * Kept in step with currentTabState by setCurrentTab. The field is what the nav highlighting
     * and onStart read.
     */
    @JvmField var currentTab = MainTab.DRESS
    val currentTabState = MutableStateFlow(currentTab)
    /**
     * Changed only by animateDashboard. While true, setCurrentTab leaves the model's horizontal
     * offset alone.
     */
    @JvmField var dashboardVisible = false
    @JvmField var dialogPending = false
    /**
     * Fades the floating-mode guidance in or out over 350 ms. When showing, alpha starts at 0 and
     * rises to 1; when hiding, it starts at 1 and falls to 0.
     */
    fun setFloatingGuidanceVisible(visible: Boolean) {
        (requireBinding() as HomeScreenBinding).floatingModeGuidance.apply {
            alpha = if (visible) 0f else 1f
            // The view is made visible in both directions so the fade-out can be seen; the end
            // listener gets the visible flag and 1 to handle the finished state.
            setVisibility(View.VISIBLE)
        }
        Utils.styleText((requireBinding() as HomeScreenBinding).floatingModeDialogText)
        (requireBinding() as HomeScreenBinding).floatingModeGuidance.animate().apply {
            alpha(if (visible) 1f else 0f)
            setInterpolator(LinearInterpolator())
            setDuration(350L)
            setListener(AnimatorEndCallbackListener(GuidanceVisibilityListener(this@MainActivity, visible, 1)))
            start()
        }
    }
    /**
     * Same fade as setFloatingGuidanceVisible, but for the open-menu guidance, whose end listener
     * gets kind 0.
     */
    fun setOpenMenuGuidanceVisible(visible: Boolean) {
        (requireBinding() as HomeScreenBinding).openmenuGuidance.apply {
            alpha = if (visible) 0f else 1f
            this@MainActivity.apply {
                (requireBinding() as HomeScreenBinding).openmenuGuidance.visibility = View.VISIBLE
                Utils.styleText((requireBinding() as HomeScreenBinding).openmenuDialogText)
                animate().apply {
                    alpha(if (visible) 1f else 0f)
                    setInterpolator(LinearInterpolator())
                    setDuration(350L)
                    setListener(AnimatorEndCallbackListener(GuidanceVisibilityListener(this@MainActivity, visible, 0)))
                    start()
                }
            }
        }
    }
    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the manager exists,
     * and the second test inside the lock stops two threads from both creating one.
     */
    override fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) componentManager = ActivityComponentManager(this)
            }
        }
        return componentManager!!
    }
    // Scales a value designed for a 2560 px long edge to the current screen.
    fun scaleForScreen(baseValue: Float): Float {
        // Takes the largest of the root's width and height, the display's width and height, and 1.
        // The result is at least 1 even before layout, when the root measures 0. Example: a 1280
        // px long edge turns 970 into 970 × 1280 / 2560 = 485.
        var longEdge = (requireBinding() as HomeScreenBinding).root.width
        listOf(
            (requireBinding() as HomeScreenBinding).root.height,
            resources.displayMetrics.widthPixels,
            resources.displayMetrics.heightPixels,
            1
        ).forEach { longEdge = maxOf(longEdge, it) }
        return baseValue * longEdge / 2560f
    }
    override fun getViewModel(): MainViewModel = mainViewModel
    /**
     * Runs super.onCreate and then fetches the saved-state holder from the component manager. If
     * the holder is invalid, it is given the default view model creation extras.
     */
    fun performCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = componentManager().savedStateHandleHolder
        contextHolder = holder
        if (holder.isInvalid) {
            val extras = defaultViewModelCreationExtras
            holder.setExtras(extras)
        }
    }
    /**
     * Clears the saved-state holder after super.onDestroy has run.
     */
    fun performDestroy() {
        super.onDestroy()
        contextHolder?.clear()
    }
    /**
     * A null snapshot returns at once and leaves dialogPending unchanged; any other snapshot
     * clears the flag even when no dialog is shown.
     */
    fun showFragmentIfAbsent(snapshot: DailyCheckinSnapshot?) {
        if (snapshot == null) return
        dialogPending = false
        // Showing a dialog fragment after the fragment manager has saved its state would throw, so
        // the dialog is skipped then.
        if (supportFragmentManager.isStateSaved) return
        // Does nothing if a DailyCheckinDialog is already attached, so repeated snapshots never
        // stack dialogs.
        if (supportFragmentManager.fragments.any { it is DailyCheckinDialog }) return
        val dialog = DailyCheckinDialog(snapshot, MainActivityAction(this, 2))
        dialog.show(supportFragmentManager, dialog.dialogTag)
    }
    /**
     * Shows either the diary card or the empty layout, never both, based on whether entry is null.
     * The remaining views are only filled when an entry exists.
     */
    fun bindDiaryCard(entry: DiaryEntry?, diaryLayout: ConstraintLayout, emptyLayout: LinearLayout, dateText: TextView, expressionText: TextView, pictureIcon: View, labelAction: TextView, sceneText: TextView, photoImage: ImageView) {
        diaryLayout.setVisibility(if (entry != null) View.VISIBLE else View.GONE)
        emptyLayout.setVisibility(if (entry == null) View.VISIBLE else View.GONE)
        if (entry == null) return
        val color = Color.parseColor("#D99062")
        dateText.text = entry.displayDate
        expressionText.text = entry.weekday
        expressionText.setTextColor(color)
        pictureIcon.setBackgroundColor(color)
        // Paragraphs are joined with a blank line; an empty content list leaves the label empty.
        labelAction.text = entry.content.joinToString("\n\n")
        // AI and GENERATED share one label; FALLBACK gets its own. The when has no else, so a new
        // DiarySource value makes this a compile error until it is mapped.
        val labelRes = when (entry.source) {
            DiarySource.AI, DiarySource.GENERATED -> R.string.app_diary_source_generated
            DiarySource.FALLBACK -> R.string.app_diary_source_fallback
        }
        sceneText.text = getString(labelRes)
        // The remote URL takes priority; the bundled asset is loaded only when imageUrl is null.
        Glide.with(photoImage).load(entry.imageUrl ?: entry.imageAsset).into(photoImage)
    }
    /**
     * Styles one VIP plan tile. A null plan still gets the background and colors, but the price is
     * blank and the unit text is just "/". A plan with unit "month" shows "/month".
     */
    fun bindVipPlan(plan: VipPlan?, container: LinearLayout, priceText: TextView, unitText: TextView, selected: Boolean) {
        container.setBackgroundResource(if (selected) R.drawable.bg_vip_plan_selected else R.drawable.bg_vip_plan_normal)
        val priceLabel = if (plan != null) PriceFormat.format(plan.priceCents) else null
        priceText.text = priceLabel ?: ""
        unitText.text = "/".plus(plan?.unit ?: "")
        val textColor = getColor(if (selected) R.color.color_font_font_on_primary else R.color.color_brand_dress_text_primary)
        priceText.setTextColor(textColor)
        unitText.setTextColor(textColor)
    }
    val analytics: LoginAnalytics
        get() = (application as CarpetApplication).analytics
    private var notificationPermissionRequest: CompletableDeferred<Boolean>? = null
    private val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        notificationPermissionRequest?.complete(granted)
    }
    /**
     * Asks for POST_NOTIFICATIONS where the platform has it (API 33+) and waits for the answer.
     * True when it is granted or not needed.
     */
    suspend fun requestNotificationPermission(): Boolean {
        // Below API 33 there is no runtime notification permission, so the answer is true without
        // asking. Otherwise a granted permission also returns true at once.
        if (Build.VERSION.SDK_INT < 33 || checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) return true
        // The launcher callback completes whichever deferred is stored in the field at the time
        // the result arrives.
        val request = CompletableDeferred<Boolean>()
        notificationPermissionRequest = request
        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        return request.await()
    }
    private var locationPermissionRequest: CompletableDeferred<Map<String, Boolean>>? = null
    private val locationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        locationPermissionRequest?.complete(result)
    }
    /**
     * Asks for the given permissions (fine and coarse location when null) that are not granted yet
     * and waits for the answer. True when any of them is granted.
     */
    suspend fun requestLocationPermissions(permissions: List<String>?): Boolean {
        // Only permissions not yet granted are requested. Returns false if the caller passes an
        // empty list.
        val asked = permissions ?: listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val wanted = asked.filter { checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
        if (wanted.isEmpty()) return asked.isNotEmpty()
        val request = CompletableDeferred<Map<String, Boolean>>()
        locationPermissionRequest = request
        locationPermissionLauncher.launch(wanted.toTypedArray())
        // True if any requested permission is granted now, or if some were granted before the
        // request. Example: fine granted and coarse denied earlier gives wanted = [coarse]; 1 < 2
        // returns true even if coarse is refused again.
        return request.await().values.any { it } || wanted.size < asked.size
    }
    /**
     * Floating mode draws the pet over other apps, so it can only start with the overlay
     * permission; false without it.
     */
    fun startFloatingMode(): Boolean = Settings.canDrawOverlays(this)
    /** Loads the dress model into the bear: the first load, a reload or a switch. */
    suspend fun dressModelTask(config: DressModelConfig) = modelController.loadModel2(assets, config)
    /** Leaves the app once the bear's exit motion is over (RoomActionCoroutine kind 3). */
    fun getExitController(): app.main.ExitController = app.main.ExitController(this)

    /**
     * Shows a FloatingConfirmDialog with type 0; MainActivityAction kind 1 is its callback.
     */
    fun showNoticeDialog() {
        val dialog = FloatingConfirmDialog(0, MainActivityAction(this, 1))
        dialog.show(supportFragmentManager, dialog.dialogTag)
    }
    /**
     * Switches tabs. The state flow is written before the page views change, so collectors see the
     * new tab in the same frame. Leaving DRESS for any other tab asks the view model to update the
     * selected shop item.
     */
    fun setCurrentTab(tab: MainTab) {
        val leavingDressTab = currentTab == MainTab.DRESS && tab != MainTab.DRESS
        currentTab = tab
        currentTabState.value = tab
        if (leavingDressTab) getViewModel().updateSelectedShopItem()
        (requireBinding() as HomeScreenBinding).dressPage.visibility = if (tab == MainTab.DRESS && pageEnabledState.value) View.VISIBLE else View.GONE
        (requireBinding() as HomeScreenBinding).personalityPage.visibility = if (tab == MainTab.PERSONALITY && pageEnabledState.value) View.VISIBLE else View.GONE
        (requireBinding() as HomeScreenBinding).diaryPage.visibility = if (tab == MainTab.DIARY && pageEnabledState.value) View.VISIBLE else View.GONE
        (requireBinding() as HomeScreenBinding).shopPage.visibility = if (tab == MainTab.SHOP && pageEnabledState.value) View.VISIBLE else View.GONE
        (requireBinding() as HomeScreenBinding).vipPage.visibility = if (tab == MainTab.CLUB && pageEnabledState.value) View.VISIBLE else View.GONE
        // SHOP and CLUB fetch their data and refresh the user state on every switch to them. The
        // other tabs load nothing here.
        when (tab) {
            MainTab.SHOP -> {
                getViewModel().loadShopItems()
                getViewModel().refreshUserState()
            }
            MainTab.CLUB -> {
                getViewModel().loadVipPlans()
                getViewModel().refreshUserState()
            }
            else -> Unit
        }
        // While the dashboard is shown, animateDashboard controls the model offset, so the tab
        // switch leaves it alone. Otherwise the five page tabs shift the model to 0.62 and every
        // other tab centers it at 0.
        if (!dashboardVisible) {
            (requireBinding() as HomeScreenBinding).live2dView.setRenderTranslateX(when (tab) {
                MainTab.DRESS, MainTab.PERSONALITY, MainTab.DIARY, MainTab.SHOP, MainTab.CLUB -> 0.62f
                else -> 0f
            })
        }
        // Highlights the nav item for currentTab and resets the rest. navMore is not in this map,
        // so its styling is never changed here.
        mapOf(
            MainTab.CHAT to NavViews((requireBinding() as HomeScreenBinding).navChat, (requireBinding() as HomeScreenBinding).navChatIcon, (requireBinding() as HomeScreenBinding).navChatText),
            MainTab.PET to NavViews((requireBinding() as HomeScreenBinding).navPet, (requireBinding() as HomeScreenBinding).navPetIcon, (requireBinding() as HomeScreenBinding).navPetText),
            MainTab.HOME to NavViews((requireBinding() as HomeScreenBinding).navHome, (requireBinding() as HomeScreenBinding).navHomeIcon, (requireBinding() as HomeScreenBinding).navHomeText),
            MainTab.DRESS to NavViews((requireBinding() as HomeScreenBinding).navDress, (requireBinding() as HomeScreenBinding).navDressIcon, (requireBinding() as HomeScreenBinding).navDressText),
            MainTab.PERSONALITY to NavViews((requireBinding() as HomeScreenBinding).navPersonality, (requireBinding() as HomeScreenBinding).navPersonalityIcon, (requireBinding() as HomeScreenBinding).navPersonalityText),
            MainTab.DIARY to NavViews((requireBinding() as HomeScreenBinding).navDiary, (requireBinding() as HomeScreenBinding).navDiaryIcon, (requireBinding() as HomeScreenBinding).navDiaryText),
            MainTab.SHOP to NavViews((requireBinding() as HomeScreenBinding).navShop, (requireBinding() as HomeScreenBinding).navShopIcon, (requireBinding() as HomeScreenBinding).navShopText),
            MainTab.CLUB to NavViews((requireBinding() as HomeScreenBinding).navClub, (requireBinding() as HomeScreenBinding).navClubIcon, (requireBinding() as HomeScreenBinding).navClubText)
        ).forEach { (tabItem, views) ->
            val selected = tabItem == currentTab
            views.root.setBackgroundResource(if (selected) R.drawable.bg_nav_item_selected else R.drawable.bg_nav_item_normal)
            val tintColor = getColor(if (selected) R.color.color_font_font_on_primary else R.color.color_brand_dress_text_primary)
            views.icon.imageTintList = ColorStateList.valueOf(tintColor)
            views.label.setTextColor(tintColor)
        }
    }
    /**
     * scaleForScreen(2560) is the long edge in pixels, so value is divided by half the long edge.
     * Example: animateDashboard's range 970 × edge / 2560 divided by edge / 2 gives about 0.758 on
     * any screen.
     */
    fun setRenderTranslate(value: Float) {
        val scale = scaleForScreen(2560f)
        (requireBinding() as HomeScreenBinding).live2dView.setRenderTranslateX(value / (scale / 2f))
    }
    override fun generatedComponent(): Any = componentManager().generatedComponent()
    /**
     * Wraps the default factory with Hilt's activity factory. requireNonNull fails fast if the
     * default factory is null.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val factory = super.defaultViewModelProviderFactory
        return DefaultViewModelFactories.getActivityFactory(this, Objects.requireNonNull(factory))
    }
    /**
     * The runnable is posted to the root view, so it runs on a later main-thread pass instead of
     * inside this callback.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (requireBinding() as HomeScreenBinding).root.post(MainRunnable(this, 0))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Stops the service before anything else, before super.onCreate runs inside performCreate.
        stopService(serviceIntentLazy.value as Intent)
        performCreate(savedInstanceState)
        // Tap events from the model go to MainActivityAction kind 0 until onDestroy clears the
        // callback.
        modelController.tapCallback = MainActivityAction(this, 0)
        (requireBinding() as HomeScreenBinding).backgroundSurface.setZOrderMediaOverlay(false)
        (requireBinding() as HomeScreenBinding).live2dView.setZOrderMediaOverlay(true)
        (requireBinding() as HomeScreenBinding).setVariable(5, guidanceTextState)
        (requireBinding() as HomeScreenBinding).setVariable(4, dialogTextState)
        (requireBinding() as HomeScreenBinding).setVariable(2, pageEnabledState)
        (requireBinding() as HomeScreenBinding).btnMenu.setOnClickListener(MainClickListener(this, 2))
        // Both driving-mode buttons are shown or hidden by the same checkDrivingMode() result.
        val enterDrivingButton = (requireBinding() as HomeScreenBinding).btnEnterDrivingMode
        getViewModel().checkDrivingMode()
        enterDrivingButton.visibility = if (getViewModel().checkDrivingMode()) View.VISIBLE else View.GONE
        val exitDrivingButton = (requireBinding() as HomeScreenBinding).btnExitDrivingMode
        getViewModel().checkDrivingMode()
        exitDrivingButton.visibility = if (getViewModel().checkDrivingMode()) View.VISIBLE else View.GONE
        (requireBinding() as HomeScreenBinding).btnEnterDrivingMode.setOnClickListener(MainClickListener(this, 3))
        (requireBinding() as HomeScreenBinding).btnExitDrivingMode.setOnClickListener(MainClickListener(this, 4))
        (requireBinding() as HomeScreenBinding).btnHome.setOnClickListener(MainClickListener(this, 5))
        (requireBinding() as HomeScreenBinding).btnBack.setOnClickListener(MainClickListener(this, 6))
        (requireBinding() as HomeScreenBinding).btnFloat.setOnClickListener(MainClickListener(this, 7))
        // The guidance click goes through a ClickThrottle whose callback resets the shared
        // BooleanRef flag, so the throttled listener and the reset share one state.
        val openMenuGuidance = (requireBinding() as HomeScreenBinding).openmenuGuidance
        val guidanceClick = MainClickListener(this, 10)
        val clickThrottle = ClickThrottle(1)
        val clickFlag = ValueRef()
        clickThrottle.callback = FlagReset(4, clickFlag)
        openMenuGuidance.setOnClickListener(ThrottledClickListener(clickThrottle, clickFlag, guidanceClick, 1))
        (requireBinding() as HomeScreenBinding).floatingModeGuidance.setOnClickListener(MainClickListener(this, 11))
        for (layout in listOf(
            (requireBinding() as HomeScreenBinding).navChat,
            (requireBinding() as HomeScreenBinding).navPet,
            (requireBinding() as HomeScreenBinding).navHome,
            (requireBinding() as HomeScreenBinding).navDress,
            (requireBinding() as HomeScreenBinding).navPersonality,
            (requireBinding() as HomeScreenBinding).navDiary,
            (requireBinding() as HomeScreenBinding).navShop,
            (requireBinding() as HomeScreenBinding).navMore,
            (requireBinding() as HomeScreenBinding).navClub
        )) {
            d_2.c(layout, 0.95f)
        }
        (requireBinding() as HomeScreenBinding).navChat.setOnClickListener(MainClickListener(this, 14))
        (requireBinding() as HomeScreenBinding).navPet.setOnClickListener(MainClickListener(this, 15))
        (requireBinding() as HomeScreenBinding).navHome.setOnClickListener(MainClickListener(this, 16))
        (requireBinding() as HomeScreenBinding).navDress.setOnClickListener(MainClickListener(this, 18))
        (requireBinding() as HomeScreenBinding).navPersonality.setOnClickListener(MainClickListener(this, 19))
        (requireBinding() as HomeScreenBinding).navDiary.setOnClickListener(MainClickListener(this, 20))
        (requireBinding() as HomeScreenBinding).navShop.setOnClickListener(MainClickListener(this, 21))
        (requireBinding() as HomeScreenBinding).navMore.setOnClickListener(MainClickListener(this, 22))
        (requireBinding() as HomeScreenBinding).navClub.setOnClickListener(MainClickListener(this, 23))
        // Applies the DRESS tab after the nav listeners are set, so the pages, nav highlight and
        // model offset start in a known state.
        setCurrentTab(MainTab.DRESS)
        d_2.c((requireBinding() as HomeScreenBinding).dailyCheckinSidebarEntry, 0.96f)
        (requireBinding() as HomeScreenBinding).dailyCheckinSidebarEntry.setOnClickListener(MainClickListener(this, 24))
        // Each launch starts a separate lifecycleScope coroutine; the number picks which task
        // MainActivityTask runs. All are cancelled when the activity is destroyed.
        lifecycleScope.launch(block = MainActivityTask(this, null, 20))
        lifecycleScope.launch(block = MainActivityTask(this, null, 4))
        (requireBinding() as HomeScreenBinding).dressAssetList.layoutManager = GridLayoutManager(this, 2)
        (requireBinding() as HomeScreenBinding).dressAssetList.adapter = dressAdapter
        (requireBinding() as HomeScreenBinding).dressAssetList.addItemDecoration(GridSpacingDecoration(2, Dimens.dp(36), 1))
        (requireBinding() as HomeScreenBinding).dressTabMain.setOnClickListener(MainClickListener(this, 12))
        (requireBinding() as HomeScreenBinding).dressTabExpression.visibility = View.GONE
        (requireBinding() as HomeScreenBinding).dressTabOther.visibility = View.GONE
        // A one-item list, because only the main dress tab stays visible; the expression and other
        // tabs are hidden above.
        for (view in listOf((requireBinding() as HomeScreenBinding).dressTabMain)) {
            d_2.c(view, 0.96f)
        }
        d_2.c((requireBinding() as HomeScreenBinding).dressActionButton, 0.97f)
        (requireBinding() as HomeScreenBinding).dressActionButton.setOnClickListener(MainClickListener(this, 13))
        lifecycleScope.launch(block = MainActivityTask(this, null, 15))
        d_2.c((requireBinding() as HomeScreenBinding).personalityGoChat, 0.96f)
        (requireBinding() as HomeScreenBinding).personalityGoChat.setOnClickListener(MainClickListener(this, 8))
        d_2.c((requireBinding() as HomeScreenBinding).personalityAnalyze, 0.96f)
        (requireBinding() as HomeScreenBinding).personalityAnalyze.setOnClickListener(MainClickListener(this, 9))
        lifecycleScope.launch(block = MainActivityTask(this, null, 17))
        for (view in listOf((requireBinding() as HomeScreenBinding).diaryPrevious, (requireBinding() as HomeScreenBinding).diaryNext)) {
            d_2.c(view, 0.96f)
        }
        (requireBinding() as HomeScreenBinding).diaryPrevious.setOnClickListener(MainClickListener(this, 25))
        (requireBinding() as HomeScreenBinding).diaryNext.setOnClickListener(MainClickListener(this, 26))
        lifecycleScope.launch(block = MainActivityTask(this, null, 18))
        (requireBinding() as HomeScreenBinding).shopProductList.layoutManager = GridLayoutManager(this, 2)
        (requireBinding() as HomeScreenBinding).shopProductList.adapter = shopProductAdapter
        (requireBinding() as HomeScreenBinding).shopProductList.addItemDecoration(GridSpacingDecoration(2, Dimens.dp(24), 1))
        (requireBinding() as HomeScreenBinding).shopRechargeList.layoutManager = GridLayoutManager(this, 3)
        (requireBinding() as HomeScreenBinding).shopRechargeList.adapter = rechargeAdapter
        (requireBinding() as HomeScreenBinding).shopRechargeList.addItemDecoration(GridSpacingDecoration(3, Dimens.dp(24), 1))
        (requireBinding() as HomeScreenBinding).shopTabRecharge.setOnClickListener(MainClickListener(this, 0))
        (requireBinding() as HomeScreenBinding).shopTabProducts.setOnClickListener(MainClickListener(this, 1))
        for (view in listOf((requireBinding() as HomeScreenBinding).shopTabRecharge, (requireBinding() as HomeScreenBinding).shopTabProducts)) {
            d_2.c(view, 0.96f)
        }
        // Each shop category view gets a MultiClickListener of kind 9 that carries its own
        // DressCategory.
        listOf(
            DressCategory.SUIT to (requireBinding() as HomeScreenBinding).shopCategorySuit,
            DressCategory.SKIN to (requireBinding() as HomeScreenBinding).shopCategorySkin,
            DressCategory.CLOTHES to (requireBinding() as HomeScreenBinding).shopCategoryClothes,
            DressCategory.ACCESSORY to (requireBinding() as HomeScreenBinding).shopCategoryAccessory,
            DressCategory.FURNITURE to (requireBinding() as HomeScreenBinding).shopCategoryFurniture
        ).forEach { (category, view) ->
            view.setOnClickListener(MultiClickListener(9, this, category))
            d_2.c(view, 0.96f)
        }
        lifecycleScope.launch(block = MainActivityTask(this, null, 16))
        for (view in listOf(
            (requireBinding() as HomeScreenBinding).vipPlanMonth,
            (requireBinding() as HomeScreenBinding).vipPlanQuarter,
            (requireBinding() as HomeScreenBinding).vipPlanYear,
            (requireBinding() as HomeScreenBinding).vipAction,
            (requireBinding() as HomeScreenBinding).vipAutoRenewRow
        )) {
            d_2.c(view, 0.96f)
        }
        (requireBinding() as HomeScreenBinding).vipPlanMonth.setOnClickListener(MainClickListener(this, 28))
        (requireBinding() as HomeScreenBinding).vipPlanQuarter.setOnClickListener(MainClickListener(this, 29))
        (requireBinding() as HomeScreenBinding).vipPlanYear.setOnClickListener(SecondaryClickListener(this, 0))
        (requireBinding() as HomeScreenBinding).vipAutoRenewRow.setOnClickListener(SecondaryClickListener(this, 1))
        (requireBinding() as HomeScreenBinding).vipAutoRenewSwitch.setOnClickListener(SecondaryClickListener(this, 2))
        (requireBinding() as HomeScreenBinding).vipAction.setOnClickListener(SecondaryClickListener(this, 3))
        lifecycleScope.launch(block = MainActivityTask(this, null, 19))
        lifecycleScope.launch(block = MainActivityTask(this, null, 5))
        d_2.c((requireBinding() as HomeScreenBinding).buttonSettings, 0.95f)
        d_2.c((requireBinding() as HomeScreenBinding).buttonExit, 0.95f)
        (requireBinding() as HomeScreenBinding).buttonSettings.setOnClickListener(MainClickListener(this, 17))
        (requireBinding() as HomeScreenBinding).buttonExit.setOnClickListener(MainClickListener(this, 27))
        (requireBinding() as HomeScreenBinding).imageTextItemA.root.setOnClickListener(SecondaryClickListener(this, 4))
        (requireBinding() as HomeScreenBinding).imageTextItemB.root.setOnClickListener(SecondaryClickListener(this, 5))
        // The entrance motion plays unless the launching intent sets this extra to false.
        modelController.showEntranceMotion = intent.getBooleanExtra("EXTRA_MODEL_SHOW_ENTRANCE_MOTION", true)
        // The model's ready callback is set before the startup coroutines below are launched.
        modelController.readyCallback = MainActivityAction(this, 8)
        modelController.motionPlayer.listener = null
        lifecycleScope.launch(block = MainStartupLambda(this, null, 0))
        // Launches the startup lambda once for each listed case; case 0 is launched on its own
        // just above.
        for (case in listOf(2, 3, 6, 7, 8, 9, 14)) lifecycleScope.launch(block = MainStartupLambda(this, null, case))
        lifecycleScope.launch { startGreetingUpdates(this) }
    }
    /**
     * performDestroy runs super.onDestroy first. After that the model's tap callback and
     * last-touch state are reset and the model view is released.
     */
    override fun onDestroy() {
        performDestroy()
        modelController.tapCallback = null
        modelController.lastTouchTime = 0L
        modelController.lastTouchX = 0f
        modelController.lastTouchY = 0f
        (requireBinding() as HomeScreenBinding).live2dView.release()
    }
    /**
     * Refreshes the user state on every start; the shop list is reloaded only when the shop tab is
     * current. The model view resumes rendering here.
     */
    override fun onStart() {
        super.onStart()
        getViewModel().refreshUserState()
        if (currentTab == MainTab.SHOP) {
            getViewModel().loadShopItems()
        }
        (requireBinding() as HomeScreenBinding).live2dView.onResume()
    }
    /**
     * Pauses the model view's rendering while the activity is not visible; onStart resumes it.
     */
    override fun onStop() {
        super.onStop()
        (requireBinding() as HomeScreenBinding).live2dView.onPause()
    }
    companion object {
        const val DEFAULT_ZERO = 0
        /**
         * Clamps percent to 0..100, then sizes both labels to the larger share of fillFrame's
         * width. Example: 80 gives 80% width aligned START; 30 gives 70% aligned END; 50 gives 50%
         * aligned START.
         */
        @JvmStatic fun applyPanelWidth(owner: ProgressBarBindingBase, percent: Int) {
            val safePercent = percent.coerceIn(0, 100)
            val displayPercent = if (safePercent >= 50) safePercent else 100 - safePercent
            val totalWidth = owner.fillFrame.width * displayPercent / 100
            val gravity = if (safePercent >= 50) Gravity.START else Gravity.END
            owner.leftLabel.layoutParams = (owner.leftLabel.layoutParams as FrameLayout.LayoutParams).apply {
                width = totalWidth
                this.gravity = gravity
            }
            owner.rightLabel.layoutParams = (owner.rightLabel.layoutParams as FrameLayout.LayoutParams).apply {
                width = totalWidth
                this.gravity = gravity
            }
            owner.leftLabel.requestLayout()
            owner.rightLabel.requestLayout()
        }
        /**
         * Opens a UserDialog using the activity's lifecycle coroutine context and the view model's
         * account repository. MainActivityAction kinds 4 and 5 are its two callbacks.
         */
        @JvmStatic fun showDialog(owner: MainActivity) {
            val dialog = UserDialog(owner.lifecycleScope.coroutineContext, owner.getViewModel().accountRepo, MainActivityAction(owner, 4), MainActivityAction(owner, 5))
            dialog.show(owner.supportFragmentManager, dialog.dialogTag)
        }
        /**
         * Shows or hides the dashboard; a null visible toggles the current state. Values scale
         * with the screen: on a 2560 px long edge, headerOffset is -770, bodyOffset -385 and
         * renderRange 970.
         */
        @JvmStatic @JvmOverloads fun animateDashboard(owner: MainActivity, visible: Boolean? = null, onAnimationEnd: MainActivityAction? = null) {
            val headerOffset = owner.scaleForScreen(-770f)
            val bodyOffset = headerOffset / 2f
            val renderRange = owner.scaleForScreen(970f)
            val targetVisible = visible ?: !owner.dashboardVisible
            // The flag is written before the animation starts, so setCurrentTab stops moving the
            // model at once.
            owner.dashboardVisible = targetVisible
            (owner.requireBinding() as HomeScreenBinding).dashboard.translationX = if (targetVisible) bodyOffset else headerOffset
            (owner.requireBinding() as HomeScreenBinding).dashboardTitle.alpha = if (targetVisible) 0f else 1f
            (owner.requireBinding() as HomeScreenBinding).titleText.alpha = if (targetVisible) 0f else 1f
            (owner.requireBinding() as HomeScreenBinding).subtitleText.alpha = if (targetVisible) 0f else 1f
            (owner.requireBinding() as HomeScreenBinding).imageTextItemA.root.alpha = if (targetVisible) 0f else 1f
            (owner.requireBinding() as HomeScreenBinding).imageTextItemB.root.alpha = if (targetVisible) 0f else 1f
            (owner.requireBinding() as HomeScreenBinding).dashboard.visibility = View.VISIBLE
            // Sets the model offset to the animation's starting value so the first frame does not
            // jump.
            owner.setRenderTranslate(if (targetVisible) 0f else renderRange)
            Utils.styleText((owner.requireBinding() as HomeScreenBinding).dashboardTitle)
            d_2.c((owner.requireBinding() as HomeScreenBinding).imageTextItemA.root, 0.95f)
            d_2.c((owner.requireBinding() as HomeScreenBinding).imageTextItemB.root, 0.95f)
            (owner.requireBinding() as HomeScreenBinding).dashboard.animate()
                .translationX(if (targetVisible) headerOffset else bodyOffset)
                .setInterpolator(DecelerateInterpolator())
                .setDuration(350L)
                .setListener(AnimatorEndCallbackListener(ChatMessageUiAction(2, owner, onAnimationEnd, targetVisible)))
                .start()
            // Animates the render range in step with the panel: 0 to 970 when showing, 970 to 0
            // when hiding. Each frame goes to AnimatorUpdateDispatcher kind 4.
            ValueAnimator.ofFloat(if (targetVisible) 0f else renderRange, if (targetVisible) renderRange else 0f)
                .apply {
                    interpolator = DecelerateInterpolator()
                    duration = 350L
                    addUpdateListener(AnimatorUpdateDispatcher(4, owner))
                }
                .start()
            // When showing, the five views fade in 50 ms apart (0, 50, 100, 150, 200 ms) with a
            // linear curve. When hiding, they all fade out together with a decelerating curve.
            listOf(
                (owner.requireBinding() as HomeScreenBinding).dashboardTitle,
                (owner.requireBinding() as HomeScreenBinding).titleText,
                (owner.requireBinding() as HomeScreenBinding).subtitleText,
                (owner.requireBinding() as HomeScreenBinding).imageTextItemA.root,
                (owner.requireBinding() as HomeScreenBinding).imageTextItemB.root
            ).forEachIndexed { index, view ->
                view.animate()
                    .alpha(if (targetVisible) 1f else 0f)
                    .setInterpolator(if (targetVisible) LinearInterpolator() else DecelerateInterpolator())
                    .setDuration(350L)
                    .setStartDelay(if (targetVisible) index * 50L else 0L)
                    .start()
            }
        }
    }
}
