// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable): one permission of a request. Subclasses name it; by default it is a
// runtime permission (kind 1) of any API level with no sub-permissions and no delay, granted in
// the app's details screen of Settings.
package app.permission.item;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionItem implements Parcelable {
    public abstract String getPermissionName();

    /**
     * 2 for a permission granted only in a Settings screen.
     */
    public int getKind() {
        return 1;
    }

    public int getMinSdkVersion() {
        return 1;
    }

    public List<PermissionItem> getSubPermissions() {
        return null;
    }

    public int getDelayMillis(Activity activity) {
        return 0;
    }

    /**
     * A new mutable list each call.
     */
    public List<Intent> getSettingIntents(Activity activity) {
        List<Intent> intents = new ArrayList<>();
        intents.add(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
        return intents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
