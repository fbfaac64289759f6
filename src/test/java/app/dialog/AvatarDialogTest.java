package app.dialog;

import static app.dialog.DialogTestSupport.await;
import static app.dialog.DialogTestSupport.find;
import static org.junit.Assert.assertEquals;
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
    private ActivityController<MainShellActivity> controller;

    @After
    public void close() {
        DialogTestSupport.signOut();
        if (controller != null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static MyProfileFragment profile(MainShellActivity a) {
        NavHostFragment host = (NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.navHost);
        host.getChildFragmentManager().executePendingTransactions();
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof MyProfileFragment && f.getView() != null) return (MyProfileFragment) f;
        }
        return null;
    }

    @Test(timeout = 60000)
    public void choosingAPresetSavesItAsTheAvatar() {
        ShadowChoreographer.setPaused(true);
        controller = Robolectric.buildActivity(MainShellActivity.class, new Intent()).setup();
        MainShellActivity a = controller.get();
        String phone = DialogTestSupport.newPhone();
        LoginDialogBinding b = await(() -> a.loginDialogBinding);
        b.agreementCheck.setChecked(true);
        b.cellphoneInput.setText(phone);
        b.retrieveText.performClick();
        await(() -> ServerListener.server().lastCode(phone));
        b.codeInput.setText(ServerListener.server().lastCode(phone));
        b.submitButton.performClick();
        await(() -> a.loggedIn);

        a.findViewById(R.id.item_me).performClick();
        MyProfileFragment page = await(() -> profile(a));
        await(() -> page.getProfileViewModel().userInfo.a.getValue());
        page.getView().findViewById(R.id.avatar_picker).performClick();
        AvatarDialog dialog = await(() -> find(page.getChildFragmentManager(), AvatarDialog.class) != null
                ? find(page.getChildFragmentManager(), AvatarDialog.class) : find(a, AvatarDialog.class));
        DialogTestSupport.settle();

        // The upload cell opens the system picker for images.
        ((android.view.View) dialog.uploadCell.root).performClick();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("image/*", picker.getType());
        // (Decoding a picked file needs ImageDecoder over a file descriptor, which this JVM host refuses
        // without --add-opens java.base/java.io; the preset half of the job is taken here.)
        android.widget.GridLayout grid = dialog.requireView().findViewById(R.id.avatar_grid);
        assertEquals(null, dialog.selectedKey);
        grid.getChildAt(0).performClick();
        AvatarPreset chosen = app.avatar.AvatarPresets.presetList.get(0);
        assertEquals(chosen.key, dialog.selectedKey);
        dialog.requireView().findViewById(R.id.save_button).performClick();
        UserAvatarSelection saved = await(() -> (UserAvatarSelection) page.getProfileViewModel().avatarSelection.a.getValue());
        assertEquals(chosen.key, saved.presetId);
        await(() -> !dialog.isAdded());
    }
}
