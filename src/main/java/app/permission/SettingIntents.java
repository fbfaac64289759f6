package app.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/** Settings screens a permission request falls back to when a permission has no page of its own. */
public final class SettingIntents {
    private SettingIntents() {
    }

    /**
     * The app's details page, then the general settings screen. The list is mutable: callers drop
     * intents that nothing resolves.
     */
    public static List<Intent> common(Context context) {
        List<Intent> intents = new ArrayList<>();
        intents.add(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName())));
        intents.add(new Intent(Settings.ACTION_SETTINGS));
        return intents;
    }
}
