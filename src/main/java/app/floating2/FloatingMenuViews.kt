package app.floating2

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.Live2dBinding
import app.chat2.ChatMessage
import app.chat2.MessageType
import app.repository.ChatMessageMapper
import app.bear.DefaultBearModel
import app.carpet.UserSessionStore
import app.repository.AsrRepository
import app.repository.AssetCategory
import app.repository.AssetType
import app.repository.ChatRepository
import app.repository.DressAsset
import app.repository.DressModelConfig
import app.repository.DiamondRewardRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Job

// FloatingLive2dManager names the menu bar's views after their layout ids; FloatingMenuController
// keeps them under its own field names. These properties join the two.

var FloatingMenuController.callDurationRow: View?
    get() = topRow
    set(value) { topRow = value as android.widget.LinearLayout? }
var FloatingMenuController.callTimer: TextView
    get() = timerText
    set(value) { timerText = value }
var FloatingMenuController.collapsedRow: View
    get() = batteryRow
    set(value) { batteryRow = value as android.widget.LinearLayout }
var FloatingMenuController.singleLine: View?
    get() = signalRow
    set(value) { signalRow = value as android.widget.LinearLayout? }
var FloatingMenuController.expandedPanel: View
    get() = networkRow
    set(value) { networkRow = value as android.widget.LinearLayout }
var FloatingMenuController.subtitleText: TextView?
    get() = speedText
    set(value) { speedText = value }
var FloatingMenuController.doubleLine: View?
    get() = volumeRow
    set(value) { volumeRow = value as android.widget.LinearLayout? }
var FloatingMenuController.buluLine: TextView?
    get() = statusText
    set(value) { statusText = value }
var FloatingMenuController.userLine: TextView?
    get() = batteryText
    set(value) { batteryText = value }
var FloatingMenuController.waveRow: View?
    get() = micRow
    set(value) { micRow = value as android.widget.LinearLayout? }
var FloatingMenuController.thinkingDots: View?
    get() = cameraRow
    set(value) { cameraRow = value as android.widget.LinearLayout? }
var FloatingMenuController.cancelHint: View?
    get() = wifiRow
    set(value) { wifiRow = value as android.widget.LinearLayout? }
var FloatingMenuController.btnRowNormal: View?
    get() = bluetoothRow
    set(value) { bluetoothRow = value as android.widget.LinearLayout? }
var FloatingMenuController.btnRowCall: View?
    get() = settingsRow
    set(value) { settingsRow = value as android.widget.LinearLayout? }
var FloatingMenuController.btnPrimary: View
    get() = overlayFrame
    set(value) { overlayFrame = value as android.widget.FrameLayout }
var FloatingMenuController.primaryIcon: ImageView?
    get() = iconView
    set(value) { iconView = value }
var FloatingMenuController.primaryLabel: TextView?
    get() = titleText
    set(value) { titleText = value }
var FloatingMenuController.btnPhone: View
    get() = timerRowContainer
    set(value) { timerRowContainer = value as android.widget.FrameLayout }
var FloatingMenuController.btnMute: View
    get() = leftPanel
    set(value) { leftPanel = value as android.widget.FrameLayout }
var FloatingMenuController.btnHangup: View
    get() = rightPanel
    set(value) { rightPanel = value as android.widget.FrameLayout }
var FloatingMenuController.historyList: RecyclerView
    get() = recyclerList
    set(value) { recyclerList = value }
var FloatingMenuController.collapseArrow: View
    get() = dragHandle
    set(value) { dragHandle = value }
val FloatingMenuController.waveBars: Array<View?> get() = levelBars
var FloatingMenuController.historyAdapter: MenuHistoryAdapter?
    get() = menuView
    set(value) { menuView = value }

/** The press-to-talk listener of the primary button. */
val FloatingMenuController.primaryTouchListener: View.OnTouchListener get() = clockTicker

val FloatingMenuController.windowManager: WindowManager get() = windowManagerLazy.value as WindowManager
val FloatingMenuController.layoutParams: WindowManager.LayoutParams get() = windowParams

/** The job collecting the menu state while the bar is shown; dismiss() cancels it. */
var FloatingMenuController.collectJob: Job?
    get() = animationJob
    set(value) { animationJob = value }

/**
 * The controller with the callback its call button uses to ask for the record-audio permission
 * (a FloatingPermissionCallback), for the named-argument call of FloatingLive2dManager.
 */
fun FloatingMenuController(
    context: Context,
    lifecycleOwner: LifecycleCoroutineScope,
    recordState: ChatRepository,
    asrRepository: AsrRepository,
    settings: Any,
) = FloatingMenuController(context, lifecycleOwner, recordState, asrRepository, settings as FloatingPermissionCallback)

typealias HistoryAdapter = MenuHistoryAdapter

/** Taps on the history list itself do nothing (they must not reach the panel below). */
typealias HistoryListClickListener = NoOpClickListener

/**
 * Runs one MenuUiUpdater body in a scope of its own. Kind 2 starts every collector that keeps the
 * bar up to date; it returns when the caller's job is cancelled.
 */
class MenuBarTask(private val kind: Int, private val menu: FloatingMenuController) {
    suspend fun execute() = coroutineScope {
        @Suppress("UNCHECKED_CAST")
        (MenuUiUpdater(menu, null, kind) as suspend (CoroutineScope) -> Unit).invoke(this)
    }
}

/** Loads the dress model into the view's bear model, creating the bear model on first load. */
suspend fun Live2dBinding.loadModel(config: DressModelConfig) {
    val view = live2dView
    val model = view.userModel as? DefaultBearModel ?: DefaultBearModel().also { view.setUserModel(it) }
    model.loadModel2(root.context.assets, config)
}

/**
 * The signed-in user's dress assets (id, part and equipped flag are what DressCatalog reads); empty
 * without a session or on a failed request.
 */
suspend fun DiamondRewardRepository.getDressModel(): List<DressAsset> {
    val token = UserSessionStore.observeUserToken(context).first() ?: return emptyList()
    val response = client.api.getDressAssets(token)
    if (response.code != 200) return emptyList()
    return response.data?.assets.orEmpty().filterIsInstance<app.network.dto.DressAssetResponse>().map {
        DressAsset(
            it.assetId,
            it.name,
            AssetCategory.entries.firstOrNull { category -> category.value == it.category } ?: AssetCategory.CLOTHES,
            if (it.part == AssetType.OUTFIT.value) AssetType.OUTFIT else null,
            null,
            it.thumbnailUrl,
            it.previewUrl,
            it.owned,
            it.equipped,
        )
    }
}

// MenuUpdateCoroutine's names for the chat repository's members.

/** The chat messages as the screens show them (ChatMessageMapper; dropped rows left out). */
val ChatRepository.pendingEvents: Flow<List<ChatMessage>>
    get() = messages.map { entities -> entities.mapNotNull { ChatMessageMapper().invoke(it) as ChatMessage? } }

/** When the current turn started, in epoch milliseconds (0 when none). */
val ChatRepository.turnStartedFlow: StateFlow<Long> get() = turnStartedAtFlow

/** Sends a message entered as the given type; a typed message goes with no extra options. */
fun ChatRepository.sendMessage(text: String, @Suppress("UNUSED_PARAMETER") type: MessageType) = sendMessage(text, null)

/** The saved floating window position and scale, for StartupWorker's named-argument call. */
fun FloatingWindowProps(x: Int, y: Int, scale: Float, @Suppress("UNUSED_PARAMETER") named: Unit = Unit) =
    app.carpet.FloatingWindowProps(x, y, scale)
