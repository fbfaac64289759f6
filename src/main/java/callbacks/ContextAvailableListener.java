package callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixtabex.carpet.ui.SettingsActivity;

/**
 * The injection hook Hilt adds to an activity's constructor; kind 3 is SettingsActivity. The
 * activity gets no fields injected, so the hook only builds its component once.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final Object owner;
    public final int kind;

    public ContextAvailableListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        SettingsActivity activity = (SettingsActivity) this.owner;
        if (!activity.injected) {
            activity.injected = true;
            activity.generatedComponent();
        }
    }
}
