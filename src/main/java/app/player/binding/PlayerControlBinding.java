/*
 * Binds a media player control layout. The constructor finds seventeen views in the inflated
 * roots, passes fifteen of them to MediaPlayerBinding and asks for a first full rebind.
 * setVariable and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and updates only the views tied to the bits that were
 * set. Both variables accept only null, so each pass writes fixed values: null images and texts, a
 * play icon, enabled buttons and a zeroed progress bar.
 */
package app.player.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.yimengai.bulu.R;

import tech.ixtabex.component.widgets.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.content.res.AppCompatResources;
import tech.ixtabex.component.widgets.basic.ImageButton;
import tech.ixtabex.component.widgets.basic.ImageView;
import tech.ixtabex.component.widgets.basic.TextView;
import tech.ixtabex.component.widgets.progressbar.SeekBar;

public final class PlayerControlBinding extends MediaPlayerBinding {
    /**
     * Maps the IDs of two views to slots 15 and 16 of the bindings array; mapBindings fills these
     * slots, but the superclass is never given them.
     */
    public static final SparseIntArray sViewIdIndex = new SparseIntArray();
    // Bit 1: variable 6 changed, bit 2: variable 13 changed, bit 4: full rebind requested.
    public long mDirtyFlags;

    static {
        sViewIdIndex.put(R.id.buttonFlexArea, 15);
        sViewIdIndex.put(R.id.anchor, 16);
    }

    private static Object[] mapBindings(View[] list) {
        // Seventeen slots in all: 0 to 14 come from the layout's binding tags and 15 to 16 from
        // sViewIdIndex; no component or included layouts are used.
        return mapBindings(null, list, 17, null, sViewIdIndex);
    }

    public PlayerControlBinding(View[] list) {
        this(list, mapBindings(list));
    }

    private PlayerControlBinding(View[] list, Object[] bindings) {
        super(null, list[0], (RelativeLayout) bindings[11], (Guideline) bindings[6], (Guideline) bindings[2], (ImageView) bindings[1], (ImageView) bindings[0], (ConstraintLayout) bindings[7], (ImageButton) bindings[14], (ImageButton) bindings[13], (ImageButton) bindings[12], (SeekBar) bindings[8], (ConstraintLayout) bindings[3], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[4]);
        // Sets every bit for the moment; invalidateAll below then replaces this with 4.
        this.mDirtyFlags = -1L;
        // Clearing these tags removes the markers that mapBindings used to find each view.
        this.root.setTag(null);
        this.topGuideline.setTag(null);
        this.bottomGuideline.setTag(null);
        this.coverImage.setTag(null);
        this.thumbnail.setTag(null);
        this.controlsLayout.setTag(null);
        this.playButton.setTag(null);
        this.previousButton.setTag(null);
        this.nextButton.setTag(null);
        this.progressBar.setTag(null);
        this.bottomBar.setTag(null);
        this.elapsedText.setTag(null);
        this.totalText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Tagging every root with this binding lets the data binding library find the binding from
        // any of those views.
        for (View view : list) {
            view.setTag(R.id.dataBinding, this);
        }
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        Drawable playButtonDrawable;
        boolean playing;
        // Reading and clearing the flags in one locked step means a bit that setVariable sets on
        // another thread after this point is kept for the next pass, not lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs when variable 13 changed or a full rebind is pending; a change to variable 6 alone
        // leaves the drawable null and playing false, and nothing later reads them.
        if ((6 & j) != 0) {
            if ((j & 6) != 0) {
                j |= 8;
            }
            playing = true;
            // The play icon is loaded with the previous button's context and is set on the
            // previous button.
            Context context = previousButton.getContext();
            playButtonDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_play);
        } else {
            playButtonDrawable = null;
            playing = false;
        }
        boolean progressAvailable;
        progressAvailable = playing;
        boolean durationChanged;
        durationChanged = playing;
        // Bits 1 and 4: for example, setVariable(6, null) gives j = 1, so only this block runs.
        if ((5 & j) != 0) {
            BindingAdapters.loadImage(coverImage, null);
            BindingAdapters.loadImage(thumbnail, null);
            TextViewBindingAdapter.setText(elapsedText, null);
            TextViewBindingAdapter.setText(subtitleText, null);
        }
        if ((6 & j) != 0) {
            playButton.setEnabled(playing);
            previousButton.setEnabled(progressAvailable);
            previousButton.setImageDrawable(playButtonDrawable);
            nextButton.setEnabled(durationChanged);
            progressBar.setMax(0);
            // The max and the target are both zero, so this check skips setProgress when the bar
            // already shows zero.
            if (progressBar.getProgress() != 0) {
                progressBar.setProgress(0);
            }
            progressBar.setSecondaryProgress(0);
            BindingAdapters.updateText(totalText);
            BindingAdapters.updateText(titleText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only ids 6 and 13 are handled; any other id returns false to tell the caller this layout
        // has no such variable.
        if (6 != i) {
            if (13 != i) {
                return false;
            }
            // A non-null value throws ClassCastException, so null is the only value that gets
            // through.
            if (obj != null) {
                throw new ClassCastException();
            }
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            // Callbacks for id 13 are notified, then requestRebind schedules executeBindings.
            notifyPropertyChanged(13);
            requestRebind();
            return true;
        }
        if (obj != null) {
            throw new ClassCastException();
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }
}
