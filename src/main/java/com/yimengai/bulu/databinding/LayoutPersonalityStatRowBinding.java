/*
 * Binds one stat bar. bind finds the track, fill and highlight views under the row root and throws
 * if any of them is missing. The personality page binding calls it once for each of its four stat
 * rows.
 */
package com.yimengai.bulu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yimengai.bulu.R;

/**
 * View binding of one personality stat bar (layout_personality_stat_row): the track and the two
 * fill views laid over it.
 */
public final class LayoutPersonalityStatRowBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final FrameLayout trackView;

    public final View fillFrame;

    public final View fillHighlight;

    private LayoutPersonalityStatRowBinding(ConstraintLayout rootView, FrameLayout trackView, View fillFrame,
            View fillHighlight) {
        this.rootView = rootView;
        this.trackView = trackView;
        this.fillFrame = fillFrame;
        this.fillHighlight = fillHighlight;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutPersonalityStatRowBinding bind(View rootView) {
        FrameLayout trackView = rootView.findViewById(R.id.track);
        View fillFrame = rootView.findViewById(R.id.fill);
        View fillHighlight = rootView.findViewById(R.id.fill_highlight);
        // Picks the first missing id in the order track, fill, fill_highlight. For example, if
        // both fill and fill_highlight are absent, the error names fill. Zero means all three
        // views were found.
        int missingId = trackView == null ? R.id.track : fillFrame == null ? R.id.fill : fillHighlight == null ? R.id.fill_highlight : 0;
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId));
        }
        // The root is cast to ConstraintLayout without a check.
        return new LayoutPersonalityStatRowBinding((ConstraintLayout) rootView, trackView, fillFrame, fillHighlight);
    }
}
