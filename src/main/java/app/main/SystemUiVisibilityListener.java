/*
 * Listens for system UI visibility changes and asks the shell activity to reapply its system bars.
 * It does so only when a saved bar state exists, `unityActive` is false and the new visibility
 * differs from the saved value.
 */
package app.main;

import android.view.View;

import com.ixtabex.carpet.ui.MainShellActivity;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final MainShellActivity activity;

    public SystemUiVisibilityListener(MainShellActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        StatusBarState state = this.activity.systemBarState;
        // A visibility equal to the saved one needs no reapply, and with no saved state there is
        // nothing to reapply.
        if(state == null || (this.activity.unityActive) || visibility == state.systemUiVisibility) {
            return;
        }

        this.activity.scheduleSystemUiReapply();
    }
}
