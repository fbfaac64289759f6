package app.binding;

import android.view.View;

import j1.c_2;
import j1.h_2;

/**
 * Holds only the FragmentContainerView. The subclass applies no view state.
 */
public abstract class NavHostBindingBase extends h_2 {

    public final androidx.fragment.app.FragmentContainerView navHostContainer;

    public NavHostBindingBase(c_2 bindingComponent, View bindingRoot, androidx.fragment.app.FragmentContainerView navHostContainer) {
        super(bindingComponent, bindingRoot, 0);
        this.navHostContainer = navHostContainer;
    }
}
