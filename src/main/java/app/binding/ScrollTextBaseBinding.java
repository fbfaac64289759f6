/*
 * Keeps a NestedScrollView and its TextView in final fields for subclasses, and passes no
 * observable slots to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import tech.ixtabex.component.widgets.basic.TextView;

public abstract class ScrollTextBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final NestedScrollView scrollView;
    public final TextView textView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ScrollTextBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, NestedScrollView scrollView, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.scrollView = scrollView;
        this.textView = textView;
    }
}
