/*
 * Base for requesters hosted by a permission fragment that ask for the items stored in its
 * arguments under request_code and request_permissions. requestPermissionsIfNeeded makes at most
 * one request through the subclass's requestPermissions2. scheduleDelayedRequest posts
 * DeferredAction 24 on the main handler after the longest item delay, tagged with lock, and
 * cancelPendingRequest removes those posts by the same token and cleans up the host activity
 * unless isFinished is set. The base ignores cancelled and denied results; subclasses override
 * them. The methods cast host to PermissionHostFragment, so it must be one.
 */
package app.permission;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import java.util.ArrayList;

import app.check.ActivityChecks;
import app.common.Holder;
import app.compat.Api33Compat;
import app.dialog.DeferredAction;
import app.permission.host.PermissionHost;
import app.permission.host.PermissionHostFragment;
import app.permission.item.PermissionItem;
import app.permission.record.HostCleaner;
import app.support.MainThread;

/**
 * 延时请求权限逻辑
 */
public abstract class PermissionRequestHelper {

    public final Object host;

    /**
     * Token for this helper's posts on the shared main handler, so cancelPendingRequest removes
     * only these messages.
     */
    public final Object lock = new Object();

    public Holder pendingCallback;

    /**
     * When false, requestPermissionsIfNeeded cancels the host instead of requesting.
     */
    public boolean isResumed;

    /**
     * When true, cancelPendingRequest skips HostCleaner.cleanUp.
     */
    public boolean isFinished;

    /**
     * Set on the first pass even when that pass then returns early for a missing activity, code or
     * list, so this method never retries those cases.
     */
    public boolean requestSent;

    /** Set by the launcher that adds the host fragment: a request was made for it. */
    public boolean requested;

    /** The callback the launcher hands over with the request. */
    public app.callback.ResultCallback callback;

    public PermissionRequestHelper(PermissionHost host) {
        this.host = host;
    }

    public abstract void requestPermissions2(
            Activity activity,
            ArrayList<? extends PermissionItem> permissionList,
            int requestCode
    );

    public void onRequestCodeCancelled(int requestCode) {
        // Ignore
    }

    public void onRequestDenied(int requestCode) {
        // Ignore
    }

    public final void requestPermissionsIfNeeded() {
        if (!isResumed) {
            ((PermissionHost) host).cancel();
            return;
        }
        // 同一个PermissionRequester只发起1次权限请求
        if (requestSent) {
            return;
        }
        requestSent = true;
        final Activity activity = ((PermissionHostFragment) host).getActivity();
        if (ActivityChecks.isUnavailable(activity)) {
            return;
        }
        final BaseBundle arguments = ((PermissionHostFragment) host).getArguments();
        // Missing arguments give code 0, which, like any non-positive code, stops the request.
        final int requestCode = arguments == null ? 0 : arguments.getInt("request_code");
        if (requestCode <= 0) {
            return;
        }
        final Bundle arguments1 = ((PermissionHostFragment) host).getArguments();
        final ArrayList permissionList;
        if (arguments1 == null) {
            permissionList = null;
        } else if (Build.VERSION.SDK_INT >= 33) {
            permissionList = Api33Compat.getRequestPermissions(arguments1);
        } else {
            permissionList = arguments1.getParcelableArrayList("request_permissions");
        }
        ArrayList<? extends PermissionItem> dispatchList = permissionList;
        if (dispatchList == null || dispatchList.isEmpty()) {
            return;
        }
        // 发起权限请求
        requestPermissions2(activity, dispatchList, requestCode);
        if (pendingCallback != null) {
            pendingCallback.value.getClass();
        }
    }

    public final void scheduleDelayedRequest() {
        final Activity activity = ((PermissionHostFragment) host).getActivity();
        if (ActivityChecks.isUnavailable(activity)) {
            return;
        }
        Runnable runnable = new DeferredAction(24, this);
        Bundle arguments = ((PermissionHostFragment) host).getArguments();
        ArrayList permissionList;
        if (arguments == null) {
            permissionList = null;
        } else if (Build.VERSION.SDK_INT >= 33) {
            permissionList = Api33Compat.getRequestPermissions(arguments);
        } else {
            permissionList = arguments.getParcelableArrayList("request_permissions");
        }
        // The delay is the largest item delay, not the sum: items reporting 300, 0 and 800 ms give
        // 800, and no list or all zeros give 0, so the action runs as soon as the handler reaches
        // it.
        int totalDelay = 0;
        if (permissionList != null) {
            for (Object o : permissionList) {
                int delay = ((PermissionItem) o).getDelayMillis(activity);
                if (delay != 0) {
                    totalDelay = Math.max(totalDelay, delay);
                }
            }
        }
        // 延时发起权限请求
        Handler handler = MainThread.handler;
        long delayMillis = totalDelay < 0L ? 0L : totalDelay;
        // Posting with lock as the token lets cancelPendingRequest remove it before it runs.
        handler.postAtTime(runnable, lock, SystemClock.uptimeMillis() + delayMillis);
    }

    public final void cancelPendingRequest() {
        // 取消延时请求
        MainThread.handler.removeCallbacksAndMessages(lock);
        // 清除回调
        if (pendingCallback != null) {
            pendingCallback.value.getClass();
            pendingCallback = null;
        }
        // Cleanup happens only while the request is unfinished and the activity is still
        // available.
        if (!isFinished) {
            final Activity activity = ((PermissionHostFragment) host).getActivity();
            if (!ActivityChecks.isUnavailable(activity)) {
                HostCleaner.cleanUp(activity);
            }
        }
    }
}
