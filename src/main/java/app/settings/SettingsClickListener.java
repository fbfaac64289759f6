package app.settings;

import android.view.View;

import app.dialog.SettingsListAdapter;

/**
 * A click on a settings row (kind 1) or on its action button (kind 0) opens the row's entry.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final SettingsListAdapter adapter;

    public SettingsClickListener(int position, int kind, SettingsListAdapter adapter) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.handleSettingsClick((SettingsItemModel) adapter.getItem(position));
    }
}
