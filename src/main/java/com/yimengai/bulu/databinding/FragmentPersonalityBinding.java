/*
 * Binds the personality page's views. bind looks up six required ids under the root and throws on
 * the first one missing. It passes the four stat row views to
 * LayoutPersonalityStatRowBinding.bind, which checks each row's inner track and fill views. The
 * older-card fields are public and mutable, and neither the constructor nor bind assigns them.
 */
package com.yimengai.bulu.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yimengai.bulu.R;

import tech.ixtabex.component.widgets.basic.TextView;

/**
 * View binding of the personality page (fragment_personality): the two buttons and the four stat
 * bars (S, T, E, J).
 */
public final class FragmentPersonalityBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView personalityAnalyze;

    public final TextView personalityGoChat;

    public final LayoutPersonalityStatRowBinding personalityStatE;

    public final LayoutPersonalityStatRowBinding personalityStatJ;

    public final LayoutPersonalityStatRowBinding personalityStatS;

    public final LayoutPersonalityStatRowBinding personalityStatT;

    /**
     * The views of the older personality card that UiStateBinder's kind 2 renders: avatar, titles,
     * footer, divider, the row container and the four stat rows. fragment_personality holds none
     * of them, so they stay null on this page.
     */
    public android.widget.ImageView avatarImage;
    public android.widget.TextView subtitleOne;
    public android.widget.TextView footerOne;
    public android.widget.TextView titleThree;
    public android.widget.TextView titleOne;
    public View dividerView;
    public View rowContainer;
    public app.binding.ProgressBarBindingBase actionOne;
    public app.binding.ProgressBarBindingBase actionTwo;
    public app.binding.ProgressBarBindingBase actionThree;
    public app.binding.ProgressBarBindingBase actionFour;

    private FragmentPersonalityBinding(ConstraintLayout rootView, TextView personalityAnalyze, TextView personalityGoChat,
            LayoutPersonalityStatRowBinding personalityStatE, LayoutPersonalityStatRowBinding personalityStatJ,
            LayoutPersonalityStatRowBinding personalityStatS, LayoutPersonalityStatRowBinding personalityStatT) {
        this.rootView = rootView;
        this.personalityAnalyze = personalityAnalyze;
        this.personalityGoChat = personalityGoChat;
        this.personalityStatE = personalityStatE;
        this.personalityStatJ = personalityStatJ;
        this.personalityStatS = personalityStatS;
        this.personalityStatT = personalityStatT;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentPersonalityBinding bind(View rootView) {
        // The order of this array fixes the order of the views array that the constructor call
        // relies on. Indexes 0 and 1 are the two text buttons. Indexes 2 to 5 are the stat rows E,
        // J, S and T, which the constructor takes in that same order.
        int[] ids = {R.id.personality_analyze, R.id.personality_go_chat, R.id.personality_stat_e,
                R.id.personality_stat_j, R.id.personality_stat_s, R.id.personality_stat_t};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            // The loop stops at the first missing id in array order. When several ids are absent,
            // only the earliest is named in the message: for example, personality_analyze is
            // reported before personality_stat_t.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // rootView is cast to ConstraintLayout without a check, so bind expects the page's own
        // root view. Each stat row is bound separately and can still throw if its inner views are
        // missing.
        return new FragmentPersonalityBinding((ConstraintLayout) rootView, (TextView) views[0], (TextView) views[1],
                LayoutPersonalityStatRowBinding.bind(views[2]), LayoutPersonalityStatRowBinding.bind(views[3]),
                LayoutPersonalityStatRowBinding.bind(views[4]), LayoutPersonalityStatRowBinding.bind(views[5]));
    }
}
