/*
 * Holds the views of a media player screen: cover and thumbnail images, title, subtitle, elapsed
 * and total time texts, previous, play and next buttons, a seek bar, guidelines and layouts. It
 * only stores the references passed to its constructor, for subclasses to bind.
 */
package app.player.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import tech.ixtabex.component.widgets.basic.ImageButton;
import tech.ixtabex.component.widgets.basic.ImageView;
import tech.ixtabex.component.widgets.basic.TextView;
import tech.ixtabex.component.widgets.progressbar.SeekBar;

public abstract class MediaPlayerBinding extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout bottomBar;
    public final Guideline bottomGuideline;
    public final ImageView coverImage;
    public final ConstraintLayout controlsLayout;
    public final TextView elapsedText;
    public final ImageButton nextButton;
    public final ImageButton playButton;
    public final ImageButton previousButton;
    public final SeekBar progressBar;
    /**
     * The RelativeLayout argument, kept apart from the view that is handed to ViewDataBinding as
     * the binding root.
     */
    public final RelativeLayout root;
    public final TextView subtitleText;
    public final ImageView thumbnail;
    public final Guideline topGuideline;
    public final TextView totalText;
    public final TextView titleText;

    /**
     * Arguments of the same type are matched by position. Guidelines go bottom then top, images
     * cover then thumbnail, layouts bottomBar then controlsLayout, buttons next, play then
     * previous, and texts elapsed, subtitle, total then title.
     */
    public MediaPlayerBinding(androidx.databinding.DataBindingComponent comp, View view, RelativeLayout relativeLayout, Guideline guideline, Guideline guideline2, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, SeekBar seekBar, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(comp, view, 0);
        this.root = relativeLayout;
        this.bottomGuideline = guideline;
        this.topGuideline = guideline2;
        this.coverImage = imageView;
        this.thumbnail = imageView2;
        this.bottomBar = constraintLayout;
        this.nextButton = imageButton;
        this.playButton = imageButton2;
        this.previousButton = imageButton3;
        this.progressBar = seekBar;
        this.controlsLayout = constraintLayout2;
        this.elapsedText = textView;
        this.subtitleText = textView2;
        this.totalText = textView3;
        this.titleText = textView4;
    }
}
