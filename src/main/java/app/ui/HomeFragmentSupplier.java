/*
 * Supplies size values on demand from the home fragment. Kinds 0 and 1 return dpToPx of 8 and 88,
 * and any other kind computes 120 dp in pixels as a boxed Float.
 */
package app.ui;

import com.ixtabex.carpet.ui.module.HomeFragment;

import java.util.Set;

public final class HomeFragmentSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final HomeFragment fragment;

    public HomeFragmentSupplier(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            case 0:
                Set<String> set = HomeFragment.errorMessages;
                return homeFragment.dpToPx(8);
            case 1:
                Set<String> set2 = HomeFragment.errorMessages;
                return homeFragment.dpToPx(88);
            default:
                Set<String> set3 = HomeFragment.errorMessages;
                // The value is density times 120, for example 240.0 on a screen with density 2.0,
                // read from the resources at each call.
                return Float.valueOf(homeFragment.getResources().getDisplayMetrics().density * 120.0f);
        }
    }
}
