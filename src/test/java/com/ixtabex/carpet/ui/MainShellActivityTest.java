/*
 * Robolectric tests of MainShellActivity: its sidebar navigation, its inline login gate, the pages
 * in its nav host and the floating-mode start. Each test opens the shell with open(), which keeps
 * the controller so that close() can log the user out and destroy the activity, and pause() stops
 * frames from running except as the main looper is idled. await() polls a condition for up to 5 s
 * while idling the looper. signIn() completes the inline SMS login against the server that
 * ServerListener.server() returns, so most tests wait for the logged-out overlay, sign in, then
 * navigate and inspect pages found through page(). post() and openSignedInAfterPaying() create
 * orders and payment callbacks at the server for pages that show paid state.
 */
package com.ixtabex.carpet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import app.binding.LoginDialogBinding;
import app.sidebar.SidebarViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.ixtabex.carpet.service.FloatingWindowService;
import com.ixtabex.carpet.ui.sidebar.SidebarFragment;
import com.yimengai.bulu.R;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import testsupport.AppTestRunner;
import testsupport.ServerListener;

@RunWith(AppTestRunner.class)
public class MainShellActivityTest {
    /**
     * Set by open() and read by close(); a second open() in one test replaces it, so close()
     * handles the last activity opened.
     */
    private ActivityController<MainShellActivity> controller;

    @Before
    public void pause() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void close() {
        if (controller != null) {
            idle();
            // The session store outlives the test's application: leave the next test logged out.
            logOut(controller.get());
            controller.pause().stop().destroy();
            idle();
        }
    }

