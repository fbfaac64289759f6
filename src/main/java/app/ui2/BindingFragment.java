/*
 * Base fragment that inflates a data-binding layout chosen by the subclass, keeps the binding in a
 * not-null delegate and pads its root by window insets. onCreateView must run before getBinding,
 * because the delegate throws until it is set.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public abstract class BindingFragment<V extends ViewDataBinding, T extends ViewModel> extends Fragment {
    /**
     * This property reference serves only as the key for bindingDelegate's get and set.
     */
    public static final KProperty[] properties = {new PropertyReference1Impl(BindingFragment.class, "_dataBinding", "get_dataBinding()Landroidx/databinding/ViewDataBinding;", 0)};
    public final ReadWriteProperty bindingDelegate = Delegates.INSTANCE.notNull();
    public abstract int getLayoutId();

    /** Sets up the views of the bound layout; runs from onViewCreated. Does nothing by default. */
    public void initView(View view) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent and is not attached, since the fragment manager
        // attaches the returned root.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        KProperty property = properties[0];
        bindingDelegate.setValue(this, property, binding);
        // This ties binding observers to the view lifecycle, not to the fragment's.
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        View original = getBinding().getRoot();
        // The layout's padding is read once here, so the listener adds insets to this base each
        // time instead of stacking them.
        int paddingLeft = original.getPaddingLeft();
        int paddingTop = original.getPaddingTop();
        int paddingRight = original.getPaddingRight();
        int paddingBottom = original.getPaddingBottom();
        View root = getBinding().getRoot();
        PaddingListener listener = new PaddingListener(paddingLeft, paddingTop, paddingRight, paddingBottom);
        ViewCompat.setOnApplyWindowInsetsListener(root, listener);
        View content = getBinding().getRoot();
        return content;
    }
    public final V getBinding() {
        KProperty property = properties[0];
        return (V) bindingDelegate.getValue(this, property);
    }
}
