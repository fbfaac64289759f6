/*
 * Opens the main screen, taps the nav rail's "more" entry and works through the dialog it shows.
 * Signed out, that is the login dialog; signed in, it is the user dialog. The sign-in test feeds
 * the login form bad input case by case and reads each SMS code back from the test server. It then
 * checks adoption finished by signing in again through the repository alone. The rename test
 * covers the length cap, a refused name and the persisted nickname; the logout test waits for the
 * session to end and its toast.
 */
package app.dialog;

import static app.dialog.DialogTestSupport.await;
import static app.dialog.DialogTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import app.carpet.UserSessionStore;
import app.repository.AccountRepository;
import app.repository.SuccessResult;
import app.repository.UserInfo;
import com.ixtabex.carpet.ui.MainActivity;
import com.yimengai.bulu.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import testsupport.AppTestRunner;
import testsupport.ServerListener;

/** Jobs 5 and 6 with the login of job 2: the user centre from the nav rail's "more". */
@RunWith(AppTestRunner.class)
public class UserCentreDialogTest {
    @After
    public void tearDown() {
        DialogTestSupport.closeScreen();
        DialogTestSupport.signOut();
    }

    /**
     * Resolves the string, with format arguments, through the application's resources, so
     * comparisons use the same text the toasts show.
     */
    private static String text(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** Job 2, and job 3's adoption: a new user signed in here adopts the pet, which greets them. */
    @Test(timeout = 60000)
    public void signedOutUserCentreSignsInWithPhoneAndSmsCode() {
        // Sums the bytes written to any AudioTrack; a positive total is taken as the greeting
        // having played.
        java.util.concurrent.atomic.AtomicInteger played = new java.util.concurrent.atomic.AtomicInteger();
        org.robolectric.shadows.ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.addAndGet(data.length));
        // Signing out first makes "more" open the login dialog rather than the user dialog.
        DialogTestSupport.signOut();
        MainActivity activity = DialogTestSupport.startMain(true);
        AccountRepository repo = activity.getViewModel().accountRepo;
        ((app.binding.HomeScreenBinding) activity.requireBinding()).navMore.performClick();
        LoginDialogFragment login = await(() -> find(activity, LoginDialogFragment.class));
        DialogTestSupport.settle();
        String phone = DialogTestSupport.newPhone();

        // a short phone number gets no code
        login.binding.cellphoneInput.setText(phone.substring(0, 7));
        login.binding.retrieveText.performClick();
        await(() -> text(R.string.app_main_dialog_login_error_invalid_cellphone).equals(ShadowToast.getTextOfLatestToast()));
        // The server holds no code under the 7-digit prefix, showing the short number was refused
        // before any request reached it.
        assertNull(ServerListener.server().lastCode(phone.substring(0, 7)));

        login.binding.cellphoneInput.setText(phone);
        login.binding.retrieveText.performClick();
        // The wait ends once the server has issued a code for the full number.
        String code = await(() -> ServerListener.server().lastCode(phone));
        // the resend countdown runs
        await(() -> ((Integer) repo.countdownRef.getValue()) > 0);

        // a code of the wrong length does not enable the submit button
        login.binding.codeInput.setText(code.substring(0, 5));
        DialogTestSupport.settle();
        assertFalse(login.binding.submitButton.isEnabled());

        // the agreement box unticked: a toast and no sign-in
        login.binding.codeInput.setText(code);
        login.binding.agreementCheck.setChecked(false);
        login.binding.submitButton.performClick();
        await(() -> text(R.string.app_main_dialog_login_error_uapp).equals(ShadowToast.getTextOfLatestToast()));
        DialogTestSupport.settle();
        // settle runs first, so a sign-in under way would already have landed before the check.
        assertFalse(DialogTestSupport.signedIn(repo));

        login.binding.agreementCheck.setChecked(true);
        login.binding.submitButton.performClick();
        await(() -> DialogTestSupport.signedIn(repo));
        // After sign-in the login dialog is dismissed; the next tap on "more" must reach the user
        // dialog instead.
        await(() -> find(activity, LoginDialogFragment.class) == null);

        // signed in, the same entry opens the account dialog
        ((app.binding.HomeScreenBinding) activity.requireBinding()).navMore.performClick();
        await(() -> find(activity, UserDialog.class));

        // the new user's adoption is completed (the next sign-in no longer asks for it) and the
        // pet's greeting plays
        await(() -> played.get() > 0);
        // block runs each suspending repository call to completion, passing a continuation. A new
        // code is requested and read back so the repository can sign in again without the UI.
        DialogTestSupport.block((scope, c) -> repo.requestSmsCode(phone, c));
        String again = ServerListener.server().lastCode(phone);
        // needAdoption false on this second sign-in shows that the UI path completed the adoption.
        assertFalse(((SuccessResult) DialogTestSupport.block((scope, c) -> repo.signInWithPhone(phone, again, c))).needAdoption);
    }

