package fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A fragment that keeps its view's saved state until the view's owner restores it.
 */
public class BaseFragment extends Fragment {
    public FragmentViewOwner viewOwner = new FragmentViewOwner();
    public Bundle savedViewState;
}
