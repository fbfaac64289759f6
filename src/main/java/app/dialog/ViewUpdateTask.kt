/*
 * A Runnable that does one of several unrelated UI jobs chosen by kind, with both inputs held
 * untyped in first and second and cast only when run. A kind paired with the wrong inputs
 * therefore fails with a ClassCastException at run time, not at construction. The jobs cover the
 * daily check-in overlay, back-dispatch wiring, diary scripts, serial executor chaining, Unity
 * messages, toolbar titles, font delivery, Live2D dragging and applying a fragment transition
 * operation. Any kind outside 0 to 8 runs that last job, which the internal constructor sets up.
 * The file-level suppression lets this code reach internal AndroidX members such as
 * SerialExecutor.scheduleNext.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.dialog

import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.SpecialEffectsController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.live2d.sdk.cubism.framework.math.CubismMatrix44
import live2d.model.Live2dModel
import app.log.Logger
import app.util.DimenUtils
import app.binding.DailyCheckinBinding
import app.repository.DailyCheckinDay
import com.ixtabex.carpet.live2d.Live2dView
import com.ixtabex.carpet.ui.diary.DiaryWebRenderer as DiaryFlipController
import com.unity3d.player.UnityPlayer
import com.yimengai.bulu.R
import tech.ixtabex.component.widgets.toolbar.ToolBarTitleLine

class ViewUpdateTask(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {

    /**
     * Packs the operation list and the operation as first and second under kind 9; controller is
     * not stored.
     */
    internal constructor(operations: ArrayList<*>, operation: SpecialEffectsController.Operation, controller: SpecialEffectsController) : this(9, operations, operation)

    override fun run() {
        when (kind) {
            0 -> {
                val dialog = first as DailyCheckinDialog
                val binding = second as DailyCheckinBinding
                // Each run rebuilds the overlay from scratch, so repeated runs don't stack
                // duplicate views.
                binding.checkinOverlay.removeAllViews()
                // Until layout gives the board a size, the run stops here and leaves the overlay
                // empty.
                val width = binding.checkinBoard.width.takeIf { it > 0 } ?: return
                val height = binding.checkinBoard.height.takeIf { it > 0 } ?: return
                // Day states indexed by day number; rects with no matching state are skipped.
                val statesByDay = (dialog.snapshot.days as List<DailyCheckinDay>).associateBy { it.day }
                (DailyCheckinDialog.dayRects as List<DayRect>).forEach { area ->
                    val state = statesByDay[area.day] ?: return@forEach
                    // Scaling example: a 793x496 board is half the reference size, so a rect from
                    // (100,200) to (300,400) renders at (50,100) to (150,200).
                    val isClaimable = state.claimable
                    // Rects are given on a 1586x992 reference board.
                    val renderRect = RectF(
                        area.rect.left * width / 1586f,
                        area.rect.top * height / 992f,
                        area.rect.right * width / 1586f,
                        area.rect.bottom * height / 992f,
                    )
                    if (isClaimable) {
                        val glow = View(dialog.requireContext()).apply {
                            background = dialog.requireContext().getDrawable(R.drawable.bg_daily_checkin_claim_glow)
                            alpha = 0.72f
                            isClickable = false
                        }
                        // Pulses between 0.38 and 0.92 alpha over 900 ms, reversing with no end;
                        // the initial 0.72 only shows until the animation runs.
                        ObjectAnimator.ofFloat(glow, View.ALPHA, 0.38f, 0.92f).apply {
                            duration = 900
                            repeatCount = ObjectAnimator.INFINITE
                            repeatMode = ObjectAnimator.REVERSE
                            start()
                        }
                        // The glow covers exactly the scaled rect, placed by margins in the
                        // FrameLayout overlay.
                        binding.checkinOverlay.addView(
                            glow,
                            FrameLayout.LayoutParams(
                                renderRect.width().toInt(),
                                renderRect.height().toInt(),
                            ).apply {
                                leftMargin = renderRect.left.toInt()
                                topMargin = renderRect.top.toInt()
                            },
                        )
                    }
                    if (state.claimed) {
                        // Day 7 gets a larger stamp text.
                        val isBig = area.day == 7
                        val label = TextView(dialog.requireContext()).apply {
                            text = dialog.getString(R.string.app_daily_checkin_claimed_tag)
                            setTextColor(Color.WHITE)
                            textSize = if (isBig) 24f else 18f
                            typeface = Typeface.DEFAULT_BOLD
                            gravity = Gravity.CENTER
                            background = dialog.requireContext().getDrawable(R.drawable.bg_daily_checkin_claimed_stamp)
                            rotation = -8f
                            includeFontPadding = false
                            elevation = 12f
                        }
                        // The badge is 28% of the rect width and 26% of its height, floored at
                        // dpToPx(84) and dpToPx(32). A 400 px wide rect gives 112 px unless the
                        // floor is larger.
                        val badgeWidth = maxOf((renderRect.width() * 0.28f).toInt(), dialog.dpToPx(84))
                        val badgeHeight = maxOf((renderRect.height() * 0.26f).toInt(), dialog.dpToPx(32))
                        binding.checkinOverlay.addView(
                            label,
                            FrameLayout.LayoutParams(badgeWidth, badgeHeight).apply {
                                // The badge's right edge sits 7% of the rect width in from the
                                // rect's right side, and its top 12% of the height down.
                                leftMargin = (renderRect.right - badgeWidth - renderRect.width() * 0.07f).toInt()
                                topMargin = (renderRect.top + renderRect.height() * 0.12f).toInt()
                            },
                        )
                    }
                    // A hit view covers every rect that has a state and is added last, so it lies
                    // above glow and stamp. Only claimable days take clicks; the others are
                    // neither clickable nor focusable, so their touches are not consumed.
                    val hit = View(dialog.requireContext()).apply {
                        isClickable = isClaimable
                        isFocusable = isClaimable
                        if (isClaimable) {
                            // Every claimable rect gets the same action 0 on the dialog; the day
                            // is not passed.
                            setOnClickListener(DialogActionListener(0, dialog))
                        }
                    }
                    binding.checkinOverlay.addView(
                        hit,
                        FrameLayout.LayoutParams(
                            renderRect.width().toInt(),
                            renderRect.height().toInt(),
                        ).apply {
                            leftMargin = renderRect.left.toInt()
                            topMargin = renderRect.top.toInt()
                        },
                    )
                }
            }

            1 -> {
                val source = first as androidx.activity.ComponentActivity
                val target = second as androidx.activity.OnBackPressedDispatcher
                // The activity's OnBackInvokedDispatcher is handed over only at ON_CREATE, and the
                // observer stays registered afterwards.
                source.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_CREATE) target.setOnBackInvokedDispatcher(source.onBackInvokedDispatcher) })
            }

            2 -> {
                val controller = first as DiaryFlipController
                val script = second as String
                // Scripts go only while the renderer is not destroyed and its web view still shows
                // the bundled diary flip page; otherwise they are dropped silently.
                if (!controller.released &&
                    controller.webView.url == "https://appassets.androidplatform.net/assets/diary_flip/index.html"
                ) {
                    controller.dispatch(script)
                }
            }

            3 -> {
                val executor = first as AppCompatDelegate.SerialExecutor
                val runnable = second as Runnable
                // Runs one queued task and schedules the next even if it throws, so the serial
                // queue keeps draining.
                try {
                    runnable.run()
                } finally {
                    executor.scheduleNext()
                }
            }

            4 -> {
                val message = first as String
                val label = second as String
                val result = runCatching {
                    val activity: Activity? = UnityPlayer.currentActivity
                    // Calls UnitySendMessage by reflection with a fixed target object and method
                    // and the message as payload; label appears only in the error log.
                    UnityPlayer::class.java
                        .getMethod("UnitySendMessage", String::class.java, String::class.java, String::class.java)
                        .invoke(null, "AndroidRoomBridge", "OnNativeRoomMessage", message)
                    Unit
                }
                val error = result.exceptionOrNull()
                // runCatching catches any Throwable, including reflection failures, which is
                // logged and not rethrown.
                if (error != null) {
                    Logger.error(error, "[UnityRoomBridge] UnitySendMessage failed: ".plus(label))
                }
            }

            5 -> {
                val line = first as ToolBarTitleLine
                val title = second as CharSequence
                val context = line.context
                val view = tech.ixtabex.component.widgets.basic.TextView(context, null, 0)
                view.id = View.generateViewId()
                // An appearance of 0 means none is set, so the view keeps its default.
                if (line.titleTextAppearance != 0) {
                    view.setTextAppearance(line.context, line.titleTextAppearance)
                }
                val textColor = line.titleTextColor
                // With no toolbar title color set, the text keeps its default color.
                if (textColor != null) {
                    view.setTextColor(textColor)
                }
                view.setSingleLine()
                view.ellipsize = TextUtils.TruncateAt.END
                view.text = title
                view.gravity = Gravity.CENTER
                // Centered titles span the full width with zero start margin; other titles wrap
                // their content at the start with a 16 dp start margin.
                if (line.isTitleCentered) {
                    ToolBarTitleLine.addTitleView(line, view, Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT, 24)
                    view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        marginStart = DimenUtils.dp(0)
                    }
                } else {
                    ToolBarTitleLine.addTitleView(line, view, Gravity.START, ViewGroup.LayoutParams.WRAP_CONTENT, 16)
                    view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        marginStart = DimenUtils.dp(16)
                    }
                }
            }

            6 -> {
                val runnable = first as Runnable
                // Same as kind 3, with runnable and executor in swapped slots.
                val executor = second as AppCompatDelegate.SerialExecutor
                try {
                    runnable.run()
                } finally {
                    executor.scheduleNext()
                }
            }

            // Delivers a loaded typeface to the waiting font callback.
            7 -> (first as ResourcesCompat.FontCallback).onFontRetrieved(second as Typeface)

            8 -> {
                val view = first as Live2dView
                val model = second as Live2dModel
                val touch = view.touchPoint
                // The last touch point is turned into view coordinates, then the view matrix is
                // undone to give model-space drag coordinates.
                val (x, y) = view.toViewCoordinates(touch.currentX, touch.currentY)
                val matrix = view.viewMatrix
                // Example: with a scale of 2 and a translation of 0.5 in x, a view x of 1.5
                // becomes (1.5 - 0.5) / 2 = 0.5.
                model.setDragging(matrix.invertTransformX(x), matrix.invertTransformY(y))
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val operations = first as ArrayList<SpecialEffectsController.Operation>
                val operation = second as SpecialEffectsController.Operation
                // The operation is removed before it is applied, so a second run for the same
                // operation does nothing.
                if (operations.contains(operation)) {
                    operations.remove(operation)
                    val view = operation.c.M
                    val finalState = operation.a
                    // The final state goes to the fragment's view in its current parent; !! and
                    // the cast throw if the view is gone or has no parent.
                    finalState.applyState(view!!, view.parent as ViewGroup)
                }
            }
        }
    }
}

// The operation's fragment, its view and its final state, under the names the kind 9 branch reads.
private val SpecialEffectsController.Operation.c: Fragment get() = this.fragment
private val Fragment.M: View? get() = view
private val SpecialEffectsController.Operation.a: SpecialEffectsController.Operation.State get() = finalState

// Kind 2 reads the diary renderer as a flip controller: released once destroyed, scripts go to its
// legacy message handler.
private val DiaryFlipController.released: Boolean get() = isDestroyed
private fun DiaryFlipController.dispatch(script: String) = handleLegacyMessage(script)

// Inverse of transformX/transformY: (src - translate) / scale, as in the Cubism framework's matrix.
private fun CubismMatrix44.invertTransformX(src: Float): Float = (src - array[12]) / array[0]
/**
 * array[5] is the Y scale and array[13] the Y translation. A zero scale yields an infinite or NaN
 * result rather than an exception.
 */
private fun CubismMatrix44.invertTransformY(src: Float): Float = (src - array[13]) / array[5]
