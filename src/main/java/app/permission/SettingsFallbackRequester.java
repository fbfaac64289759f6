/*
 * Requests permissions by opening settings screens through the host's startActivityForResult
 * instead of the system dialog. It narrows the item list and uses a single item's intents, an
 * intent list shared by all items, or the common settings intents. It then drops intents no
 * activity can handle, falls back to the general Settings screen, and tries the rest in order
 * until one starts. Each failed start that still has a later intent raises retryCount, and
 * onRequestCodeCancelled ignores that many matching results before freeing the code and
 * rescheduling.
 */
package app.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.compat.Api33Compat;
import app.permission.host.PermissionHost;
import app.permission.host.PermissionHostFragment;
import app.permission.item.PermissionItem;
import app.permission.record.RequestCodes;
import app.permission.record.RequestRecorder;
import ui.activity.ActivityLauncher;

/**
 * 跳转到设置页来申请权限的逻辑
 */
public final class SettingsFallbackRequester extends PermissionRequestHelper {

    // 需要忽略的结果回调次数（每个启动失败的 Intent 计一次）
    public int retryCount = 0;

    public SettingsFallbackRequester(PermissionHost host) {
        super(host);
    }

    @Override
    public final void requestPermissions2(Activity activity, ArrayList<? extends PermissionItem> permissionList, int requestCode) {
        // 跳转到设置页申请权限
        final List<Intent> intentList;
        // An empty item list goes straight to the common settings intents.
        if (permissionList.isEmpty()) {
            intentList = SettingIntents.common(activity);
        } else {
            // Filtering works on a copy, so removals do not disturb the loop over the original
            // list.
            final ArrayList<PermissionItem> permissionList1 = new ArrayList<>(permissionList);
            for (int n = 0, size = permissionList.size(); n < size; n++) {
                final PermissionItem item = permissionList.get(n);
                // 过滤高版本独有权限
                if (item.getMinSdkVersion() > Build.VERSION.SDK_INT) {
                    permissionList1.remove(item);
                    continue;
                }
                // 自身或任一子权限的类型为 2 时，移除其子权限
                final List<PermissionItem> subList = item.getSubPermissions();
                if (subList != null && !subList.isEmpty()) {
                    boolean exist;
                    if (item.getKind() == 2) {
                        exist = true;
                    } else {
                        exist = false;
                        for (PermissionItem subItem : subList) {
                            if (subItem.getKind() == 2) {
                                exist = true;
                                break;
                            }
                        }
                    }
                    if (exist) {
                        // removeAll drops every entry equal to a sub-permission, including ones
                        // listed more than once.
                        permissionList1.removeAll(subList);
                    }
                }
            }
            if (permissionList1.isEmpty()) {
                intentList = SettingIntents.common(activity);
            } else if (permissionList1.size() == 1) {
                final PermissionItem item = permissionList1.get(0);
                intentList = item.getSettingIntents(activity);
            } else {
                // 所有权限的设置页 Intent 列表都相同时才使用该列表
                List<Intent> lastIntentList = permissionList1.get(0).getSettingIntents(activity);
                List<Intent> intentList2;
                boolean isSameIntentList = true;
                // Each item's intents are compared with the previous item's by position with
                // filterEquals, which ignores extras; any difference in size or entries falls back
                // to the common list.
                for (int n = 1; n < permissionList1.size(); n++) {
                    intentList2 = permissionList1.get(n).getSettingIntents(activity);
                    if (intentList2.size() != lastIntentList.size()) {
                        isSameIntentList = false;
                        break;
                    }
                    for (int i = 0; i < intentList2.size(); i++) {
                        if (!intentList2.get(i).filterEquals(lastIntentList.get(i))) {
                            isSameIntentList = false;
                            break;
                        }
                    }
                    if (!isSameIntentList) {
                        break;
                    }
                    lastIntentList = intentList2;
                }
                intentList = isSameIntentList ? lastIntentList : SettingIntents.common(activity);
            }
        }
        // 移除无法解析的Intent
        for (final Iterator<Intent> iterator = intentList.iterator(); iterator.hasNext(); ) {
            Intent intent = iterator.next();
            boolean invalid = true;
            if (intent != null) {
                final PackageManager pm = activity.getPackageManager();
                if (pm != null) {
                    // An intent counts as usable when at least one activity matches it; from API
                    // 33 the query uses the flags from Api33Compat. Without a PackageManager every
                    // intent is dropped.
                    invalid = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                            ? pm.queryIntentActivities(intent, Api33Compat.resolveInfoFlags()).isEmpty()
                            : pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
                }
            }
            if (invalid) {
                iterator.remove();
            }
        }
        if (intentList.isEmpty()) {
            // When nothing resolves, the general system settings screen is the last resort.
            intentList.add(new Intent(Settings.ACTION_SETTINGS));
        }
        final Iterator<Intent> intentIterator = intentList.iterator();
        while (intentIterator.hasNext()) {
            final Intent nextIntent = intentIterator.next();
            if (nextIntent == null) {
                continue;
            }
            // The first intent that starts ends the loop. With three intents where the first two
            // throw, retryCount becomes 2; if all three throw it is still 2, since the last
            // failure has no later intent.
            try {
                ((ActivityLauncher) host).startActivityForResult(nextIntent, requestCode);
                break; // 启动Intent成功就退出循环
            } catch (Exception e) {
                e.printStackTrace();
                if (intentIterator.hasNext()) {
                    retryCount++;
                }
            }
        }
        // The original, unfiltered item list is recorded whether or not any intent started.
        RequestRecorder.record(permissionList);
    }

    @Override
    public final void onRequestCodeCancelled(int requestCode) {
        BaseBundle arguments = ((PermissionHostFragment) host).getArguments();
        // Results for another request code are ignored.
        if (requestCode != (arguments == null ? 0 : arguments.getInt("request_code"))) {
            return;
        }
        // 忽略启动失败的Intent对应的回调，每次减1
        if (retryCount > 0) {
            --retryCount;
            return;
        }
        // The code is freed from the shared RequestCodes.codes under a lock on its class before
        // the request is scheduled again.
        synchronized (RequestCodes.class) {
            RequestCodes.codes.remove(Integer.valueOf(requestCode));
        }
        // 延时重新发起权限请求
        scheduleDelayedRequest();
    }
}
