/*
 * End-to-end Robolectric tests of MainActivity's pages, one test per job, reaching from the
 * launcher screen to the server and back. Each test builds a signed-in DashboardHarness and drives
 * the screen through its HomeScreenBinding. It then checks the view model's state, the adapters,
 * toasts and dialogs, and the server's own records where money or equipment changed. Set-up
 * outside the page under test, such as funding, purchases, chat and payment callbacks, goes
 * through the harness's HTTP and WebSocket helpers rather than the UI. The static helpers b(),
 * confirm() and indexOf() are also imported by MainScreenRulesTest.
 */
package com.ixtabex.carpet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import app.binding.HomeScreenBinding;
import app.binding.ProgressBarBindingBase;
import app.dialog.DailyCheckinDialog;
import app.dialog.FloatingConfirmDialog;
import app.dialog.FullscreenDialogFragment;
import app.dialog.PaymentDialog;
import app.dialog.PurchaseConfirmDialog;
import app.dialog.UserDialog;
import app.repository.DressAsset;
import app.repository.PersonalityDimension;
import app.repository.ShopProduct;
import app.repository.ShopTab;
import app.repository.VipStatus;
import com.ixtabex.carpet.service.FloatingWindowService;
import com.yimengai.bulu.R;
import testsupport.AppTestRunner;

/** One test a job of MainActivity's pages, from the launcher screen to the stand-in server and back. */
@RunWith(AppTestRunner.class)
public class MainScreenTest {

    /**
     * Every page view the tests touch is reached through this cast of the activity's binding.
     */
    static HomeScreenBinding b(DashboardHarness h) {
        return (HomeScreenBinding) h.activity.requireBinding();
    }

    /**
     * Clicks the confirm button directly rather than with touch events; a null dialog fails here
     * with a NullPointerException, so callers that want a clearer message assert it first.
     */
    static void confirm(DashboardHarness h, FullscreenDialogFragment dialog) {
        // a person taps once the dialog has settled (its deferred layout runs end at 240 ms)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        dialog.dialogBinding.confirmButton.performClick();
        DashboardHarness.idle();
    }

    /**
     * Linear search by id over a list of ShopProduct or DressAsset items; any other element type
     * fails the cast to DressAsset. An absent id fails the test, and the message lists the items.
     */
    static int indexOf(List<?> items, String id) {
        for (int i = 0; i < items.size(); i++) {
            Object it = items.get(i);
            String itemId = it instanceof ShopProduct ? ((ShopProduct) it).id : ((DressAsset) it).id;
            if (itemId.equals(id)) return i;
        }
        throw new AssertionError(id + " not listed in " + items);
    }

    @Test(timeout = 60000)
    public void dressPageEquipsAndTakesOffAnOwnedSkin() throws Exception {
        DashboardHarness h = DashboardHarness.start();
        // pack_300 paid with 3000 cents funds the account, so the purchase posted next at the
        // server can go through.
        h.fund("pack_300", 3000);
        // Bought at the server with a fixed request_id; its reply is not read, and the owned state
        // awaited below shows the effect.
        h.post("v1/shop/purchase", "{\"product_id\":\"dress_pig\",\"request_id\":\"r1\"}");
        b(h).navDress.performClick();
        // Reloads the dress state so the purchase made outside the app shows up in the list.
        h.vm.loadDressState();
        h.waitFor("owned pig", () -> h.vm.dressState.getValue().assets.stream().anyMatch(a -> ((DressAsset) a).id.equals("dress_pig") && ((DressAsset) a).owned));
        // Clicking the row only selects the asset; the action button then toggles equipping, first
        // putting it on and then taking it off.
        h.clickRow(b(h).dressAssetList, indexOf((List<?>) h.activity.dressAdapter.items, "dress_pig"));
        assertEquals("dress_pig", h.vm.dressState.getValue().selectedAssetId);
        b(h).dressActionButton.performClick();
        h.waitForToast(R.string.app_dress_save_success);
        h.waitFor("equipped", () -> h.vm.dressState.getValue().findSelectedAsset().equipped);
        b(h).dressActionButton.performClick();
        h.waitFor("taken off", () -> !h.vm.dressState.getValue().findSelectedAsset().equipped);
        // After the second press the server's equipped list must be empty.
        assertTrue(h.get("v1/dress/equipped").getJSONObject("data").getJSONArray("asset_ids").length() == 0);
    }

