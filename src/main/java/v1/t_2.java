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
    public t_2() {
        super();
    }

    public t_2(int contentLayoutId) {
        super(contentLayoutId);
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
