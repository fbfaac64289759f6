/*
 * Click handler for the VIP screen, with kind choosing the control it serves. Kinds 0 to 2 pick
 * the monthly, quarterly or yearly product, kind 3 flips the auto-renew choice, kind 4 guards the
 * auto-renew switch, and any other kind starts the subscription. Each branch reads the current
 * VipUiState from the fragment's view model before acting.
 */
package app.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.CompoundButton;


import app.binding.VipBinding;
import app.dialog.FloatingConfirmDialog;
import app.main.MainViewModel;
import app.repository.VipUiState;
import com.ixtabex.carpet.ui.module.VipFragment;


public final class VipClickListener implements View.OnClickListener {
    public final int kind;
    public final VipFragment fragment;

    public VipClickListener(VipFragment vipFragment, int kind) {
        this.kind = kind;
        this.fragment = vipFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kinds 0, 1 and 2 only set the product id; purchase starts from the default kind.
                this.fragment.getViewModel().setVipProductId("vip_month");
                return;
            case 1:
                VipFragment vipFragment = this.fragment;
                vipFragment.getViewModel().setVipProductId("vip_quarter");
                return;
            case 2:
                VipFragment vipFragment2 = this.fragment;
                vipFragment2.getViewModel().setVipProductId("vip_year");
                return;
            case 3:
                VipFragment vipFragment3 = this.fragment;
                // With an active subscription this click does nothing.
                if (((VipUiState) vipFragment3.getViewModel().vipStateAlias.getValue()).hasVipSubscription()) {
                    return;
                }
                MainViewModel viewModel = vipFragment3.getViewModel();
                // Passes the inverse of the current autoRenewChecked flag to setVipBusy, so each
                // click flips it.
                boolean isChecked = !((VipUiState) vipFragment3.getViewModel().vipStateAlias.getValue()).autoRenewChecked;
                viewModel.setVipBusy(isChecked);
                return;
            case 4:
                VipFragment vipFragment4 = this.fragment;
                VipUiState vipUiState = (VipUiState) vipFragment4.getViewModel().vipStateAlias.getValue();
                VipBinding vipBinding = vipFragment4.binding;
                Intrinsics.checkNotNull(vipBinding);
                CompoundButton autoRenewEnabledSwitch = vipBinding.autoRenewEnabledSwitch;
                // While canceling, processing or signing, the switch is forced back to match
                // whether a subscription exists, so taps during an operation have no effect.
                if (!vipUiState.canceling && !vipUiState.processing && !vipUiState.signing) {
                    if (vipUiState.hasVipSubscription() && !autoRenewEnabledSwitch.isChecked()) {
                        // Unchecking while subscribed does not cancel at once: the switch is set
                        // back on and a confirm dialog is shown instead.
                        autoRenewEnabledSwitch.setChecked(true);
                        // The tag lookup keeps a second tap from stacking another confirm dialog
                        // on the one already shown.
                        if (vipFragment4.getChildFragmentManager().findFragmentByTag("vip_auto_renew_cancel_confirm") == null) {
                            // The confirm action is UnityInitAction kind 1 bound to the view
                            // model, which launches MainViewModelTask on the IO dispatcher.
                            new FloatingConfirmDialog(1, new UnityInitAction(0, vipFragment4.getViewModel(), MainViewModel.class, "cancelVipAutoRenew", "cancelVipAutoRenew()V", 0, 0, 1)).show(vipFragment4.getChildFragmentManager(), "vip_auto_renew_cancel_confirm");
                            return;
                        }
                        return;
                    }
                    // In every other case the switch simply mirrors whether a subscription exists.
                    autoRenewEnabledSwitch.setChecked(vipUiState.hasVipSubscription());
                    return;
                }
                autoRenewEnabledSwitch.setChecked(vipUiState.hasVipSubscription());
                return;
            default:
                VipFragment vipFragment5 = this.fragment;
                // Subscribing is ignored while a purchase is processing or signing, so repeated
                // taps do not start it twice.
                if (((VipUiState) vipFragment5.getViewModel().vipStateAlias.getValue()).processing || ((VipUiState) vipFragment5.getViewModel().vipStateAlias.getValue()).signing) {
                    return;
                }
                MainViewModel viewModel2 = vipFragment5.getViewModel();
                viewModel2.subscribeVip();
                return;
        }
    }
}
