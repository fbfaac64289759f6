/*
 * Receives results for MainShellActivity: onResult hands a permission result map to the activity's
 * waiting deferred, and handleRoomPrivacy starts a ShellCoroutine (tag 2) in the activity's
 * lifecycle scope once a room privacy confirmation arrives.
 */
package app.main;

import androidx.lifecycle.LifecycleOwnerKt;
import android.os.Bundle;

import com.ixtabex.carpet.ui.MainShellActivity;

import java.util.Map;

import app.kotlin.Checks;
import app.result.ResultListener;
import app.task.TaskHandle;
import app.task.TaskLauncher;

public final class PrivacyResultHandler implements ResultListener {
    public final MainShellActivity activity;

    public PrivacyResultHandler(MainShellActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object obj) {
        Map map = (Map) obj;
        int unused = MainShellActivity.NO_FLAGS;
        Checks.checkNotNull(map, "result");
        // The deferred is completed at most once and then cleared, so a later result that arrives
        // with no new deferred is dropped.
        kotlinx.coroutines.CompletableDeferred permissionDeferred = this.activity.permissionDeferred;
        if (permissionDeferred != null) {
            permissionDeferred.complete(map);
        }
        this.activity.permissionDeferred = null;
    }

    public void handleRoomPrivacy(String str, Bundle bundle) {
        int unused = MainShellActivity.NO_FLAGS;
        // Only a true room_privacy_confirmed value launches the coroutine; a missing key reads as
        // false, so nothing starts.
        if (bundle.getBoolean("room_privacy_confirmed")) {
            MainShellActivity activity = this.activity;
            TaskLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new ShellCoroutine(activity, null, 2), 3);
        }
    }
}
