/*
 * Base binding that keeps one view, rightTextView, for subclasses to bind; it adds no behaviour.
 */
package app.player.binding;

import android.view.View;

public abstract class SimpleItemBinding extends androidx.databinding.ViewDataBinding {
    public final View rightTextView;

    public SimpleItemBinding(androidx.databinding.DataBindingComponent comp, View root, View view) {
        super(comp, root, 0);
        this.rightTextView = view;
    }
}
