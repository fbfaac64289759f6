package v1;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * androidx's Fragment under the name the callers use, with the short names they call:
 * p() the child fragment manager, t() the parent fragment manager, x() the view lifecycle owner, u() the resources, v(id) a
 * string, w(id, args) a formatted string, X() the host activity and Y() the context (both required).
 */
public abstract class t_2 extends Fragment {
    /**
     * Set by the callbacks below where the library's own callback sets its "called" flag; the
     * library's callback has already run by then.
     */
    public boolean K;

    public t_2() {
        super();
    }

    public t_2(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The lifecycle callbacks under the short names subclasses override: q() getContext, E(activity)
     * and F(context) onAttach, J() onDestroyView, L(state) onGetLayoutInflater, R() onResume,
     * T(view) onViewCreated, g() getDefaultViewModelProviderFactory. The library callback runs
     * first where a subclass cannot call it (E, J, R, T); q, F, L and g call it as super.
     */
    @Override
    public Context getContext() {
        return q();
    }

    public Context q() {
        return super.getContext();
    }

    @Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        E(activity);
    }

    public void E(android.app.Activity activity) {
    }

    @Override
    public void onAttach(Context context) {
        F(context);
    }

    public void F(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        J();
    }

    public void J() {
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        return L(savedInstanceState);
    }

    public android.view.LayoutInflater L(android.os.Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        R();
    }

    public void R() {
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        T(view);
    }

    public void T(android.view.View view) {
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return g();
    }

    public androidx.lifecycle.c1_2 g() {
        return androidx.lifecycle.c1_2.of(super.getDefaultViewModelProviderFactory());
    }

    public FragmentManager p() {
        return getChildFragmentManager();
    }

    public androidx.lifecycle.LifecycleOwner x() {
        return getViewLifecycleOwner();
    }

    public FragmentManager t() {
        return getParentFragmentManager();
    }

    public Resources u() {
        return getResources();
    }

    public String v(int resId) {
        return getString(resId);
    }

    public String w(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public FragmentActivity X() {
        return requireActivity();
    }

    public Context Y() {
        return requireContext();
    }
}
