/*
 * Sizes the profile progress bar to the share progress/total of the measured view's width, once
 * that width is known.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.c_2;
import com.ixtabex.carpet.ui.module.MyProfileFragment;

import layouts.ProfileBinding;

import runtime.NullChecks;

/* Listener: set progress bar width by layout */
public final class ProgressBarWidthListener implements View.OnLayoutChangeListener {
    public final int total;
    public final int progress;
    public final MyProfileFragment fragment;
    
    public ProgressBarWidthListener(int total, int progress, MyProfileFragment fragment) {
        this.total    = total;
        this.progress = progress;
        this.fragment = fragment;
    }
    
    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldL, int oldT, int oldR, int oldB) {
        // Removed first so the sizing runs for a single layout pass only.
        view.removeOnLayoutChangeListener(this);
        // A total of zero or less gives ratio 0 instead of dividing by it.
        float ratio = total > 0 ? c_2.d((float) progress / total, 0.0f, 1.0f) : 0.0f;
        int targetWidth = c_2.o((float) view.getWidth() * ratio);
        // A positive progress keeps the bar at least 4 pixels wide so a tiny share still shows;
        // progress 0 allows width 0.
        int newWidth = progress > 0 ? 4 : 0;
        MyProfileFragment fragment = this.fragment;
        ProfileBinding binding = fragment.binding;
        NullChecks.checkNotNull(binding);
        ViewGroup.LayoutParams lp = binding.progressBar.getLayoutParams();
        lp.width = Math.max(targetWidth, newWidth);
        ProfileBinding binding2 = fragment.binding;
        NullChecks.checkNotNull(binding2);
        binding2.progressBar.setLayoutParams(lp);
    }
}
