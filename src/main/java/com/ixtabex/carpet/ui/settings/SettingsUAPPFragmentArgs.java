/*
 * Carries the one navigation argument of the settings document page. fromBundle reads the "type"
 * entry from a navigation Bundle, rejects it when absent or null, and wraps it, so callers read
 * the SettingsItem through the type field.
 */
package com.ixtabex.carpet.ui.settings;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of SettingsUAPPFragment (action_home_to_uapp): the settings entry whose document is
 * shown, under the key "type".
 */
public final class SettingsUAPPFragmentArgs implements NavArgs {
    public final SettingsItem type;

    public SettingsUAPPFragmentArgs(SettingsItem type) {
        this.type = type;
    }

    public static SettingsUAPPFragmentArgs fromBundle(Bundle bundle) {
        // Sets the class loader before reading so that getSerializable can resolve the
        // SettingsItem enum class.
        bundle.setClassLoader(SettingsUAPPFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("type")) {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        SettingsItem type = (SettingsItem) bundle.getSerializable("type");
        if (type == null) {
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
        return new SettingsUAPPFragmentArgs(type);
    }
}
