/*
 * Routes each value-animator frame to one of six targets chosen by kind, casting target to the
 * type that kind expects. Kinds 2 to 5 read the animated value as a Float and push it into an
 * alpha or a render translation. Kind 0 drives a progress fraction through the target's own
 * interpolator. Kind 1 recomputes every call wave bar height. Any kind above 4 takes the last
 * branch, and a target of the wrong type fails its cast.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.ixtabex.carpet.ui.MainActivity
import com.ixtabex.carpet.ui.MainShellActivity
import com.ixtabex.carpet.ui.module.HomeFragment
import drawable.FadingDrawable
import fade.FadeInDelegate
import app.room.RoomUiState
import app.ui.uiState
import kotlin.math.sin
import kotlinx.coroutines.flow.StateFlow

class AnimatorUpdateDispatcher(
    val kind: Int,
    val target: Any?,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val quest = (target as ItemDressAssetBinding)
                quest.progress.fraction = quest.interpolator.getInterpolation(quest.animator.animatedFraction)
            }
            1 -> {
                val home = (target as HomeFragment)
                val roomUiState = home.viewModel.uiState.flow.value as RoomUiState
                val progressValue =
                    if (roomUiState.muted) 0.0f else ((75.0f + home.dragStartX) / 35.0f).coerceIn(0.0f, 1.0f)
                // Smoothing keeps a quarter of the new input per frame, so from 0 toward 1 it goes
                // 0.25, 0.4375, then about 0.58.
                val nextProgress = home.callWaveProgress * 0.75f + 0.25f * progressValue
                home.callWaveProgress = nextProgress
                // The 0.08 floor keeps the bars moving slightly while unmuted, even with no input.
                val visualProgress = if (roomUiState.muted) 0.0f else nextProgress.coerceAtLeast(0.08f)
                // The phase advances one radian every 160 ms.
                val phase = System.currentTimeMillis() / 160.0
                val callBars = home.binding!!
                val listView: ViewGroup = callBars.tailList
                val itemCount = listView.childCount
                // Each bar follows a sine wave, shifted by its index, scaled by the smoothed progress.
                for (i in 0..(itemCount-1)) {
                    // With visualProgress 0.25 and sine at its peak, amplitude is 10*0.25*1+1 =
                    // 3.5, so a bar is 3.5 base heights before the clamp.
                    val amplitude = (10.0f * visualProgress * (sin(phase - i * 0.55) * 0.5 + 0.5).toFloat() + 1.0f)
                    val height = ((amplitude * home.getWaveBarHeight()).toInt()).coerceIn(
                        home.getWaveBarHeight(),
                        ((home.callWaveBarHeight.value as Number).toInt())
                    )
                    val childAt: View = listView.getChildAt(i)
                    // Params are written only on a change, since setLayoutParams requests a new
                    // layout pass.
                    if (childAt.getLayoutParams().height != height) {
                        val childLayoutParams = childAt.getLayoutParams()
                        childLayoutParams.height = height
                        childAt.setLayoutParams(childLayoutParams)
                    }
                }
            }
            2 -> {
                val fadeDelegate = (target as FadeInDelegate)
                fadeDelegate.view.setAlpha(((animation.getAnimatedValue() as kotlin.Float)))
            }
            3 -> {
                val fader = (target as FadingDrawable)
                val alphaRatio = (animation.getAnimatedValue() as kotlin.Float)
                // A 0..1 fraction becomes a 0..255 alpha, so 0.5 gives 127.
                fader.fadeTarget.setAlpha((255.0f * alphaRatio).toInt())
                fader.fadeFraction = alphaRatio
            }
            4 -> {
                val block = (target as MainActivity)
                block.setRenderTranslate(((animation.getAnimatedValue() as kotlin.Float)))
            }
            else -> {
                val mainActivity = (target as MainShellActivity)
                mainActivity.getLive2dView().setRenderTranslateX(((animation.getAnimatedValue() as kotlin.Float)))
            }
        }
    }
}

/** The room state flow read as a flow of values (it is one already). */
private val <T> StateFlow<T>.flow: StateFlow<T>
    get() = this

/** Kind 1 flattens the call wave while the room voice call is muted. */
private val RoomUiState.muted: Boolean
    get() = roomVoiceCallMuted
