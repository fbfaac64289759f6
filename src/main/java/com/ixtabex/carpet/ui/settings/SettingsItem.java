package com.ixtabex.carpet.ui.settings;

/**
 * Entries of the settings list, in the order SettingsListAdapter.handleSettingsClick matches them.
 */
public enum SettingsItem {
    USER_AGREEMENT,
    PRIVACY_POLICY,
    SCAN_QR_CODE,
    FEEDBACK
}
