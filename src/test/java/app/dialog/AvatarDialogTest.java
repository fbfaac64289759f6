/*
 * Exercises the avatar dialog, opened from the shell activity's profile page after a real sign-in
 * against the test server. openDialog signs in a fresh phone number through the login dialog,
 * opens the profile tab and clicks the avatar picker. The tests then save a preset, save an
 * uploaded picture, or feed the picker oversized and unsupported files through a test content
 * provider. The shared controller field lets close() tear the activity down after each test,
 * whichever path it took, and the session is signed out each time.
 */
package app.dialog;

import static app.dialog.DialogTestSupport.await;
import static app.dialog.DialogTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import app.avatar.AvatarDialog;
import app.avatar.AvatarPreset;
import app.binding.LoginDialogBinding;
import app.repository.UserAvatarSelection;
import com.ixtabex.carpet.ui.MainShellActivity;
import com.ixtabex.carpet.ui.module.MyProfileFragment;
import com.yimengai.bulu.R;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import testsupport.AppTestRunner;
import testsupport.ServerListener;

/** Change avatar (job 7): the profile page's avatar opens the dialog (its picker asks for images); a chosen preset is saved as the avatar. */
@RunWith(AppTestRunner.class)
public class AvatarDialogTest {
    /**
     * Set by openDialog and read by close and the tests. It stays null if a test fails before the
     * activity is built, which close checks for.
     */
    private ActivityController<MainShellActivity> controller;

    @After
    public void close() {
        // Signing out runs even when no activity was started, so the next test's login begins
        // without a stored session.
        DialogTestSupport.signOut();
        if (controller != null) {
            // Idling 50 ms of main-looper time before and after the teardown lets posted work run
            // out here instead of inside the next test.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static MyProfileFragment profile(MainShellActivity a) {
        // The cast is unchecked: the shell must host a NavHostFragment at navHost, or this throws.
        NavHostFragment host = (NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.navHost);
        // Running pending transactions makes a page that was just navigated to appear in
        // getFragments.
        host.getChildFragmentManager().executePendingTransactions();
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            // A page without a view is skipped. Returning null makes await keep polling until the
            // profile page has a view.
            if (f instanceof MyProfileFragment && f.getView() != null) return (MyProfileFragment) f;
        }
        return null;
    }

    /** Signs a new user in on the shell and opens the avatar dialog from the profile page. */
    private AvatarDialog openDialog() {
        // With the choreographer paused, frame callbacks wait for the main looper's clock to move,
        // which await and settle do in steps.
        ShadowChoreographer.setPaused(true);
        controller = Robolectric.buildActivity(MainShellActivity.class, new Intent()).setup();
        MainShellActivity a = controller.get();
        // Each call gives a new number, so each test signs up a user of its own.
        String phone = DialogTestSupport.newPhone();
        LoginDialogBinding b = await(() -> a.loginDialogBinding);
        b.agreementCheck.setChecked(true);
        b.cellphoneInput.setText(phone);
        b.retrieveText.performClick();
        // Polls until the test server has sent a code for this phone, then types in that same
        // code.
        await(() -> ServerListener.server().lastCode(phone));
        b.codeInput.setText(ServerListener.server().lastCode(phone));
        b.submitButton.performClick();
        await(() -> a.loggedIn);

        a.findViewById(R.id.item_me).performClick();
        MyProfileFragment page = await(() -> profile(a));
        // Waits until the profile's user info has loaded before the picker is clicked.
        await(() -> page.getProfileViewModel().userInfo.a.getValue());
        page.getView().findViewById(R.id.avatar_picker).performClick();
        // The dialog may sit in the page's child fragment manager or in the activity's. Both are
        // accepted, and the child manager is checked first.
        AvatarDialog dialog = await(() -> find(page.getChildFragmentManager(), AvatarDialog.class) != null
                ? find(page.getChildFragmentManager(), AvatarDialog.class) : find(a, AvatarDialog.class));
        DialogTestSupport.settle();
        return dialog;
    }

    @Test(timeout = 60000)
    public void choosingAPresetSavesItAsTheAvatar() {
        AvatarDialog dialog = openDialog();
        MyProfileFragment page = profile(controller.get());
        android.widget.GridLayout grid = dialog.requireView().findViewById(R.id.avatar_grid);
        // Nothing is selected when the dialog opens. Clicking the first grid cell selects the
        // first entry of presetList, which ties the grid order to the list order.
        assertEquals(null, dialog.selectedKey);
        grid.getChildAt(0).performClick();
        AvatarPreset chosen = app.avatar.AvatarPresets.presetList.get(0);
        assertEquals(chosen.key, dialog.selectedKey);
        dialog.requireView().findViewById(R.id.save_button).performClick();
        // The save is seen through the profile view model's avatarSelection, and after it the
        // dialog must remove itself.
        UserAvatarSelection saved = await(() -> (UserAvatarSelection) page.getProfileViewModel().avatarSelection.a.getValue());
        assertEquals(chosen.key, saved.presetId);
        await(() -> !dialog.isAdded());
    }