    /**
     * The qualifiers give a 960 by 540 dp landscape screen at mdpi, where the stat rows are
     * measured.
     */
    @Test(timeout = 60000)
    @Config(qualifiers = "+w960dp-h540dp-land-mdpi")
    public void personalityTabLoadsTheProfileAndAnalyzeSettlesIt() throws Exception {
        DashboardHarness h = DashboardHarness.startOnboarded();
        b(h).navPersonality.performClick();
        // Waits until the title holds this exact text, which comes from the server's profile load.
        h.waitFor("server profile", () -> "性格观察中".equals(b(h).personalityTitle.getText().toString()));
        // Three messages over the chat socket, with a reply awaited for each, give the analysis
        // something to work on.
        h.chat("你今天开心吗？", "明天我要去上班，计划好了！", "我喜欢和你聊天，哈哈");
        h.waitFor("profile loaded", () -> !h.vm.personalityState.getValue().loading);
        b(h).personalityAnalyze.performClick();
        h.waitFor("awakened", () -> h.vm.personalityState.getValue().profile.awakened);
        assertEquals(h.vm.personalityState.getValue().profile.mbtiType, b(h).personalityTitle.getText().toString());
        // the shown page lays out its stat rows: each row's pole letters take the leaning side's share of the bar
        ProgressBarBindingBase row = b(h).personalityStatEi;
        // The first dimension's percent is the value the EI stat row shows.
        int percent = ((PersonalityDimension) ((List<?>) h.vm.personalityState.getValue().profile.dimensions).get(0)).percent;
        // The left letter's width must be the larger share of the track, in integer arithmetic:
        // with a 400 px track and percent 30 it is 400 * 70 / 100 = 280 px, and with percent 65 it
        // is 400 * 65 / 100 = 260 px.
        h.waitFor("stat rows sized", () -> row.barTrack.getWidth() > 0
                && row.leftLetter.getWidth() == row.barTrack.getWidth() * Math.max(percent, 100 - percent) / 100);
    }

    @Test(timeout = 60000)
    @Config(qualifiers = "+w960dp-h540dp-land-mdpi")
    public void navRailShowsItsLabelledItemsAndEachOpensItsPage() throws Exception {
        DashboardHarness h = DashboardHarness.startOnboarded();
        HomeScreenBinding v = b(h);
        // The model's surface has to be showing with a real size before the rail items are
        // checked.
        assertTrue("the pet's surface shows", v.live2dSurface.isShown() && v.live2dSurface.getWidth() > 0 && v.live2dSurface.getHeight() > 0);
        // The nine rail items are each checked for visibility, size, an icon and a label.
        for (ViewGroup item : new ViewGroup[]{v.navChat, v.navPet, v.navHome, v.navDress, v.navPersonality, v.navDiary, v.navShop, v.navMy, v.navClub}) {
            String name = h.activity.getResources().getResourceEntryName(item.getId());
            assertTrue(name + " shows with a size", item.isShown() && item.getWidth() > 0 && item.getHeight() > 0);
            boolean icon = false;
            String label = "";
            // Only direct children are inspected, and the last ImageView and the last sized
            // TextView decide the result, so the icon needs a drawable and a width.
            for (int i = 0; i < item.getChildCount(); i++) {
                View child = item.getChildAt(i);
                if (child instanceof ImageView) icon = ((ImageView) child).getDrawable() != null && child.getWidth() > 0;
                if (child instanceof TextView && child.getWidth() > 0) label = ((TextView) child).getText().toString();
            }
            assertTrue(name + " holds its icon", icon);
            assertTrue(name + " holds its label", label.length() > 0);
        }
        // Each rail item is paired with the page it must show; home comes last, so the loop ends
        // back on the dashboard.
        View[][] pages = {{v.navDress, v.dressPage}, {v.navPersonality, v.personalityPage}, {v.navDiary, v.diaryPage},
                {v.navShop, v.shopPage}, {v.navClub, v.vipPage}, {v.navHome, v.dashboard}};
        for (View[] page : pages) {
            // tap() sends real touch events through the window, so an item that is covered or off
            // its place would not receive them.
            h.tap(page[0]);
            String name = h.activity.getResources().getResourceEntryName(page[0].getId());
            h.waitFor(name + " shows its page", () -> page[1].isShown() && page[1].getWidth() > 0 && page[1].getHeight() > 0);
        }
    }

