/*
 * Handles two clicks on the personality screen. Kind 0 asks the hosting shell activity to sync its
 * chat fragment id, and any other kind reloads personality data through the view model with true.
 */
package app.ui;

import android.view.View;

import app.main.MainViewModel;
import com.ixtabex.carpet.ui.MainShellActivity;
import com.ixtabex.carpet.ui.module.PersonalityFragment;
import androidx.fragment.app.FragmentActivity;

public final class PersonalityClickListener implements View.OnClickListener {
    public final int kind;
    public final PersonalityFragment fragment;

    public PersonalityClickListener(PersonalityFragment personalityFragment, int i) {
        this.kind = i;
        this.fragment = personalityFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        PersonalityFragment personalityFragment = this.fragment;
        switch (i) {
            case 0:
                // When the host activity is not a MainShellActivity, the click does nothing.
                // requireActivity still throws IllegalStateException if the fragment is detached.
                FragmentActivity host = personalityFragment.requireActivity();
                MainShellActivity activity;
                if (host instanceof MainShellActivity) {
                    activity = (MainShellActivity) host;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    activity.syncChatFragmentId();
                    return;
                }
                return;
            default:
                personalityFragment.getViewModel().loadPersonality(true);
                return;
        }
    }
}
