/*
 * Requests permissions through the runtime permission dialog. It maps the items to permission
 * names and calls requestPermissions on the host fragment; if that throws, it asks the fragment's
 * activity instead, unless that activity is a HostActivity or unavailable. A denial for this
 * host's request code frees the code in RequestCodes and schedules the request again after the
 * longest item delay.
 */
package app.permission;

import android.app.Activity;
import android.os.BaseBundle;

import java.util.ArrayList;

import app.check.ActivityChecks;
import app.permission.host.PermissionHost;
import app.permission.host.PermissionHostFragment;
import app.permission.item.PermissionItem;
import app.permission.record.RequestCodes;
import app.permission.record.RequestRecorder;
import app.ui.HostActivity;

/**
 * 标准逻辑来发起权限请求
 */
public final class StandardPermissionRequester extends PermissionRequestHelper {

    public StandardPermissionRequester(PermissionHost host) {
        super(host);
    }

    @Override
    public final void requestPermissions2(Activity activity, ArrayList<? extends PermissionItem> permissionList, int requestCode) {
        // 转换为权限名数组
        String[] permissionArray;
        // An empty item list still leads to a request, with an empty name array.
        if (permissionList.isEmpty()) {
            permissionArray = new String[0];
        } else {
            permissionArray = new String[permissionList.size()];
            for (int i = 0; i < permissionList.size(); i++) {
                permissionArray[i] = permissionList.get(i).getPermissionName();
            }
        }
        // 发起权限申请
        try {
            ((PermissionHostFragment) host).requestPermissions(permissionArray, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            // 出现异常时改由 Activity 发起请求
            Activity activity2 = ((PermissionHostFragment) host).getActivity();
            // A HostActivity or an unavailable activity gets no second attempt; the failure is
            // only printed.
            if (!(activity2 instanceof HostActivity) && !ActivityChecks.isUnavailable(activity2)) {
                try {
                    activity2.requestPermissions(permissionArray, requestCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        // The items are recorded even when both request attempts threw.
        RequestRecorder.record(permissionList);
    }

    @Override
    public final void onRequestDenied(int requestCode) {
        BaseBundle arguments = ((PermissionHostFragment) host).getArguments();
        // Only the host's own code is handled, taken from its arguments or 0 when they are
        // missing.
        if (requestCode != (arguments == null ? 0 : arguments.getInt("request_code"))) {
            return;
        }
        synchronized (RequestCodes.class) {
            RequestCodes.codes.remove(Integer.valueOf(requestCode));
        }
        // 延时发起权限请求
        scheduleDelayedRequest();
    }
}
