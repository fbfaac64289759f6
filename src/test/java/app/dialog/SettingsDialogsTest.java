/*
 * Opens the settings activity under Robolectric and finds the settings list fragment inside the
 * nav host. Rows are clicked only after a forced layout, so their view holders exist. One test
 * waits for the QR dialog's flow to hold a bitmap image. The other first submits feedback while
 * signed out and expects a login-first toast and the login dialog, then signs in and expects the
 * same submit to report true. Teardown signs out, then drives the controller through pause, stop
 * and destroy.
 */
package app.dialog;

import static app.dialog.DialogTestSupport.await;
import static app.dialog.DialogTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.main.FeedbackViewModel;
import app.repository.BitmapImage;
import app.repository.FeedbackContent;
import com.ixtabex.carpet.ui.SettingsActivity;
import com.ixtabex.carpet.ui.settings.SettingsMainFragment;
import com.yimengai.bulu.R;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import testsupport.AppTestRunner;

/** The settings list's dialogs: the group QR (job 10) and the feedback's login-first rule (job 11). */
@RunWith(AppTestRunner.class)
public class SettingsDialogsTest {
    private ActivityController<SettingsActivity> controller;

    private SettingsActivity open() {
        // The Choreographer is paused before setup, and the main looper is idled 50 ms so work
        // posted during start-up runs before the activity is used.
        ShadowChoreographer.setPaused(true);
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return controller.get();
    }

    @After
    public void close() {
        DialogTestSupport.signOut();
        // controller stays null if the test failed before open(). The looper is idled before and
        // after the lifecycle calls so pending posts run around them.
        if (controller != null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static SettingsMainFragment main(SettingsActivity activity) {
        // The nav host's primary navigation fragment is the current destination. The cast holds
        // only while the settings main fragment is showing.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return (SettingsMainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void clickItem(Fragment main, int position) {
        RecyclerView list = DialogTestSupport.findView(main.requireView(), RecyclerView.class);
        // A RecyclerView binds view holders only during layout, so the list is measured and laid
        // out at 1000 by 2000 pixels. A row placed below that height has no holder, and the lookup
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test(timeout = 60000)
    public void scanQrCodeItemShowsTheGroupQrFromTheServer() {
        SettingsActivity activity = open();
        // Adapter position 2 is the row expected to open the QR dialog.
        clickItem(main(activity), 2);
        ScanQrcodeDialog dialog = await(() -> find(activity, ScanQrcodeDialog.class));
        // The lambda yields null until the flow's value is a StateHolder, and the wait allows up
        // to 10 seconds. The assertion message prints the state when it is not a bitmap image.
        StateHolder shown = await(() -> dialog.scanResultFlow.getValue() instanceof StateHolder ? (StateHolder) dialog.scanResultFlow.getValue() : null, 10000);
        assertTrue(String.valueOf(shown.state), shown.state instanceof BitmapImage);
    }

    @Test(timeout = 60000)
    public void feedbackAsksForLoginFirstAndIsSentOnceSignedIn() {
        SettingsActivity activity = open();
        SettingsMainFragment main = main(activity);
        FeedbackContent content = new FeedbackContent(3, "the bear is too quiet", Arrays.asList("SOUND"));

        // A null reference means the outcome of this signed-out submit is not recorded; only its
        // toast and dialog are checked.
        submitAndRecord(main, content, null);
        String loginFirst = activity.getString(R.string.app_settings_dialog_feedback_submit_fail_login_first);
        await(() -> loginFirst.equals(ShadowToast.getTextOfLatestToast()));
        // The login dialog is looked up among the settings fragment's child fragments, not the
        // activity's.
        await(() -> find(main.getChildFragmentManager(), LoginDialogFragment.class));

        DialogTestSupport.signIn(((FeedbackViewModel) activity.getViewModel()).getAccountRepo());
        AtomicReference<Boolean> sent = new AtomicReference<>();
        submitAndRecord(main, content, sent);
        // The fragment's coroutine sets sent once submitFeedback returns. The test waits up to 10
        // seconds for it and requires TRUE.
        assertEquals(Boolean.TRUE, await(sent::get, 10000));
    }

    private static void submitAndRecord(SettingsMainFragment main, FeedbackContent content, AtomicReference<Boolean> into) {
        // The helper launches the submit in the fragment's lifecycleScope, so the coroutine is
        // cancelled if that lifecycle is destroyed.
        FeedbackSubmitSupportKt.launchSubmit(main, content, into);
    }
}
