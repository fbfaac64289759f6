package viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt's default view model factories (DefaultViewModelFactories) under the name the fragments
 * call; the factory comes back under androidx.lifecycle.c1_2.
 */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static androidx.lifecycle.c1_2 getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return androidx.lifecycle.c1_2.of(DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory));
    }
}
