/*
 * Declares an icon and a duration label, plus one StateFlow variable whose value the subclass uses
 * to drive both views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlinx.coroutines.flow.StateFlow;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.ixtabex.component.widgets.basic.ImageView;

public abstract class RegisterDurationBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView durationText;

    /**
     * Raw StateFlow whose value the subclass reads as a UiState when binding.
     */
    public StateFlow stateHolder;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * The component may be null, and the subclass passes null.
     */
    public RegisterDurationBinding(@Nullable DataBindingComponent _bindingComponent,
            @NonNull View _root, @NonNull ImageView iconView, @NonNull TextView durationText) {
        // 1 reserves a single observed-field slot, used for stateHolder.
        super(_bindingComponent, _root, 1);
        this.iconView = iconView;
        this.durationText = durationText;
    }

    public abstract void setStateHolder(@Nullable StateFlow stateHolder);
}
