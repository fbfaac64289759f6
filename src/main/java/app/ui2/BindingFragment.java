package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.z0_2;

import delegates.PropertyDelegate;

import fragments.BaseFragment;

import reflection.ReflectedProperty;

import runtime.NamedPropertyReference;

import viewinsets.ViewRegistry;
import viewinsets.ViewSupport;

import java.util.WeakHashMap;

/**
 * Base fragment that inflates getLayoutId() through data binding and pads the root view by the
 * window insets.
 */
public abstract class BindingFragment<V extends ViewDataBinding, T extends z0_2> extends BaseFragment {
    public static final ReflectedProperty[] properties = {new NamedPropertyReference(BindingFragment.class, "_dataBinding", "get_dataBinding()Landroidx/databinding/ViewDataBinding;")};
    public final PropertyDelegate bindingDelegate = new PropertyDelegate(0);
    public abstract int getLayoutId();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached. The fragment framework attaches the returned
        // root view.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        ReflectedProperty property = properties[0];
        // Must be stored before any getBinding() call, which reads back through this same
        // delegate.
        bindingDelegate.setValue(this, property, binding);
        getBinding().o(getViewLifecycleOwner());
        View original = getBinding().d;
        // Padding is captured before the listener is set, so insets are added on top of the
        // layout's own padding.
        int paddingLeft = original.getPaddingLeft();
        int paddingTop = original.getPaddingTop();
        int paddingRight = original.getPaddingRight();
        int paddingBottom = original.getPaddingBottom();
        View root = getBinding().d;
        PaddingListener listener = new PaddingListener(paddingLeft, paddingTop, paddingRight, paddingBottom);
        WeakHashMap weakHashMap = ViewRegistry.views;
        ViewSupport.setOnApplyWindowInsetsListener(root, listener);
        View content = getBinding().d;
        return content;
    }
    public final ViewDataBinding getBinding() {
        ReflectedProperty property = properties[0];
        return (ViewDataBinding) bindingDelegate.getValue(this, property);
    }
}
