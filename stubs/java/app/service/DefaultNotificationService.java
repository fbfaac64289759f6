// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable): the notification-listener access, a special permission granted in the
// notification listener screen of Settings.
package app.service;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import app.permission.PermissionItem;

import java.util.ArrayList;
import java.util.List;

public class DefaultNotificationService extends PermissionItem {
    /**
     * Class name of the app's listener service; null for any.
     */
    private final String serviceClassName;

    public DefaultNotificationService(String serviceClassName) {
        this.serviceClassName = serviceClassName;
    }

    @Override
    public String getPermissionName() {
        return "android.permission.NOTIFICATION_SERVICE";
    }

    @Override
    public int getKind() {
        return 2;
    }

    @Override
    public List<Intent> getSettingIntents(Activity activity) {
        List<Intent> intents = new ArrayList<>();
        intents.add(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        intents.addAll(super.getSettingIntents(activity));
        return intents;
    }
}