    @Test(timeout = 60000)
    public void diaryTabShowsTheBookOfTheDaysSinceSignUp() throws Exception {
        DashboardHarness h = DashboardHarness.start();
        b(h).navDiary.performClick();
        // A user who signed up today has one spread, so the indicator reads 1 / 1 and Next leaves
        // spreadIndex at 0.
        h.waitFor("entries", () -> !h.vm.diaryState.getValue().entries.isEmpty());
        h.waitFor("indicator", () -> "1 / 1".equals(b(h).diaryPageIndicator.getText().toString()));
        assertTrue(b(h).diaryLeftBody.getText().length() > 0);
        b(h).diaryNext.performClick();
        assertEquals(0, h.vm.diaryState.getValue().spreadIndex);
    }

    @Test(timeout = 60000)
    public void shopBuysAProductWithDiamondsAfterTheConfirm() throws Exception {
        DashboardHarness h = DashboardHarness.start();
        h.fund("pack_300", 3000);
        b(h).navShop.performClick();
        // Funding pack_300 with 3000 cents leaves 330 diamonds once the shop state has refreshed.
        h.waitFor("balance", () -> h.vm.shopState.getValue().diamondBalance == 330);
        h.clickRow(b(h).shopProductList, indexOf(h.activity.shopProductAdapter.products, "dress_panda"));
        PurchaseConfirmDialog dialog = h.dialog(PurchaseConfirmDialog.class);
        assertNotNull("the purchase asks for a confirm", dialog);
        confirm(h, dialog);
        h.waitForToast(R.string.app_shop_purchase_success);
        // The panda skin takes 330 - 210 = 120 diamonds.
        h.waitFor("balance after", () -> h.vm.shopState.getValue().diamondBalance == 210);
        h.waitFor("owned", () -> h.activity.shopProductAdapter.products.stream().anyMatch(p -> ((ShopProduct) p).id.equals("dress_panda") && ((ShopProduct) p).owned));
    }

    /** Jobs 14 and 18: the energy packs are listed on the dress tab beside the items of any category. */
    @Test(timeout = 60000)
    public void dressTabListsTheEnergyPacksForDiamonds() throws Exception {
        DashboardHarness h = DashboardHarness.start();
        b(h).navShop.performClick();
        // Switches the list to the clothes category; the energy packs must still be listed there.
        b(h).shopCategoryClothes.performClick();
        h.waitFor("clothes", () -> h.activity.shopProductAdapter.products.stream().anyMatch(p -> ((ShopProduct) p).id.equals("scarf_red")));
        h.clickRow(b(h).shopProductList, indexOf(h.activity.shopProductAdapter.products, "energy_pack_small"));
        assertNotNull("the pack asks for a confirm", h.dialog(PurchaseConfirmDialog.class));
        // indexOf throws if the large pack is missing, so this line is itself the assertion.
        indexOf(h.activity.shopProductAdapter.products, "energy_pack_large");
    }

