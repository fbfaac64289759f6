package h8;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt's default view model factories under the name the fragments call: h(fragment, factory) is
 * DefaultViewModelFactories.getFragmentFactory, as androidx.lifecycle.c1_2.
 */
public final class a_2 {
    private a_2() {
    }

    public static androidx.lifecycle.c1_2 h(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return androidx.lifecycle.c1_2.of(DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory));
    }
}
