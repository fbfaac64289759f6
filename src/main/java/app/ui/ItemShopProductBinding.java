package app.ui;

import com.ixtabex.carpet.ui.module.HomeFragment;

/**
 * The home screen's friend panel tabs under the name its listeners use.
 */
public final class ItemShopProductBinding {
    public static final HomeFragment.FriendTab FRIENDS = HomeFragment.FriendTab.FRIENDS;
    public static final HomeFragment.FriendTab REQUESTS = HomeFragment.FriendTab.REQUESTS;

    private ItemShopProductBinding() {
    }
}