    @Test(timeout = 60000)
    public void rechargePackShowsTheQrOrderAndCreditsItOncePaid() throws Exception {
        DashboardHarness h = DashboardHarness.start();
        b(h).navShop.performClick();
        b(h).shopTabDiamond.performClick();
        // The tab change shows in the state at once, while the pack list loads afterwards.
        assertEquals(ShopTab.DIAMOND, h.vm.shopState.getValue().selectedTab);
        h.waitFor("packs", () -> h.activity.rechargeAdapter.packs.size() == 3);
        // row 0 is the daily reward, row 1 the first pack (60 diamonds)
        h.clickRow(b(h).shopRechargeList, 1);
        h.waitFor("payment dialog", () -> h.dialog(PaymentDialog.class) != null);
        PaymentDialog payment = h.dialog(PaymentDialog.class);
        // The QR code's URL embeds the order id.
        assertTrue(payment.order.codeUrl.contains(payment.order.orderId));
        // 3.5 s of real time pass with the dialog open, and the balance must still be 0 before any
        // callback is posted.
        Thread.sleep(3500);
        DashboardHarness.idle();
        assertEquals("unpaid until the callback", 0, h.vm.shopState.getValue().diamondBalance);
        h.pay("v1/shop/recharge/callback", payment.order.orderId, payment.order.amountCents);
        h.waitForToast(R.string.app_shop_recharge_success);
        // A new user's balance goes from 0 to exactly 60.
        h.waitFor("credited", () -> h.vm.shopState.getValue().diamondBalance == 60);
    }

    @Test(timeout = 60000)
    public void dailyFreeDiamondsAreClaimedFromTheRechargeList() throws Exception {
        DashboardHarness h = DashboardHarness.start();
        b(h).navShop.performClick();
        b(h).shopTabDiamond.performClick();
        h.waitFor("reward row", () -> h.activity.rechargeAdapter.dailyReward.claimable);
        // a claim is skipped while the shop is loading, as a person would wait for the list
        h.waitFor("shop loaded", () -> !h.vm.shopState.getValue().loading);
        h.clickRow(b(h).shopRechargeList, 0);
        h.waitFor("claimed", () -> h.vm.shopState.getValue().diamondBalance > 0);
        int got = h.vm.shopState.getValue().diamondBalance;
        // The claimed amount is accepted anywhere from 5 to 20 diamonds, and the toast is
        // formatted with the amount received.
        assertTrue(got >= 5 && got <= 20);
        h.waitForToast(R.string.app_shop_daily_diamond_success, got);
        assertTrue(!h.vm.shopState.getValue().dailyDiamondReward.claimable);
    }

    @Test(timeout = 60000)
    public void clubSubscribesThePlanAndListsTheOrder() throws Exception {
        DashboardHarness h = DashboardHarness.start();
        b(h).navClub.performClick();
        h.clubLoaded();
        b(h).vipPlanYear.performClick();
        assertEquals("vip_year", h.vm.vipState.getValue().selectedPlanId);
        b(h).vipAction.performClick();
        h.waitFor("payment dialog", () -> h.dialog(PaymentDialog.class) != null);
        PaymentDialog payment = h.dialog(PaymentDialog.class);
        // Pays exactly the amount of the dialog's order, which the server must accept.
        h.pay("v1/vip/subscribe/callback", payment.order.orderId, payment.order.amountCents);
        h.waitForToast(R.string.app_vip_subscribe_success);
        h.waitFor("vip", () -> h.vm.vipState.getValue().status != null && h.vm.vipState.getValue().status.vip);
        // A fresh user has exactly one order after this subscription.
        h.waitFor("orders", () -> h.vm.vipState.getValue().orders.size() == 1);
    }

