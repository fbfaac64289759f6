package home;

import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleOwnerKt;

import app.binding.HomeScreenBinding;
import app.dialog.FloatingConfirmDialog;
import app.main.MainStartupLambda;
import app.main.MainViewModel;
import app.repository.VipUiState;
import app.ui.UnityInitAction;

import com.ixtabex.carpet.ui.MainActivity;

import kotlinx.coroutines.BuildersKt;

/**
 * Clicks of MainActivity's club page and dashboard items; kind picks the control: 0 the year
 * plan, 1 the auto-renew row, 2 the auto-renew switch, 3 the subscribe button, 4 the floating-mode
 * item and 5 the user-center item.
 */
public final class SecondaryClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public SecondaryClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MainViewModel viewModel = this.activity.getViewModel();
        VipUiState vipState = viewModel.getVipState().getValue();
        switch (this.kind) {
            case 0:
                viewModel.setVipProductId("vip_year");
                return;
            case 1:
                // The auto-renew choice is fixed while a subscription exists.
                if (vipState.hasVipSubscription()) {
                    return;
                }
                viewModel.setVipAutoRenewChecked(!vipState.autoRenewChecked);
                return;
            case 2: {
                CompoundButton autoRenewSwitch = ((HomeScreenBinding) this.activity.requireBinding()).vipAutoRenewSwitch;
                // While a VIP request runs, the switch is put back to the subscription state.
                if (vipState.canceling || vipState.processing || vipState.signing) {
                    autoRenewSwitch.setChecked(vipState.hasVipSubscription());
                    return;
                }
                // Turning the switch off during a subscription asks for confirmation first; the
                // dialog's confirm cancels the auto-renewal.
                if (vipState.hasVipSubscription() && !autoRenewSwitch.isChecked()) {
                    autoRenewSwitch.setChecked(true);
                    if (this.activity.getSupportFragmentManager().findFragmentByTag("vip_auto_renew_cancel_confirm") == null) {
                        new FloatingConfirmDialog(1, new UnityInitAction(0, viewModel, MainViewModel.class, "cancelVipAutoRenew", "cancelVipAutoRenew()V", 0, 0, 1))
                                .show(this.activity.getSupportFragmentManager(), "vip_auto_renew_cancel_confirm");
                    }
                    return;
                }
                autoRenewSwitch.setChecked(vipState.hasVipSubscription());
                viewModel.setVipAutoRenewChecked(autoRenewSwitch.isChecked());
                return;
            }
            case 3:
                // A running subscribe or sign request is not started twice.
                if (vipState.processing || vipState.signing) {
                    return;
                }
                viewModel.subscribeVip();
                return;
            case 4:
                this.activity.showNoticeDialog();
                return;
            default:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        kotlinx.coroutines.CoroutineStart.DEFAULT, new MainStartupLambda(this.activity, null, 11));
                return;
        }
    }
}
