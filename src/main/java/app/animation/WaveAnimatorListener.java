package app.animation;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.ixtabex.carpet.ui.chat.ChatFragment;
import com.ixtabex.carpet.ui.module.HomeFragment;

/**
 * Each frame of a hold-to-talk recording moves the wave bars with the input level: kind 1 in the
 * home (room) screen, kind 3 in the chat screen.
 */
public final class WaveAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object owner;
    public final ViewGroup view;

    public WaveAnimatorListener(int kind, Object owner, ViewGroup view) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 1:
                ((HomeFragment) this.owner).animateVoiceWave(this.view);
                return;
            default:
                ((ChatFragment) this.owner).animateVoiceWave(this.view);
        }
    }
}
