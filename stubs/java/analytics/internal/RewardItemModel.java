package analytics.internal;

import android.content.Context;

/**
 * Stand-in for a Umeng common SDK module started at init (not in the tree); it starts nothing.
 */
public final class RewardItemModel {
    private RewardItemModel() {
    }

    public static void init(Context context) {
    }
}
