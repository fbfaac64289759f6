package app.dialog;

import static app.dialog.DialogTestSupport.await;
import static app.dialog.DialogTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

/** Job 12's rule: a day claimed today is shown claimed and cannot be claimed again. */
@RunWith(AppTestRunner.class)
public class DailyCheckinDialogTest {
    @After
    public void tearDown() {
        DialogTestSupport.closeScreen();
        DialogTestSupport.signOut();
    }

    private static DailyCheckinDialog open(MainActivity activity) {
        ((HomeScreenBinding) activity.requireBinding()).dailyCheckinSidebarEntry.performClick();
        return await(() -> find(activity, DailyCheckinDialog.class));
    }

    @Test(timeout = 60000)
    public void aDayClaimedTodayIsShownClaimedAndIsNotPaidTwice() {
        MainActivity activity = DialogTestSupport.startMain(true);
        MainViewModel vm = activity.getViewModel();
        DialogTestSupport.signIn(vm.accountRepo);
        DailyCheckinDialog first = open(activity);
        DialogTestSupport.settle();
        first.callback.invoke();
        String success = RuntimeEnvironment.getApplication().getString(R.string.app_daily_checkin_success);
        await(() -> success.equals(ShadowToast.getTextOfLatestToast()));
        await(() -> ((DailyCheckinUiState) vm.dailyCheckinState.getValue()).snapshot.todayClaimed);
        int balance = vm.shopState.getValue().diamondBalance;
        first.dismiss();
        await(() -> activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DailyCheckinDialog));

        // the next opening shows today's day claimed and none claimable
        DailyCheckinDialog again = open(activity);
        DailyCheckinDay day1 = ((List<DailyCheckinDay>) again.snapshot.days).get(0);
        assertTrue(day1.claimed);
        assertFalse(((List<DailyCheckinDay>) again.snapshot.days).stream().anyMatch(d -> d.claimable));

        // a second claim is refused by the server and pays nothing
        ShadowToast.reset();
        DialogTestSupport.settle();
        again.callback.invoke();
        String failed = RuntimeEnvironment.getApplication().getString(R.string.app_daily_checkin_failed);
        await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(balance, vm.shopState.getValue().diamondBalance);
    }
}
