/*
 * Keeps the bar's five views twice, once under positional names and once under the names the
 * personality code uses, with both fields of a pair pointing at one view. It observes no data.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.ixtabex.component.widgets.basic.TextView;

public abstract class ProgressBarBindingBase extends ViewDataBinding {

    public static final int bindingVersion = 0;

    public final View trackView;

    public final TextView leftLabel;

    public final TextView percentText;

    public final TextView rightLabel;

    public final FrameLayout fillFrame;

    /**
     * The names the personality collector uses: the pole letters (left_label, right_label), the
     * percent text, the bar's track (@id/track, the frame) and its fill (@id/fill).
     */
    public final TextView leftLetter;

    public final TextView rightLetter;

    public final TextView percentLabel;

    public final FrameLayout barTrack;

    public final View barFill;

    public ProgressBarBindingBase(DataBindingComponent bindingComponent, View bindingRoot, View trackView, TextView leftLabel, TextView percentText, TextView rightLabel, FrameLayout fillFrame) {
        super(bindingComponent, bindingRoot, 0);
        this.trackView = trackView;
        this.leftLabel = leftLabel;
        this.percentText = percentText;
        this.rightLabel = rightLabel;
        this.fillFrame = fillFrame;
        this.leftLetter = leftLabel;
        this.rightLetter = rightLabel;
        this.percentLabel = percentText;
        // barTrack receives the FrameLayout passed as fillFrame, and barFill receives the View
        // passed as trackView. That is why barTrack is typed FrameLayout and barFill only View.
        this.barTrack = fillFrame;
        this.barFill = trackView;
    }
}
