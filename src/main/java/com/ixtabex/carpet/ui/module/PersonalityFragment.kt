/*
 * Shows four personality stat bars from the activity-scoped MainViewModel and wires two buttons to
 * PersonalityClickListener with indices 0 and 1. onViewCreated stores the binding and then starts
 * collecting personalityState on the view lifecycle. onResume asks for a reload, and onDestroyView
 * clears the binding so late emissions are skipped. Each bar's fill is sized from its track width
 * and takes the larger share of the track. The companion holds a variant of that sizing for
 * ProgressBarBindingBase rows.
 */
package com.ixtabex.carpet.ui.module

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import base.BaseFragment

import app.anim.PressScale as d_2

import com.yimengai.bulu.R
import com.yimengai.bulu.databinding.FragmentPersonalityBinding
import com.yimengai.bulu.databinding.LayoutPersonalityStatRowBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import app.ui.PersonalityClickListener

import app.main.MainViewModel
import app.repository.PersonalityDimension

@AndroidEntryPoint
class PersonalityFragment : BaseFragment(R.layout.fragment_personality) {

    /**
     * Scoped to the host activity, so this fragment reads the same state instance as the activity.
     */
    val viewModel: MainViewModel by activityViewModels()

    /**
     * Set in onViewCreated and nulled in onDestroyView; the collector returns early whenever it is
     * null.
     */
    @JvmField var binding: FragmentPersonalityBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = FragmentPersonalityBinding.bind(view)
        binding = b
        d_2.c(b.personalityGoChat, 0.96f)
        b.personalityGoChat.setOnClickListener(PersonalityClickListener(this, 0))
        d_2.c(b.personalityAnalyze, 0.96f)
        b.personalityAnalyze.setOnClickListener(PersonalityClickListener(this, 1))
        bindViewModel()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onViewCreated, always passing false.
        viewModel.loadPersonality(false)
    }

    private fun bindViewModel() {
        // The launch is bound to viewLifecycleOwner, so collection stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.personalityState.collect { s ->
                val b = binding ?: return@collect
                // Elements that are not PersonalityDimension are dropped, which shifts later ones
                // down in index; a null profile or a non-list value leaves stats null, and every
                // bar then shows 0.
                val stats = (s.profile?.dimensions as? List<*>)?.filterIsInstance<PersonalityDimension>()
                // Positions are fixed: index 1 feeds S, 2 feeds T, 0 feeds E and 3 feeds J, and a
                // missing index gives 0.
                setStatBarPercent(b.personalityStatS, stats?.getOrNull(1)?.percent ?: 0)
                setStatBarPercent(b.personalityStatT, stats?.getOrNull(2)?.percent ?: 0)
                setStatBarPercent(b.personalityStatE, stats?.getOrNull(0)?.percent ?: 0)
                setStatBarPercent(b.personalityStatJ, stats?.getOrNull(3)?.percent ?: 0)
            }
        }
    }

    // Both fill views take the larger share of the track width; they grow from the start at 50% or more, else from the end.
    private fun setStatBarPercent(bar: LayoutPersonalityStatRowBinding, percent: Int) {
        val clamped = percent.coerceIn(0, 100)
        // off is the larger side of the split, e.g. 30 gives 70 and 80 stays 80, so a laid-out
        // fill is never under half the track.
        val off = if (clamped >= 50) clamped else 100 - clamped
        val track = bar.trackView
        val highlight = bar.fillHighlight
        val fill = bar.fillFrame
        // isLaidOut turns true only after the layout-change listeners ran, so the width tells.
        if (track.width == 0 && !track.isLaidOut) {
            track.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, btm: Int, oldL: Int, oldT: Int, oldR: Int, oldB: Int) {
                    // Removed first so it fires only once; the repeat call then finds a laid-out
                    // track.
                    v.removeOnLayoutChangeListener(this)
                    setStatBarPercent(bar, percent)
                }
            })
            return
        }
        // This uses the track's current width, so sizing waits for the track's first layout.
        // Integer division truncates, e.g. 333 * 70 / 100 = 233.
        val width = (track.width * off / 100)
        // Below 50 the fill hugs the end, e.g. 30 draws a 70% fill anchored at the end.
        val gravity = if (clamped >= 50) Gravity.START else Gravity.END
        (fill.layoutParams as FrameLayout.LayoutParams).apply {
            this.width = width
            this.gravity = gravity
        }.also { fill.layoutParams = it }
        (highlight.layoutParams as FrameLayout.LayoutParams).apply {
            this.width = width
            this.gravity = gravity
        }.also { highlight.layoutParams = it }
        fill.requestLayout(); highlight.requestLayout()
    }

    companion object {
        /**
         * The same sizing for a data-bound stat row (ProgressBarBindingBase), as UiStateBinder calls
         * it: the fill takes the larger share of the track, from the start at 50% or more.
         */
        @JvmStatic
        fun setStatBarPercent(bar: app.binding.ProgressBarBindingBase, percent: Int) {
            val clamped = percent.coerceIn(0, 100)
            val off = if (clamped >= 50) clamped else 100 - clamped
            val fill = bar.fillFrame
            (fill.layoutParams as? FrameLayout.LayoutParams)?.let {
                // Unlike the instance version, this does not wait for layout, so a zero-width
                // track gives width 0, and it leaves any highlight view alone; the as? cast skips
                // params of another type.
                it.width = bar.trackView.width * off / 100
                it.gravity = if (clamped >= 50) Gravity.START else Gravity.END
                fill.layoutParams = it
            }
        }
    }
}
