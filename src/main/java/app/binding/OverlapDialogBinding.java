/*
 * Holds the overlap dialog's title and message text views and declares no binding variables.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.ixtabex.component.widgets.basic.TextView;

public abstract class OverlapDialogBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    /**
     * Both fields use the imported widget TextView class, not android.widget.TextView.
     */
    @NonNull
    public final TextView overlapTitle;

    @NonNull
    public final TextView overlapMessage;

    static {
        DEFAULT_ID = 0;
    }

    public OverlapDialogBinding(@NonNull DataBindingComponent _bindingComponent,
            @NonNull View _root, @NonNull TextView overlapTitle,
            @NonNull TextView overlapMessage) {
        // 0 observed fields, so nothing in this binding reacts to data changes.
        super(_bindingComponent, _root, 0);
        this.overlapTitle = overlapTitle;
        this.overlapMessage = overlapMessage;
    }
}
