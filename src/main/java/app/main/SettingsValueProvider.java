/*
 * Zero-argument function that produces a value from SettingsActivity, choosing the factory by
 * type: 0 the primary one, 1 the secondary one, any other value the fallback. Each invoke calls
 * the factory again; nothing is cached.
 */
package app.main;

import com.ixtabex.carpet.ui.SettingsActivity;

import kotlin.jvm.functions.Function0;

public final class SettingsValueProvider implements Function0 {
    public final SettingsActivity activity;
    public final int type;

    public SettingsValueProvider(SettingsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return activity.createPrimaryValue();
            case 1:
                return activity.createSecondaryValue();
            default:
                return activity.createFallbackValue();
        }
    }
}
