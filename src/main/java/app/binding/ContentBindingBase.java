/*
 * Abstract base that passes its three constructor arguments to ViewDataBinding; ContentBinding
 * supplies the binding methods.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBindingBase extends ViewDataBinding {

    public static final int bindingVersion = 0;

    public ContentBindingBase(Object bindingComponent, View bindingRoot, int contentIndex) {
        super(bindingComponent, bindingRoot, contentIndex);
    }
}
