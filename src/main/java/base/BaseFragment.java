package base;

import androidx.fragment.app.Fragment;

/** Base of the app's fragments: a Fragment whose view is inflated from the given layout. */
public abstract class BaseFragment extends Fragment {
    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** The parent fragment manager (getParentFragmentManager()) under the name the listeners call. */
    public androidx.fragment.app.FragmentManager t() {
        return getParentFragmentManager();
    }

    /** The view lifecycle owner (getViewLifecycleOwner()) under the name the listeners call. */
    public androidx.lifecycle.LifecycleOwner x() {
        return getViewLifecycleOwner();
    }

    /** The host activity (requireActivity()) as the view model suppliers read it. */
    public ActivityOwners X() {
        return new ActivityOwners(requireActivity());
    }
}
