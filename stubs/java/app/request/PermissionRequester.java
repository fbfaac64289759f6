// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable): starts the fragment that requests permissions for an activity. host is
// the fragment manager the fragment is added to; buildArguments writes the keys that
// app.permission.PermissionRequestHelper reads.
package app.request;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResultCallback;
import app.permission.item.PermissionItem;

public abstract class PermissionRequester {
    public final Activity activity;
    public final Object host;

    public PermissionRequester(Activity activity, Object host) {
        this.activity = activity;
        this.host = host;
    }

    /**
     * "request_code" holds requestCode and "request_permissions" a copy of the permissions.
     */
    public static Bundle buildArguments(List<? extends PermissionItem> permissions, int requestCode) {
        Bundle arguments = new Bundle();
        arguments.putInt("request_code", requestCode);
        arguments.putParcelableArrayList("request_permissions", new ArrayList<PermissionItem>(permissions));
        return arguments;
    }

    public abstract void request(List<? extends PermissionItem> permissions, int type, ResultCallback callback);
}
