/*
 * Walks permission groups in order and stops at the first group that is not fully granted, handing
 * it to DressBinding.request together with itself as the Runnable. Because the iterator is a
 * field, running the task again continues with the group after the one requested. Once the
 * iterator runs out with nothing requested, it posts DeferredAction 26 for the dispatcher on the
 * main handler after 100 ms.
 */
package app.permission;

import android.app.Activity;

import java.util.Iterator;
import java.util.List;

import app.animation.AnimationState;
import app.dialog.DeferredAction;
import app.dress.DressBinding;
import app.permission.item.PermissionItem;
import app.support.MainThread;
import app.support.PermissionChecks;
import app.util.PermissionCallback;

public final class PermissionCheckTask implements Runnable {

    public final DressBinding dispatcher;
    public final Iterator<List<PermissionItem>> groupIterator;
    public final Activity activity;
    public final AnimationState resultSink;
    public final PermissionCallback callback;

    public PermissionCheckTask(DressBinding dispatcher, Iterator<List<PermissionItem>> groupIterator, Activity activity, AnimationState resultSink, PermissionCallback callback) {
        this.dispatcher = dispatcher;
        this.groupIterator = groupIterator;
        this.activity = activity;
        this.resultSink = resultSink;
        this.callback = callback;
    }

    @Override
    public final void run() {
        List<PermissionItem> lastGroup;
        // 遍历权限列表进行权限检查
        while (groupIterator.hasNext()) {
            lastGroup = groupIterator.next();
            // Null or empty groups are skipped without a check.
            if (lastGroup == null || lastGroup.isEmpty()) {
                continue;
            }
            if (!PermissionChecks.areGranted(activity, lastGroup)) {
                // 权限检查未通过，发起权限申请
                DressBinding.request(activity, lastGroup, resultSink, callback, this);
                return; // 发起权限申请后结束权限检查流程
            }
        }
        // Reached only when every remaining group is granted or skipped; an empty iterator gets
        // here at once.
        MainThread.handler.postDelayed(
                new DeferredAction(26, dispatcher),
                100L
        );
    }
}
