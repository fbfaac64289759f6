/*
 * Supplies one activity-level object that activityViewModels() needs, picked by kind, so view
 * models fetched through it live in the hosting activity's store rather than the fragment's.
 */
package app.common;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The producers of activityViewModels(): kind 0 the activity's ViewModelStore, 1 its default
 * CreationExtras, any other kind its default ViewModelProvider.Factory.
 */
public final class ActivityViewModelProducer implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public ActivityViewModelProducer(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // requireActivity() throws when the fragment is not attached, so invoke must only run
        // while it is.
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
