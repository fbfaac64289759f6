package base;

import androidx.fragment.app.Fragment;

/** Base of the app's fragments: a Fragment whose view is inflated from the given layout. */
public abstract class BaseFragment extends Fragment {
    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