    @Test(timeout = 60000)
    public void signedInUserCentreShowsTheAccountAndRenamesIt() {
        MainActivity activity = DialogTestSupport.startMain(true);
        AccountRepository repo = activity.getViewModel().accountRepo;
        DialogTestSupport.signIn(repo);
        ((app.binding.HomeScreenBinding) activity.requireBinding()).navMore.performClick();
        UserDialog user = await(() -> find(activity, UserDialog.class));
        // The wait ends only when secondaryText is non-empty, so the comparison below reads the
        // loaded account rather than an empty placeholder.
        await(() -> !"".equals(user.secondaryText.getValue()));
        // A freshly signed-in test account reports a registration duration of 1 in the formatted
        // string.
        assertEquals(text(R.string.app_main_dialog_user_register_duration, 1), user.secondaryText.getValue());
        DialogTestSupport.settle();

        user.contentView.findViewById(R.id.button_edit_username).performClick();
        EditUsernameDialog edit = await(() -> find(activity, EditUsernameDialog.class));
        DialogTestSupport.settle();
        EditText field = edit.contentView.findViewById(R.id.edit_username);
        View confirm = edit.requireBinding().confirmButton;

        // longer than ten: the field keeps ten characters
        field.setText("abcdefghijkl");
        assertEquals(10, field.getText().length());
        // a space is outside the pattern: a toast, nothing saved
        field.setText("ab c");
        DialogTestSupport.settle();
        confirm.performClick();
        await(() -> text(R.string.app_main_dialog_edit_username_error_invalid).equals(ShadowToast.getTextOfLatestToast()));
        // A refused name leaves the edit dialog open.
        assertTrue(edit.isAdded());

        field.setText("小熊Bulu1");
        DialogTestSupport.settle();
        confirm.performClick();
        await(() -> find(activity, EditUsernameDialog.class) == null);
        // Reads the first value of the session store's user-info flow, so the check is on what was
        // persisted, not only on the view.
        UserInfo saved = DialogTestSupport.block(
                (scope, c) -> FlowKt.first(UserSessionStore.INSTANCE.observeUserInfo(RuntimeEnvironment.getApplication()), c));
        assertEquals("小熊Bulu1", saved.nickname);
        // The still-open user dialog picks up the new name as its primary text.
        await(() -> "小熊Bulu1".equals(user.primaryText.getValue()));
    }

    @Test(timeout = 60000)
    public void logoutFromTheUserCentreEndsTheSession() {
        MainActivity activity = DialogTestSupport.startMain(true);
        AccountRepository repo = activity.getViewModel().accountRepo;
        DialogTestSupport.signIn(repo);
        ((app.binding.HomeScreenBinding) activity.requireBinding()).navMore.performClick();
        UserDialog user = await(() -> find(activity, UserDialog.class));
        DialogTestSupport.settle();
        user.contentView.findViewById(R.id.button_logout).performClick();
        // Logout ends the session asynchronously, so the test waits rather than asserting at once.
        await(() -> !DialogTestSupport.signedIn(repo));
        await(() -> text(R.string.app_main_dashboard_logout_success).equals(ShadowToast.getTextOfLatestToast()));
    }
}
