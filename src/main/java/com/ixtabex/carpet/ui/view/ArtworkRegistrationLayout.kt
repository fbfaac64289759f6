/*
 * Lays out a scaled artwork view with other views pinned to its scaled corner. The first child
 * that is not GONE is centred inside the padding and its own margins, then scaled about its centre
 * by the factors read from the styled attributes. Every other visible child is placed at the
 * artwork's scaled top-left corner, shifted by the offsets and its own margins. The attributes are
 * read once at construction. Measuring is left to FrameLayout, and every child needs
 * MarginLayoutParams.
 */
package com.ixtabex.carpet.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.math.roundToInt
import com.yimengai.bulu.R

class ArtworkRegistrationLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    /**
     * Scale defaults to 1 and offsets to 0 when the attribute is absent; indices 0 to 3 follow the
     * styleable's order.
     */
    val artworkScaleX: Float
    val artworkScaleY: Float
    val offsetX : Int
    val offsetY : Int

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ArtworkRegistrationLayout, 0, 0)
        try {
            artworkScaleX = array.getFloat(0, 1f)
            artworkScaleY = array.getFloat(1, 1f)
            offsetX = array.getDimensionPixelOffset(2, 0)
            offsetY = array.getDimensionPixelOffset(3, 0)
        } finally {
            // Runs even if a read throws, so the typed array is always returned.
            array.recycle()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var artworkContainer: View? = null
        // The loop stops at the first child that is not GONE; if every child is GONE, nothing is
        // laid out.
        for (index in 0 until childCount) {
            artworkContainer = getChildAt(index).takeIf { it.visibility != View.GONE }
            if (artworkContainer != null) {
                break
            }
        }
        artworkContainer?.also { artwork ->
            (artwork.layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
                val lineWidthSpace = (right - left - paddingLeft - paddingRight - lp.leftMargin - lp.rightMargin)
                    .let { if (it < 0) 0 else it }
                // Clamped to 0 so padding and margins larger than the view cannot give a negative
                // space.
                val lineHeightSpace = (bottom - top - paddingTop - paddingBottom - lp.topMargin - lp.bottomMargin)
                    .let { if (it < 0) 0 else it }

                // Example: 400 px of space and a 300 px artwork give a left of 50. A 500 px
                // artwork clamps the gap to 0 and starts at the left edge.
                val itemLeft: Int = paddingLeft + lp.leftMargin +
                    (lineWidthSpace - artwork.measuredWidth).let { if (it < 0) 0 else it } / 2
                val itemTop: Int = paddingTop + lp.topMargin +
                    (lineHeightSpace - artwork.measuredHeight).let { if (it < 0) 0 else it } / 2
                artwork.layout(itemLeft, itemTop, itemLeft + artwork.measuredWidth, itemTop + artwork.measuredHeight)
                // A centred pivot keeps the artwork's centre fixed while scaling, so its visible
                // box grows equally on both sides.
                artwork.pivotX = artwork.measuredWidth / 2f
                artwork.pivotY = artwork.measuredHeight / 2f
                artwork.scaleX = artworkScaleX
                artwork.scaleY = artworkScaleY

                for (index in 0 until childCount) {
                    getChildAt(index)
                        .takeIf { it != artwork && it.visibility != View.GONE }
                        ?.also { slantedPoint ->
                            (slantedPoint.layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
                                val lineWidthSpace: Int =
                                    (itemLeft - (artworkScaleX - 1f) * artwork.measuredWidth / 2f + offsetX).roundToInt()
                                val lineHeightSpace: Int =
                                    (itemTop - (artworkScaleY - 1f) * artwork.measuredHeight / 2f + offsetY).roundToInt()
                                // The pinned child keeps its unscaled measured size; only its
                                // top-left corner follows the artwork's scaling.
                                slantedPoint.layout(
                                    lineWidthSpace + lp.leftMargin,
                                    lineHeightSpace + lp.topMargin,
                                    lineWidthSpace + lp.leftMargin + slantedPoint.measuredWidth,
                                    lineHeightSpace + lp.topMargin + slantedPoint.measuredHeight
                                )
                            }
                        }
                }
            }
        }
    }
}
