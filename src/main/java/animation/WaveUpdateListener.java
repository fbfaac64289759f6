package animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.ixtabex.carpet.ui.chat.VoiceCallFragment;

/**
 * Kind 4: each frame of the voice call moves the wave bars with the call level. The shown level
 * eases a quarter of the way toward baseLevel (in dBFS, -75..-40 mapped onto 0..1), and the bars
 * follow a travelling sine wave, as in the chat screen.
 */
public final class WaveUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final VoiceCallFragment fragment;
    public final ViewGroup waveRow;

    public WaveUpdateListener(int kind, VoiceCallFragment fragment, ViewGroup waveRow) {
        this.kind = kind;
        this.fragment = fragment;
        this.waveRow = waveRow;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        VoiceCallFragment fragment = this.fragment;
        float target = Math.min(Math.max((fragment.baseLevel + 75.0F) / 35.0F, 0.0F), 1.0F);
        fragment.displayLevel = target * 0.25F + fragment.displayLevel * 0.75F;
        double phase = System.currentTimeMillis() / 160.0;
        int childCount = this.waveRow.getChildCount();
        for (int index = 0; index < childCount; ++index) {
            View bar = this.waveRow.getChildAt(index);
            float wave = (float) (Math.sin(-index * 0.55 + phase) * 0.5 + 0.5);
            bar.setScaleY(Math.min(fragment.displayLevel * 10.0F * wave + 1.0F, 11.0F));
        }
    }
}
