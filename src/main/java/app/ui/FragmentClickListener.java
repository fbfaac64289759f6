/*
 * Handles two dress-screen clicks chosen by kind: kind 0 asks the fragment's MainViewModel to
 * reload the dress state, and any other kind applies the selected asset, but only when the current
 * dress state reports one.
 */
package app.ui;

import android.view.View;

import app.main.MainViewModel;
import app.repository.AssetCategory;
import app.repository.DressUiState;

import com.ixtabex.carpet.ui.module.DressFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final DressFragment fragment;

    public FragmentClickListener(DressFragment dressFragment, int kind) {
        this.kind = kind;
        this.fragment = dressFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        DressFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // The view model is taken from the fragment's lazy holder at click time, not when
                // the listener is built.
                MainViewModel viewModel = (MainViewModel) fragment.viewModelLazy.getValue();
                viewModel.loadDressState();
                return;
            }
            default: {
                androidx.lifecycle.ViewModelLazy viewModelLazy = fragment.viewModelLazy;
                // dressState.getValue() gives the latest state snapshot; with no selected asset
                // the click does nothing.
                if (((DressUiState) ((MainViewModel) viewModelLazy.getValue()).dressState.getValue()).findSelectedAsset() != null) {
                    ((MainViewModel) viewModelLazy.getValue()).applySelectedAsset();
                }
                return;
            }
        }
    }
}
