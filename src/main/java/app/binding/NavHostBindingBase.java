/*
 * Stores the navigation host's FragmentContainerView as a final field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class NavHostBindingBase extends ViewDataBinding {

    public final androidx.fragment.app.FragmentContainerView navHostContainer;

    public NavHostBindingBase(DataBindingComponent bindingComponent, View bindingRoot, androidx.fragment.app.FragmentContainerView navHostContainer) {
        // Zero observable local fields are reserved.
        super(bindingComponent, bindingRoot, 0);
        this.navHostContainer = navHostContainer;
    }
}