    /** A picked picture, once checked and cropped, is uploaded and becomes the stored avatar, kept when saved again. */
    @Test(timeout = 60000)
    public void anUploadedPictureBecomesTheStoredAvatar() {
        AvatarDialog dialog = openDialog();
        MyProfileFragment page = profile(controller.get());
        // what the picker's callback leaves once the picture passed its checks and was cropped (the
        // decode itself runs only on a device, see below)
        dialog.uploadedBytes = new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};
        // These are the fields the picker's callback sets. updateSaveButton is called so the save
        // button reflects the new selection before it is clicked.
        dialog.selectedPreset = null;
        dialog.selectedKey = "custom";
        dialog.updateSaveButton();
        dialog.requireView().findViewById(R.id.save_button).performClick();
        UserAvatarSelection saved = await(() -> (UserAvatarSelection) page.getProfileViewModel().avatarSelection.a.getValue());
        assertEquals("custom", saved.presetId);
        // The stored URL must lie under the test server's files/avatar/ path, showing the bytes
        // were uploaded there. The message shows the actual URL if the check fails.
        assertTrue(saved.remoteUrl, saved.remoteUrl.startsWith(ServerListener.server().baseUrl() + "files/avatar/"));
        await(() -> !dialog.isAdded());
        // saved again without a new picture, the upload keeps its picture
        page.getView().findViewById(R.id.avatar_picker).performClick();
        // The dialog opens a second time, now with custom preselected from the saved selection.
        AvatarDialog again = await(() -> find(page.getChildFragmentManager(), AvatarDialog.class) != null
                ? find(page.getChildFragmentManager(), AvatarDialog.class) : find(controller.get(), AvatarDialog.class));
        DialogTestSupport.settle();
        assertEquals("custom", again.selectedKey);
        again.requireView().findViewById(R.id.save_button).performClick();
        await(() -> !again.isAdded());
        // No new picture was given, so the remote URL after the second save must equal the first.
        assertEquals(saved.remoteUrl, ((UserAvatarSelection) page.getProfileViewModel().avatarSelection.a.getValue()).remoteUrl);
    }

    /** A picked file over 5 MiB, or of a type other than JPEG, PNG or WebP, is refused before it is decoded. */
    @Test(timeout = 60000)
    public void aPickedFileThatIsTooLargeOrAGifIsRefused() throws Exception {
        // Registers the provider under picked.files, so content URIs built by uri() resolve to
        // files in the cache.
        Robolectric.setupContentProvider(PickedFiles.class, PickedFiles.AUTHORITY);
        AvatarDialog dialog = openDialog();
        MainShellActivity a = controller.get();
        // 6 MiB of zeros, over the 5 MiB limit. The provider reports the size from the file's
        // length.
        java.nio.file.Files.write(new java.io.File(a.getCacheDir(), "big.png").toPath(), new byte[6 * 1024 * 1024]);
        pick(dialog, PickedFiles.uri("big.png"));
        // await treats null and false as "not yet", so the probe maps a matching toast to an empty
        // string and anything else to null.
        await(() -> dialog.getString(R.string.app_avatar_error_too_large).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) ? "" : null);
        // A 64-byte file whose .gif name makes getType report image/gif.
        java.nio.file.Files.write(new java.io.File(a.getCacheDir(), "moving.gif").toPath(), new byte[64]);
        pick(dialog, PickedFiles.uri("moving.gif"));
        await(() -> dialog.getString(R.string.app_avatar_error_unsupported).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) ? "" : null);
        // Neither refusal left any bytes or a selection behind.
        assertEquals(null, dialog.uploadedBytes);
        assertEquals(null, dialog.selectedKey);
        // (A picture that passes these checks is decoded by ImageDecoder from the document's file
        // descriptor, which Robolectric's SDK 35 decoder doesn't read: that half of the job is out.)
    }

    /** The upload cell opens the system picker for images, which answers with [uri]. */
    private void pick(AvatarDialog dialog, android.net.Uri uri) {
        MainShellActivity a = controller.get();
        ((android.view.View) dialog.uploadCell.root).performClick();
        // The click must have launched an activity for a result. Its intent's type is checked, and
        // then the result is answered with the URI as its data, as the system picker would answer.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("image/*", picker.getType());
        shadowOf(a).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** The system picker's documents: files of the app's cache under content URIs, with their size and type. */
    public static class PickedFiles extends android.content.ContentProvider {
        static final String AUTHORITY = "picked.files";

        static android.net.Uri uri(String name) {
            return android.net.Uri.parse("content://" + AUTHORITY + "/" + name);
        }

        private java.io.File file(android.net.Uri uri) {
            return new java.io.File(getContext().getCacheDir(), uri.getLastPathSegment());
        }

        @Override public boolean onCreate() { return true; }

        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the SIZE column is returned, as a single row, whatever projection is asked for.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{android.provider.OpenableColumns.SIZE});
            cursor.addRow(new Object[]{file(uri).length()});
            return cursor;
        }

        @Override public String getType(android.net.Uri uri) {
            // The type follows the name alone: .gif gives image/gif and any other name gives
            // image/png, whatever the bytes are.
            return uri.getLastPathSegment().endsWith(".gif") ? "image/gif" : "image/png";
        }

        @Override public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            // The file is opened read-only, whatever mode is asked for.
            return android.os.ParcelFileDescriptor.open(file(uri), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        /**
         * The provider is read-only: insert, delete and update change nothing.
         */
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }

        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }

        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }
}
