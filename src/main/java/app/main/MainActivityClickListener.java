/*
 * Handles clicks on the home screen's VIP, notice and startup controls, with the integer passed at
 * construction choosing the branch in onClick. Branches 1 to 3 read the latest VipUiState from the
 * view model. They skip or revert a click while a subscribe, signing or cancellation is running,
 * so one tap cannot start a second operation on top of another. Any action outside 0 to 4 launches
 * MainStartupLambda selector 11 on the activity's lifecycle scope.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.CompoundButton;

import com.ixtabex.carpet.ui.MainActivity;

import app.binding.HomeScreenBinding;
import app.dialog.FloatingConfirmDialog;
import app.repository.VipUiState;
import app.ui.UnityInitAction;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                // Only records the chosen yearly product id; nothing is bought in this branch.
                mainActivity.getViewModel().setVipProductId("vip_year");
                break;
            }
            case 1: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                if (!((VipUiState) mainActivity.getViewModel().vipStateAlias.getValue()).hasVipSubscription()) {
                    // Ignored once subscribed; otherwise passes the inverse of autoRenewChecked,
                    // e.g. autoRenewChecked true gives setVipBusy(false).
                    mainActivity.getViewModel().setVipBusy(!((VipUiState) mainActivity.getViewModel().vipStateAlias.getValue()).autoRenewChecked);
                }
                break;
            }
            case 2: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                VipUiState vipUiState = (VipUiState) mainActivity.getViewModel().vipStateAlias.getValue();
                CompoundButton vipAutoRenewSwitch = ((HomeScreenBinding) mainActivity.requireBinding()).vipAutoRenewSwitch;
                Intrinsics.checkNotNullExpressionValue(vipAutoRenewSwitch, "vipAutoRenewSwitch");
                // A CompoundButton toggles itself before its click listener runs, so isChecked is
                // already the user's new choice; while an operation is running the switch snaps
                // back to the subscription state.
                if (vipUiState.canceling || vipUiState.processing || vipUiState.signing) {
                    vipAutoRenewSwitch.setChecked(vipUiState.hasVipSubscription());
                } else if (!vipUiState.hasVipSubscription() || vipAutoRenewSwitch.isChecked()) {
                    vipAutoRenewSwitch.setChecked(vipUiState.hasVipSubscription());
                } else {
                    // Keep the switch on until the user confirms the cancellation
                    vipAutoRenewSwitch.setChecked(true);
                    // The tag lookup keeps rapid taps from stacking a second confirmation dialog.
                    if (mainActivity.getSupportFragmentManager().findFragmentByTag("vip_auto_renew_cancel_confirm") == null) {
                        // Nothing is cancelled here; cancelVipAutoRenew on the view model runs
                        // only through the dialog's action.
                        new FloatingConfirmDialog(1, new UnityInitAction(0, mainActivity.getViewModel(), MainViewModel.class, "cancelVipAutoRenew", "cancelVipAutoRenew()V", 0, 0, 4)).show(mainActivity.getSupportFragmentManager(), "vip_auto_renew_cancel_confirm");
                    }
                }
                break;
            }
            case 3: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                // Refuses to subscribe while processing or signing, so a double tap does not issue
                // two subscribeVip calls.
                if (!((VipUiState) mainActivity.getViewModel().vipStateAlias.getValue()).processing && !((VipUiState) mainActivity.getViewModel().vipStateAlias.getValue()).signing) {
                    MainViewModel viewModel = mainActivity.getViewModel();
                    viewModel.subscribeVip();
                }
                break;
            }
            case 4: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                mainActivity.showNoticeDialog();
                break;
            }
            default: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainStartupLambda(mainActivity, null, 11));
                break;
            }
        }
    }
}
