package base;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * A fragment's host activity as the view model suppliers read it: k() its view model store, h() its
 * default creation extras, g() its default view model factory.
 */
public final class ActivityOwners {
    public final FragmentActivity activity;

    public ActivityOwners(FragmentActivity activity) {
        this.activity = activity;
    }

    public ViewModelStore k() {
        return this.activity.getViewModelStore();
    }

    public CreationExtras h() {
        return this.activity.getDefaultViewModelCreationExtras();
    }

    public androidx.lifecycle.c1_2 g() {
        return androidx.lifecycle.c1_2.of(this.activity.getDefaultViewModelProviderFactory());
    }
}
