/*
 * Base binding for an error dialog that passes its three constructor arguments straight to
 * ViewDataBinding.
 */
package app.player.binding;

import android.view.View;

public abstract class ErrorDialogBinding extends androidx.databinding.ViewDataBinding {

    public ErrorDialogBinding(Object comp, View root, int i) {
        super(comp, root, i);
    }
}
