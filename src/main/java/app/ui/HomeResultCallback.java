/*
 * Receives permission results for the home fragment and turns them into view model and fragment
 * calls. Kind 0 handles the location permission map, and any other kind handles the single audio
 * permission result.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import com.ixtabex.carpet.ui.module.HomeFragment;

import java.util.Map;
import java.util.Set;

import app.room.RoomAiChatViewModel;
import androidx.activity.result.ActivityResultCallback;

public final class HomeResultCallback implements ActivityResultCallback {
    public final int kind;
    public final HomeFragment fragment;

    public HomeResultCallback(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            case 0:
                Map map = (Map) obj;
                Set<String> set = HomeFragment.errorMessages;
                Intrinsics.checkNotNullParameter(map, "permissions");
                // Either precise or approximate access is enough. A key that is missing or maps to
                // false counts as not granted, and only when both fail does the view model sync
                // location with a fixed message and 3.
                if (!Intrinsics.areEqual(map.get("android.permission.ACCESS_FINE_LOCATION"), Boolean.TRUE) && !Intrinsics.areEqual(map.get("android.permission.ACCESS_COARSE_LOCATION"), Boolean.TRUE)) {
                    RoomAiChatViewModel.syncLocation$default(homeFragment.getViewModel(), "未授权定位，先显示随机推荐", 3);
                    return;
                } else {
                    homeFragment.loadNearbyRecommendations();
                    return;
                }
            default:
                Boolean bool = (Boolean) obj;
                Set<String> set2 = HomeFragment.errorMessages;
                Intrinsics.checkNotNullParameter(bool, "granted");
                // The grant is stored on the view model first. A pending voice call, flagged by
                // the home click handler when permission was missing, starts only on a grant. The
                // flag is cleared on either outcome, so a later grant alone never starts the call.
                homeFragment.getViewModel().setAudioPermission(bool.booleanValue());
                if (bool.booleanValue() && homeFragment.isLayoutPending) {
                    homeFragment.getViewModel().setVoiceCallActive(true);
                }
                homeFragment.isLayoutPending = false;
                return;
        }
    }
}
