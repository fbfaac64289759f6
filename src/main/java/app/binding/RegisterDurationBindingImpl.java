/*
 * Shows one of three states for a register-duration item. While the UiState is EmptyState the
 * progress indicator is visible, and a StateHolder with EmptyImageResult shows the duration text
 * instead. A StateHolder with a bitmap shows that bitmap in the icon with rounded corners. The
 * constructor maps the views from the root and requests the first bind, and each emission from the
 * observed flow marks bit 0x1 so executeBindings recomputes all three visibilities and the image.
 */
package app.binding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialog.EmptyState;
import app.dialog.StateHolder;
import app.dialog.UiState;

import app.repository.BitmapImage;
import app.repository.BitmapThumbnail;
import app.repository.EmptyImageResult;
import app.repository.ImageResult;

import tech.ixtabex.component.widgets.image.ImageSource;

import com.yimengai.bulu.R;

import kotlinx.coroutines.flow.StateFlow;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;


import tech.ixtabex.component.widgets.image.ImageShape.CornerRadius;

import tech.ixtabex.component.widgets.basic.ImageView;
import tech.ixtabex.component.widgets.progressbar.CircularProgressIndicator;

@SuppressWarnings("unchecked")
public final class RegisterDurationBindingImpl extends RegisterDurationBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Circular progress indicator from slot 1, shown only for EmptyState.
     */
    public final CircularProgressIndicator mboundView1;

    /**
     * Starts nonzero; the constructor's invalidateAll then replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 4 is mapped by id; the constructor reads it into a local and keeps no
        // reference to it.
        sViewsWithIds.put(R.id.text_register_duration, 4);
    }

    public RegisterDurationBindingImpl(@NonNull View root) {
        // mapBindings walks the tree under root and fills a five-slot array, indices 0 to 4, which
        // the private constructor consumes.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private RegisterDurationBindingImpl(View root, Object[] bindings) {
        // Slot 2 becomes iconView and slot 3 becomes durationText. Class.cast throws
        // ClassCastException if a slot holds another class, and passes null through.
        super(null, root,
                ImageView.class.cast(bindings[2]),
                TextView.class.cast(bindings[3]));
        TextView textRegisterDuration = TextView.class.cast(bindings[4]);
        // Clears the tags on the mapped views; setRootTag below then ties this binding to root.
        this.iconView.setTag(null);
        this.durationText.setTag(null);
        ConstraintLayout mboundView0 = ConstraintLayout.class.cast(bindings[0]);
        mboundView0.setTag(null);
        this.mboundView1 = CircularProgressIndicator.class.cast(bindings[1]);
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so the views reflect the initial state.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 13 is the only variable, and any other id returns false; a non-StateFlow value makes
        // the cast throw.
        if (13 == variableId) {
            setStateHolder((StateFlow) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setStateHolder(@Nullable StateFlow StateHolder) {
        // Index 0 must match the single case in onFieldChange; the previous flow stops being
        // observed.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, StateHolder);
        this.stateHolder = StateHolder;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChangeStateHolder(object, fieldId);
        }
        return false;
    }

    private boolean onFieldChangeStateHolder(Object object, int fieldId) {
        StateFlow observable = (StateFlow) object;
        // Only fieldId 0, a whole-value change, marks the holder dirty.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a value emitted during this pass
            // triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int stateIsImageStateVisibleImageVisibility = 0;
        StateFlow stateHolder = this.stateHolder;
        int stateIsEmptyStateVisibleStatusVisibility = 0;
        UiState uiStateState = null;
        int stateIsEmptyStateVisibleImageVisibility = 0;

        // 0x3 is the holder bit or the all bit, so either path recomputes everything.
        if ((dirtyFlags & 0x3L) != 0) {
            if (stateHolder != null) {
                uiStateState = (UiState) stateHolder.getValue();
            }
            // A missing holder or a null value hides the views and clears the icon below.
            boolean stateIsStateHolder = uiStateState instanceof StateHolder;
            boolean stateIsStateHolderStateIsEmptyImageResult = (stateIsStateHolder) && (((StateHolder) uiStateState).state instanceof EmptyImageResult);
            boolean stateIsEmptyState = EmptyState.INSTANCE.equals(uiStateState);
            boolean stateIsStateHolderStateIsEmptyImageResult1 = (stateIsStateHolder) && !(((StateHolder) uiStateState).state instanceof EmptyImageResult);
            if ((dirtyFlags & 0x3L) != 0) {
                // The bits from 0x4 to 0x80 only record which case was taken; the visibilities
                // below come straight from the booleans.
                if (stateIsStateHolderStateIsEmptyImageResult) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (stateIsEmptyState) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (stateIsStateHolderStateIsEmptyImageResult1) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // This value ends up on durationText. Example: a StateHolder with EmptyImageResult
            // gives durationText VISIBLE, the progress indicator GONE and the icon INVISIBLE. With
            // a BitmapImage the icon is VISIBLE and the other two are GONE.
            stateIsEmptyStateVisibleImageVisibility = ((stateIsStateHolderStateIsEmptyImageResult) ? View.VISIBLE : View.GONE);
            stateIsEmptyStateVisibleStatusVisibility = ((stateIsEmptyState) ? View.VISIBLE : View.GONE);
            // The icon falls back to INVISIBLE rather than GONE, so it keeps its space in the
            // layout.
            stateIsImageStateVisibleImageVisibility = ((stateIsStateHolderStateIsEmptyImageResult1) ? View.VISIBLE : View.INVISIBLE);
        }
        Bitmap imageResultStateImageResultStateBitmapThumbnailBitmapstateIsEmptyStateGetBitmapheight = null;
        float getDimensionRes1 = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconView.setVisibility(stateIsImageStateVisibleImageVisibility);
            // The corner radius dimension is truncated to whole pixels before the CornerRadius is
            // built; for example, 12.75 becomes 12.
            getDimensionRes1 = this.iconView.getResources().getDimension(R.dimen.cornerradius_radius_3);
            if (uiStateState == null) {
                this.iconView.setImageSource(null);
            } else {
                // For EmptyState no bitmap is chosen. Any other value that is not a StateHolder
                // throws here, whereas the first block simply treated it as neither case.
                if (!uiStateState.equals(EmptyState.INSTANCE)) {
                    if (!(uiStateState instanceof StateHolder)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    ImageResult stateImageResult = ((StateHolder) uiStateState).state;
                    if (stateImageResult instanceof BitmapThumbnail) {
                        imageResultStateImageResultStateBitmapThumbnailBitmapstateIsEmptyStateGetBitmapheight = ((BitmapThumbnail) stateImageResult).bitmap;
                    } else if (stateImageResult instanceof BitmapImage) {
                        imageResultStateImageResultStateBitmapThumbnailBitmapstateIsEmptyStateGetBitmapheight = ((BitmapImage) stateImageResult).bitmap;
                    } else if (!(stateImageResult instanceof EmptyImageResult)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                }
                // setImageSource is called only when a bitmap was found, so EmptyState and
                // EmptyImageResult leave the previous image in place while the icon is hidden.
                if (imageResultStateImageResultStateBitmapThumbnailBitmapstateIsEmptyStateGetBitmapheight != null) {
                    this.iconView.setImageSource(new ImageSource(imageResultStateImageResultStateBitmapThumbnailBitmapstateIsEmptyStateGetBitmapheight, new CornerRadius((((int) (getDimensionRes1))))));
                }
            }
            this.durationText.setVisibility(stateIsEmptyStateVisibleImageVisibility);
            // The progress indicator is VISIBLE only for EmptyState.
            this.mboundView1.setVisibility(stateIsEmptyStateVisibleStatusVisibility);
        }
    }
}