    @Test(timeout = 60000)
    public void clubSignsAutoRenewAndCancelsItFromTheSwitch() throws Exception {
        DashboardHarness h = DashboardHarness.start();
        b(h).navClub.performClick();
        h.clubLoaded();
        // Tapping the whole row turns auto-renew on in the state, so the action button opens a
        // sign order instead of a one-off payment.
        b(h).vipAutoRenewRow.performClick();
        assertTrue(h.vm.vipState.getValue().autoRenewChecked);
        b(h).vipAction.performClick();
        h.waitFor("sign dialog", () -> h.dialog(PaymentDialog.class) != null);
        PaymentDialog sign = h.dialog(PaymentDialog.class);
        // a sign carries no amount; the signing pays the selected plan's price
        int price = ((List<?>) h.vm.vipState.getValue().plans).stream().map(p -> (app.repository.VipPlan) p)
                .filter(p -> p.id.equals(h.vm.vipState.getValue().selectedPlanId)).findFirst().get().priceCents;
        assertEquals(app.repository.OrderType.VIP_AUTO_RENEW_SIGN, sign.order.scene);
        h.pay("v1/vip/subscribe/callback", sign.order.orderId, price);
        h.waitFor("renewing", () -> {
            VipStatus s = h.vm.vipState.getValue().status;
            return s != null && s.vip && s.autoRenew.enabled;
        });
        // the tap turns the switch off
        b(h).vipAutoRenewSwitch.setChecked(true);
        b(h).vipAutoRenewSwitch.performClick();
        DashboardHarness.idle();
        // With an active subscription the switch asks before cancelling, unlike
        // autoRenewSwitchWithoutSubscriptionSnapsBackWithoutAsking in MainScreenRulesTest.
        FloatingConfirmDialog cancel = h.dialog(FloatingConfirmDialog.class);
        assertNotNull("cancel asks first", cancel);
        confirm(h, cancel);
        h.waitForToast(R.string.app_vip_auto_renew_cancel_success);
        // The server's own auto_renew status confirms the cancellation.
        assertEquals("canceled", h.get("v1/vip/status").getJSONObject("data").getJSONObject("auto_renew").getString("status"));
    }

    @Test(timeout = 60000)
    public void checkinEntryShowsTheBoardAndClaimsToday() throws Exception {
        DashboardHarness h = DashboardHarness.start();
        b(h).dailyCheckinSidebarEntry.performClick();
        h.waitFor("board", () -> h.dialog(DailyCheckinDialog.class) != null);
        // Invokes the dialog's callback directly instead of tapping its views; a new user's first
        // check-in must bring the balance to 10.
        h.dialog(DailyCheckinDialog.class).callback.invoke();
        h.waitForToast(R.string.app_daily_checkin_success);
        h.waitFor("claimed", () -> h.vm.dailyCheckinState.getValue().snapshot.todayClaimed);
        assertEquals(10, h.vm.shopState.getValue().diamondBalance);
    }

    @Test(timeout = 60000)
    public void floatingButtonStartsTheOverlayServiceAfterTheConfirm() throws Exception {
        DashboardHarness h = DashboardHarness.start();
        // Overlay drawing and notifications are both allowed, so the confirm must finish the
        // activity and start FloatingWindowService.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        b(h).btnFloat.performClick();
        confirm(h, h.dialog(FloatingConfirmDialog.class));
        h.waitFor("finished", () -> h.activity.isFinishing());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FloatingWindowService.class.getName(), started.getComponent().getClassName());
    }

    @Test(timeout = 60000)
    public void settingsButtonOpensSettings() throws Exception {
        DashboardHarness h = DashboardHarness.start();
        b(h).buttonSettings.performClick();
        // The shadow records the started intent on click without launching the settings activity.
        Intent next = shadowOf(h.activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test(timeout = 60000)
    public void userCentreShowsTheSignedInUser() throws Exception {
        DashboardHarness h = DashboardHarness.start();
        b(h).navMore.performClick();
        h.waitFor("user dialog", () -> h.dialog(UserDialog.class) != null);
    }

    @Test(timeout = 60000)
    public void exitButtonLeavesAfterTheExitMotion() throws Exception {
        DashboardHarness h = DashboardHarness.start();
        b(h).buttonExit.performClick();
        // The click installs a motion listener on the model controller, and the activity does not
        // finish until that listener fires.
        h.waitFor("exit motion", () -> h.activity.modelController.motionListener != null);
        assertTrue("the page is put away while the bear leaves", !h.activity.pageEnabledState.getValue());
        // the Live2D model reports the end of its exit motion (no GL renders under the test host)
        h.activity.modelController.motionListener.invoke();
        h.waitFor("finished", () -> h.activity.isFinishing());
    }
}
