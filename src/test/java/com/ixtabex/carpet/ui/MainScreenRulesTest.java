/*
 * Robolectric tests of how MainActivity refuses or recovers: too few diamonds, an expired payment
 * order, a missing overlay permission, a signed-out user centre, finished onboarding and an
 * auto-renew switch with nothing to cancel. Most start a new signed-in user through
 * DashboardHarness; the onboarding case uses the pet helper instead. They reuse MainScreenTest's
 * b(), confirm() and indexOf(), and drive the screen through its binding. Each then checks the
 * view model state, toasts, dialogs, started services or, in one case, the server's reply to a
 * late payment callback.
 */
package com.ixtabex.carpet.ui;

import static com.ixtabex.carpet.ui.MainScreenTest.b;
import static com.ixtabex.carpet.ui.MainScreenTest.confirm;
import static com.ixtabex.carpet.ui.MainScreenTest.indexOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import app.binding.HomeScreenBinding;
import app.carpet.UserSessionStore;
import app.dialog.FloatingConfirmDialog;
import app.dialog.LoginDialogFragment;
import app.dialog.PaymentDialog;
import app.repository.PetTestSupport;
import app.repository.ShopProduct;
import com.yimengai.bulu.R;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import testsupport.AppTestRunner;
import testsupport.ServerListener;

/** The rules and error paths MainActivity's jobs rest on. */
@RunWith(AppTestRunner.class)
public class MainScreenRulesTest {

    @Test(timeout = 60000)
    public void purchaseWithTooFewDiamondsIsRefusedAndChargesNothing() throws Exception {
        // A new user's balance is 0, so buying the panda skin must end in the insufficient-balance
        // toast, with the balance still 0 and no product marked owned.
        DashboardHarness h = DashboardHarness.start();
        b(h).navShop.performClick();
        h.waitFor("products", () -> !h.activity.shopProductAdapter.products.isEmpty());
        h.clickRow(b(h).shopProductList, indexOf(h.activity.shopProductAdapter.products, "dress_panda"));
        confirm(h, h.dialog(app.dialog.PurchaseConfirmDialog.class));
        h.waitForToast(R.string.app_shop_balance_insufficient);
        assertEquals(0, h.vm.shopState.getValue().diamondBalance);
        assertFalse(h.activity.shopProductAdapter.products.stream().anyMatch(p -> ((ShopProduct) p).owned));
    }

    @Test(timeout = 60000)
    public void unpaidOrderExpiresAndIsNoLongerPayable() throws Exception {
        DashboardHarness h = DashboardHarness.start();
        b(h).navShop.performClick();
        b(h).shopTabDiamond.performClick();
        h.waitFor("packs", () -> h.activity.rechargeAdapter.packs.size() == 3);
        // Row 1 is the first pack, since row 0 holds the daily reward.
        h.clickRow(b(h).shopRechargeList, 1);
        h.waitFor("payment dialog", () -> h.dialog(PaymentDialog.class) != null);
        PaymentDialog payment = h.dialog(PaymentDialog.class);
        // Sixteen minutes of server time are skipped so the open order passes its payment window
        // without waiting; the finally block winds the clock back so later tests see normal time.
        long past = 16 * 60_000L;
        ServerListener.server().advanceTime(past);
        try {
            // The dialog's countdown text must switch to the expired string, and the QR image must
            // turn invisible while keeping its space.
            h.waitFor("expired", () -> h.activity.getString(R.string.app_payment_countdown_expired)
                    .equals(String.valueOf(payment.views.content.getText())));
            assertEquals(View.INVISIBLE, payment.views.qrImage.getVisibility());
            // A callback for the expired order, carrying the order's own amount, must come back
            // with server code 40005.
            JSONObject late = h.post("v1/shop/recharge/callback", "{\"order_id\":\"" + payment.order.orderId
                    + "\",\"paid_amount_cents\":" + payment.order.amountCents + "}");
            assertEquals(40005, late.getInt("code"));
        } finally {
            ServerListener.server().advanceTime(-past);
        }
        // Checked after the clock is wound back: the refused callback credited nothing.
        assertEquals(0, h.vm.shopState.getValue().diamondBalance);
    }

    @Test(timeout = 60000)
    public void floatingModeWithoutOverlayPermissionStaysOnTheScreen() throws Exception {
        DashboardHarness h = DashboardHarness.start();
        // Overlay drawing is refused while notifications are granted, so the overlay check is what
        // has to stop floating mode.
        ShadowSettings.setCanDrawOverlays(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        b(h).btnFloat.performClick();
        confirm(h, h.dialog(FloatingConfirmDialog.class));
        h.waitForToast(R.string.app_main_floating_mode_failed);
        assertFalse(h.activity.isFinishing());
        // No service started and the activity is not finishing, unlike the permitted case in
        // MainScreenTest where the same path finishes it.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test(timeout = 60000)
    public void userCentreWhenSignedOutOffersTheLogin() throws Exception {
        DashboardHarness h = DashboardHarness.start();
        // Ends the session that start() created, so the user-centre button meets a signed-out
        // user.
        BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> UserSessionStore.INSTANCE.clearSession(h.activity, c));
        b(h).navMore.performClick();
        h.waitFor("login dialog", () -> h.dialog(LoginDialogFragment.class) != null);
    }

    @Test(timeout = 60000)
    public void guidanceStaysHiddenOnceOnboardingIsComplete() throws Exception {
        // the pet has entered, so the start's onboarding check has run
        MainActivity activity = PetTestSupport.INSTANCE.startMain(false);
        HomeScreenBinding v = (HomeScreenBinding) activity.requireBinding();
        // GONE rather than INVISIBLE, so the guidance views take no space in the layout.
        assertEquals(View.GONE, v.openmenuGuidance.getVisibility());
        assertEquals(View.GONE, v.floatingModeGuidance.getVisibility());
        assertEquals(View.VISIBLE, v.mainNav.getVisibility());
    }

    @Test(timeout = 60000)
    public void autoRenewSwitchWithoutSubscriptionSnapsBackWithoutAsking() throws Exception {
        DashboardHarness h = DashboardHarness.start();
        b(h).navClub.performClick();
        h.clubLoaded();
        // the tap turns the switch on
        b(h).vipAutoRenewSwitch.setChecked(false);
        b(h).vipAutoRenewSwitch.performClick();
        DashboardHarness.idle();
        assertFalse(b(h).vipAutoRenewSwitch.isChecked());
        assertNull(h.dialog(FloatingConfirmDialog.class));
    }
}