    /** Clears the local session as a logout does, off the main thread. */
    static void logOut(MainShellActivity a) {
        app.repository.AccountRepository repo = a.getMainViewModel().accountRepo;
        // The clear runs on its own thread while the test thread keeps idling the main looper in
        // await(), so any step that needs the main thread can still run.
        Thread out = new Thread(() -> {
            try {
                kotlinx.coroutines.BuildersKt.runBlocking(
                        kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, cont) -> repo.clearLocalSession(cont));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        out.start();
        await("logout", () -> !out.isAlive());
    }

    static NavController nav(MainShellActivity a) {
        // The shell's pages live in the NavHostFragment with id navHost.
        return ((NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.navHost)).getNavController();
    }

    @SuppressWarnings("unchecked")
    static Class<Fragment> loadPage(String name) {
        try {
            return (Class<Fragment>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(MainShellActivity a, Class<T> type) {
        // The navigator's commit is still pending after idling the main looper here: run it.
        ((NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.navHost)).getChildFragmentManager().executePendingTransactions();
        for (Fragment f : ((NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.navHost)).getChildFragmentManager().getFragments()) {
            // Only a fragment of the type whose view exists counts, so a page still being created
            // or already torn down is skipped.
            if (type.isInstance(f) && f.getView() != null) return (T) f;
        }
        throw new AssertionError("no page " + type.getSimpleName() + " in " + ((NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.navHost)).getChildFragmentManager().getFragments() + " at " + nav(a).getCurrentDestination());
    }

    static void idle() {
        // Unlike DashboardHarness.idle(), this runs only what is due now and does not move the
        // clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for up to 5 s of real time, idling the looper before each check and sleeping 20 ms
     * between checks; an interrupt becomes a RuntimeException.
     */
    static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    MainShellActivity open(Intent intent) {
        // setup() creates, starts, resumes and shows the activity with the given intent; the
        // controller is kept for close().
        controller = Robolectric.buildActivity(MainShellActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    /** Types a fresh phone number and the code the server sent, and submits the inline login. */
    static String signIn(MainShellActivity a) {
        // The number is 137 followed by nanoTime mod 100,000,000, padded to eight digits, so a
        // remainder of 42 gives 13700000042 and each call most likely signs in a new user.
        String phone = "137" + String.format("%08d", System.nanoTime() % 100_000_000L);
        LoginDialogBinding b = a.loginDialogBinding;
        // The agreement is ticked first, since loginGateRefusesABadNumberAndAMissingAgreement
        // shows that a submit without it is refused.
        b.agreementCheck.setChecked(true);
        b.cellphoneInput.setText(phone);
        b.retrieveText.performClick();
        // The code is requested through the app's button; the server records the code it sent for
        // the phone, and the test types that code in.
        await("sms code", () -> ServerListener.server().lastCode(phone) != null);
        b.codeInput.setText(ServerListener.server().lastCode(phone));
        b.submitButton.performClick();
        // Returns once the activity's loggedIn flag is set.
        await("login", () -> a.loggedIn);
        return phone;
    }

    @Test(timeout = 60000)
    public void opensFromTheFloatingServiceOnChatWithTheLoginGate() {
        Application app = RuntimeEnvironment.getApplication();
        // The extra asks the service to stop and open the activity; the shadow application records
        // that start intent, and the test then opens the shell with it.
        Intent stop = new Intent(app, FloatingWindowService.class)
                .putExtra("com.ixtabex.carpet.STOP_FLOATING_WINDOW_SERVICE_AND_OPEN_ACTIVITY", true);
        Robolectric.buildService(FloatingWindowService.class, stop).create().startCommand(0, 1);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainShellActivity.class.getName(), next.getComponent().getClassName());
        MainShellActivity a = open(next);
        // Opened this way the shell lands on the chat page, with the login overlay up while no one
        // is signed in.
        assertEquals(R.id.chat_fragment, nav(a).getCurrentDestination().getId());
        await("logged-out state", () -> a.getOverlayView().getVisibility() == View.VISIBLE);
        assertFalse(a.loggedIn);
    }

    @Test(timeout = 60000)
    public void sidebarReachesEachDestination() {
        MainShellActivity a = open(new Intent());
        SidebarFragment sidebar = (SidebarFragment) a.getSupportFragmentManager().findFragmentById(R.id.sidebarContainer);
        // Scoping the provider to the sidebar fragment yields the sidebar's own view model
        // instance.
        SidebarViewModel sidebarModel = new ViewModelProvider(sidebar).get(SidebarViewModel.class);
        // Each sidebar item is paired with the destination it must reach; chat comes last, so the
        // back-stack check after the loop starts from chat.
        int[][] pairs = {
            {R.id.item_profile, R.id.personality_fragment}, {R.id.item_diary, R.id.diary_fragment},
            {R.id.item_shop, R.id.shop_fragment}, {R.id.item_me, R.id.my_profile_fragment},
            {R.id.item_club, R.id.vip_fragment}, {R.id.item_home, R.id.home_fragment},
            {R.id.item_chat, R.id.chat_fragment},
        };
        for (int[] p : pairs) {
            a.findViewById(p[0]).performClick();
            idle();
            // The nav controller's destination, the activity's currentFragmentId, the sidebar's
            // selected item and a live page of the destination's class must all agree.
            assertEquals(p[1], nav(a).getCurrentDestination().getId());
            assertEquals(p[1], (int) a.currentFragmentId);
            assertEquals(p[0], (int) (Integer) sidebarModel.selectedItem.getValue());
            String pageClass = ((androidx.navigation.fragment.FragmentNavigator.Destination) nav(a).getCurrentDestination()).getClassName();
            assertNotNull(page(a, loadPage(pageClass)));
        }
        // Page switches do not pile up: back from chat leaves the shell's graph.
        assertEquals(1, nav(a).getCurrentBackStack().getValue().size() - 1);
        a.findViewById(R.id.item_pet).performClick();
        idle();
    }

    @Test(timeout = 60000)
    public void sidebarShowsTheCheckinEntryThatOpensTheBoard() {
        MainShellActivity a = open(new Intent());
        await("logged-out state", () -> a.getOverlayView().getVisibility() == View.VISIBLE);
        signIn(a);
        // a frame lays the sidebar out
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        android.widget.TextView entry = a.findViewById(R.id.daily_checkin_sidebar_entry);
        assertEquals(View.VISIBLE, entry.getVisibility());
        assertTrue(entry.getWidth() > 0 && entry.getHeight() > 0);
        assertEquals(a.getString(R.string.app_daily_checkin_entry), entry.getText().toString());
        entry.performClick();
        await("check-in board", () -> {
            // Pending commits are run each round so that the dialog's show() appears among the
            // activity's fragments.
            a.getSupportFragmentManager().executePendingTransactions();
            return a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof app.dialog.DailyCheckinDialog);
        });
    }

    @Test(timeout = 60000)
    public void theEntranceRunsOnTheNextLoginAfterALogoutDuringIt() {
        MainShellActivity a = open(new Intent());
        await("logged-out state", () -> a.getOverlayView().getVisibility() == View.VISIBLE);
        signIn(a);
        // the entrance still waits for the bear's first frame when the session ends
        assertTrue(a.waitingForFrame);
        logOut(a);
        await("logged out", () -> !a.loggedIn);
        // past the code's resend cooldown
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        signIn(a);
        // the next login runs the entrance again: it waits for the bear's first frame, or its timeout
        assertTrue(a.waitingForFrame);
        // Two seconds of looper time let the frame wait reach its timeout, after which the
        // entrance must be marked done.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(a.chatEntranceDone);
    }

    @Test(timeout = 60000)
    public void inlinePhoneLoginClosesTheGate() {
        MainShellActivity a = open(new Intent());
        await("logged-out state", () -> a.getOverlayView().getVisibility() == View.VISIBLE);
        signIn(a);
        await("gate closed", () -> a.getOverlayView().getVisibility() == View.GONE);
        // A completed login leaves the code state empty.
        assertEquals("", a.codeState.getValue());
    }

    /** Job 15 in the shell: a diamond pack tapped on the shop page opens the payment dialog of its order. */
    @Test(timeout = 60000)
    public void shopPageRechargePackOpensThePaymentDialog() {
        MainShellActivity a = open(new Intent());
        await("logged-out state", () -> a.getOverlayView().getVisibility() == View.VISIBLE);
        signIn(a);
        a.findViewById(R.id.item_shop).performClick();
        idle();
        com.ixtabex.carpet.ui.module.ShopFragment shop = page(a, com.ixtabex.carpet.ui.module.ShopFragment.class);
        ((View) shop.binding.tabDiamond).performClick();
        await("packs", () -> shop.rechargeAdapter.packs.size() == 3);
        // Calls the adapter's listener with the first pack directly instead of clicking a row; the
        // dialog that opens must carry a 600-cent order.
        shop.rechargeAdapter.rechargeListener.invoke(shop.rechargeAdapter.packs.get(0));
        // the dialog's commit runs once the main clock moves on
        await("payment dialog", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return a.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof app.dialog.PaymentDialog && ((app.dialog.PaymentDialog) f).order.amountCents == 600);
        });
    }

    @Test(timeout = 60000)
    public void floatingModeNeedsTheOverlayPermission() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        MainShellActivity a = open(new Intent());
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(false);
        // Invokes the floating-mode action through ShellViewProvider with 11. Without the overlay
        // permission nothing starts and the shell stays; with it the shell finishes, sets
        // pendingFlag and starts FloatingWindowService.
        new app.main.ShellViewProvider(a, 11).invoke();
        idle();
        assertFalse(a.isFinishing());
        assertEquals(null, shadowOf(app).getNextStartedService());
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        new app.main.ShellViewProvider(a, 11).invoke();
        idle();
        assertTrue(a.isFinishing());
        assertTrue(a.pendingFlag);
        assertEquals(FloatingWindowService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test(timeout = 60000)
    public void profilePageShowsTheUserAndLogsOut() {
        MainShellActivity a = open(new Intent());
        await("logged-out state", () -> a.getOverlayView().getVisibility() == View.VISIBLE);
        signIn(a);
        a.findViewById(R.id.item_me).performClick();
        idle();
        com.ixtabex.carpet.ui.module.MyProfileFragment profile = page(a, com.ixtabex.carpet.ui.module.MyProfileFragment.class);
        android.widget.TextView days = profile.getView().findViewById(R.id.days_num);
        android.widget.TextView userId = profile.getView().findViewById(R.id.user_id);
        // The ID is drawn from the signed-in user's data; no user gives 000000.
        await("user shown", () -> userId.getText().toString().matches("ID: \\d{6,}") && !"ID: 000000".equals(userId.getText().toString()));
        // A new user shows 0 days and the default user name.
        assertEquals("0", days.getText().toString());
        assertEquals(a.getString(R.string.app_my_default_username), ((android.widget.TextView) profile.getView().findViewById(R.id.user_name)).getText().toString());
        profile.getView().findViewById(R.id.logout_btn).performClick();
        await("logged out", () -> !a.loggedIn && a.getOverlayView().getVisibility() == View.VISIBLE);
    }

    /** A call to the stand-in server as the signed-in user (server-side set-up and payment callbacks). */
    static org.json.JSONObject post(MainShellActivity a, String path, String json) throws Exception {
        // Reads the token from the session store on every call rather than keeping it, blocking
        // until the first value is emitted.
        String token = (String) kotlinx.coroutines.BuildersKt.runBlocking(kotlinx.coroutines.Dispatchers.getIO(),
                (s, c) -> kotlinx.coroutines.flow.FlowKt.first(app.carpet.UserSessionStore.INSTANCE.observeUserToken(a), c));
        okhttp3.Request request = new okhttp3.Request.Builder().url(ServerListener.server().baseUrl() + path).header("Authorization", token)
                .post(okhttp3.RequestBody.create(json, okhttp3.MediaType.get("application/json"))).build();
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return new org.json.JSONObject(r.body().string());
        }
    }

    /** Opens the shell, signs a new user in at its gate, then orders at the server and posts the payment callback. */
    MainShellActivity openSignedInAfterPaying(String orders, String body, String callback, int cents) throws Exception {
        MainShellActivity a = open(new Intent());
        await("logged-out state", () -> a.getOverlayView().getVisibility() == View.VISIBLE);
        signIn(a);
        String orderId = post(a, orders, body).getJSONObject("data").getString("order_id");
        // transaction_id is the order id with a t in front; the callback's reply is not checked
        // here, unlike DashboardHarness.pay().
        post(a, callback, "{\"order_id\":\"" + orderId + "\",\"paid_amount_cents\":" + cents + ",\"transaction_id\":\"t" + orderId + "\"}");
        return a;
    }

    @Test(timeout = 60000)
    public void resourcePillShowsTheStoredAccountsDiamondsFromTheStart() throws Exception {
        // pack_300 paid with 3000 cents gives the 330 diamonds that the pill must show after the
        // reopen.
        openSignedInAfterPaying("v1/shop/recharge/orders", "{\"pack_id\":\"pack_300\",\"pay_channel\":\"auto\"}", "v1/shop/recharge/callback", 3000);
        // Destroys the first activity without logging out, so the stored session carries into the
        // next open(); close() later logs out and destroys the second one.
        controller.pause().stop().destroy();
        // The shell opens again with the session kept: the pill shows the balance on the chat page.
        MainShellActivity a = open(new Intent());
        android.widget.TextView pill = a.findViewById(R.id.workspace_diamond_text);
        await("balance in the pill", () -> "330".equals(pill.getText().toString()));
        assertEquals(R.id.chat_fragment, nav(a).getCurrentDestination().getId());
    }

    @Test(timeout = 60000)
    public void profileDropsTheOldAccountsPlanAndBatteryOnLogout() throws Exception {
        // vip_month paid with 1800 cents makes the new user a VIP before the profile page opens.
        MainShellActivity a = openSignedInAfterPaying("v1/vip/subscribe/orders", "{\"plan_id\":\"vip_month\",\"pay_channel\":\"auto\"}", "v1/vip/subscribe/callback", 1800);
        a.findViewById(R.id.item_me).performClick();
        idle();
        View root = page(a, com.ixtabex.carpet.ui.module.MyProfileFragment.class).getView();
        android.widget.TextView plan = root.findViewById(R.id.plan_val);
        android.widget.TextView battery = root.findViewById(R.id.batt_val);
        // A VIP user shows the badge, the VIP plan text and a battery maximum of 300; after the
        // logout the free plan and 0 / 30 must replace them.
        await("vip plan", () -> root.findViewById(R.id.vip_badge).getVisibility() == View.VISIBLE
                && a.getString(R.string.app_my_vip_plan).equals(plan.getText().toString()) && battery.getText().toString().endsWith(" / 300"));
        // Waits on the server helper before logging out, so the reset checked below comes from the
        // logout.
        app.repository.SessionTestSupport.INSTANCE.awaitServerQuiet();

        root.findViewById(R.id.logout_btn).performClick();
        await("logged out", () -> !a.loggedIn);
        await("free plan", () -> root.findViewById(R.id.vip_badge).getVisibility() == View.GONE
                && a.getString(R.string.app_my_free_plan).equals(plan.getText().toString()) && "0 / 30".equals(battery.getText().toString()));
        // The logout must also reset the VIP status flow and the energy value to null, not only
        // the views.
        assertEquals(null, a.getMainViewModel().vipRepo.getVipStatusFlow().getValue());
        assertEquals(null, a.getMainViewModel().getEnergy().getValue());
    }

    @Test(timeout = 60000)
    public void myPageShowsTheLoggedInGroup() {
        MainShellActivity a = open(new Intent());
        await("logged-out state", () -> a.getOverlayView().getVisibility() == View.VISIBLE);
        // Navigates straight to my_fragment rather than through the sidebar, yet the sidebar must
        // still mark the me item.
        nav(a).navigate(R.id.my_fragment);
        idle();
        View root = page(a, com.ixtabex.carpet.ui.module.MyFragment.class).getView();
        assertEquals(R.id.item_me, (int) (Integer) new ViewModelProvider((SidebarFragment) a.getSupportFragmentManager().findFragmentById(R.id.sidebarContainer)).get(SidebarViewModel.class).selectedItem.getValue());
        await("guest group", () -> root.findViewById(R.id.my_logged_out_group).getVisibility() == View.VISIBLE);
        signIn(a);
        await("logged-in group", () -> root.findViewById(R.id.my_logged_in_group).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.my_logged_out_group).getVisibility());
    }

    @Test(timeout = 60000)
    public void loginGateRefusesABadNumberAndAMissingAgreement() throws Exception {
        MainShellActivity a = open(new Intent());
        LoginDialogBinding b = a.loginDialogBinding;
        // This number must get no code at the server; the 300 ms of real time after the click give
        // a request time to arrive if one were made.
        b.cellphoneInput.setText("2380000000");
        b.retrieveText.performClick();
        idle();
        Thread.sleep(300);
        assertEquals(null, ServerListener.server().lastCode("2380000000"));
        // A fresh number does get a code, but a submit with the agreement unticked must leave the
        // user logged out with the overlay still up.
        String phone = "136" + String.format("%08d", System.nanoTime() % 100_000_000L);
        b.cellphoneInput.setText(phone);
        b.retrieveText.performClick();
        await("sms code", () -> ServerListener.server().lastCode(phone) != null);
        b.codeInput.setText(ServerListener.server().lastCode(phone));
        b.agreementCheck.setChecked(false);
        b.submitButton.performClick();
        idle();
        // Half a second of real time between two idles lets a login that had started finish, so
        // the checks below would see it.
        Thread.sleep(500);
        idle();
        assertFalse(a.loggedIn);
        assertEquals(View.VISIBLE, a.getOverlayView().getVisibility());
    }
}
