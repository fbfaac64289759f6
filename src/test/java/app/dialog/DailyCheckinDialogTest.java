/*
 * Signs in on the main activity, opens the daily check-in dialog from the sidebar entry, and
 * claims the claimable day with a real touch on its tap area, whose size is scaled from the board
 * artwork. Once the success toast and today's claim show in the view model, it reopens the dialog
 * and checks that the first day is claimed and no day is claimable. It then triggers a second
 * claim through the dialog's callback and expects the failure toast, with the diamond balance
 * unchanged.
 */
package app.dialog;

import static app.dialog.DialogTestSupport.await;
import static app.dialog.DialogTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import app.binding.HomeScreenBinding;
import app.main.MainViewModel;
import app.repository.DailyCheckinDay;
import app.repository.DailyCheckinUiState;
import com.ixtabex.carpet.ui.MainActivity;
import com.yimengai.bulu.R;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import testsupport.AppTestRunner;

/** Job 12: a tap on the board's claimable day claims it; a day claimed today is shown claimed and cannot be claimed again. */
@RunWith(AppTestRunner.class)
public class DailyCheckinDialogTest {
    @After
    public void tearDown() {
        DialogTestSupport.closeScreen();
        DialogTestSupport.signOut();
    }

    /**
     * Clicks the sidebar entry, then waits until the dialog can be found in the activity's
     * fragment tree.
     */
    private static DailyCheckinDialog open(MainActivity activity) {
        ((HomeScreenBinding) activity.requireBinding()).dailyCheckinSidebarEntry.performClick();
        return await(() -> find(activity, DailyCheckinDialog.class));
    }

    /**
     * The claimable day's area lies on the board at its size scaled from the 1586x992 artwork; a
     * tap there, through the dialog's window, claims.
     */
    private static void tapClaimableDay(DailyCheckinDialog dialog) {
        View board = dialog.contentView.findViewById(R.id.checkin_board);
        ViewGroup overlay = dialog.contentView.findViewById(R.id.checkin_overlay);
        // Takes the first day whose claimable flag is set. get() throws if no day is claimable, so
        // the test fails here in that case.
        DailyCheckinDay day = ((List<DailyCheckinDay>) dialog.snapshot.days).stream().filter(d -> d.claimable).findFirst().get();
        // dayRects is indexed from 0 while days are numbered from 1, so day 3 uses
        // dayRects.get(2). Its rect is in artwork pixels.
        RectF rect = ((DayRect) DailyCheckinDialog.dayRects.get(day.day - 1)).rect;
        // the areas are added once the board is laid out, and laid out in the next pass
        View area = await(() -> {
            for (int i = 0; i < overlay.getChildCount(); i++) {
                // A clickable child counts only once the overlay has no layout pending, so its
                // size and position are final.
                if (overlay.getChildAt(i).isClickable() && !overlay.isLayoutRequested()) {
                    return overlay.getChildAt(i);
                }
            }
            return null;
        });
        assertTrue(area.getWidth() > 0 && area.getHeight() > 0);
        // Each side scales by the board's size over the artwork's. For example, a 317-pixel-wide
        // rect on a 793-pixel-wide board gives an area about 158.5 wide, accepted within 1 pixel.
        assertEquals(rect.width() * board.getWidth() / 1586f, area.getWidth(), 1f);
        assertEquals(rect.height() * board.getHeight() / 992f, area.getHeight(), 1f);
        int[] at = new int[2];
        // Window coordinates are used because the events go to the decor view, whose origin is the
        // window's.
        area.getLocationInWindow(at);
        float x = at[0] + area.getWidth() / 2f;
        float y = at[1] + area.getHeight() / 2f;
        // Dispatching through the dialog window's decor view sends the touch down the real view
        // hierarchy to whatever view lies under the point.
        View window = dialog.getDialog().getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // An up event at the same point, 50 ms after the down, completes the tap.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test(timeout = 60000)
    public void aDayClaimedTodayIsShownClaimedAndIsNotPaidTwice() {
        MainActivity activity = DialogTestSupport.startMain(true);
        MainViewModel vm = activity.getViewModel();
        DialogTestSupport.signIn(vm.accountRepo);
        DailyCheckinDialog first = open(activity);
        DialogTestSupport.settle();
        tapClaimableDay(first);
        String success = RuntimeEnvironment.getApplication().getString(R.string.app_daily_checkin_success);
        await(() -> success.equals(ShadowToast.getTextOfLatestToast()));
        // The success toast comes first, and then the view model's snapshot must report today as
        // claimed.
        await(() -> ((DailyCheckinUiState) vm.dailyCheckinState.getValue()).snapshot.todayClaimed);
        // The balance is read after the first claim has been paid, as the reference for the
        // refused second claim.
        int balance = vm.shopState.getValue().diamondBalance;
        first.dismiss();
        // Waits until no check-in dialog remains, so the next open finds a new one.
        await(() -> activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DailyCheckinDialog));

        // the next opening shows today's day claimed and none claimable
        DailyCheckinDialog again = open(activity);
        DailyCheckinDay day1 = ((List<DailyCheckinDay>) again.snapshot.days).get(0);
        assertTrue(day1.claimed);
        assertFalse(((List<DailyCheckinDay>) again.snapshot.days).stream().anyMatch(d -> d.claimable));

        // a second claim is refused by the server and pays nothing
        ShadowToast.reset();
        DialogTestSupport.settle();
        // No day is claimable now, so there is no area to tap, and the claim is triggered through
        // the dialog's callback directly.
        again.callback.invoke();
        String failed = RuntimeEnvironment.getApplication().getString(R.string.app_daily_checkin_failed);
        await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // The refused claim leaves the balance exactly where the first claim left it.
        assertEquals(balance, vm.shopState.getValue().diamondBalance);
    }
}
