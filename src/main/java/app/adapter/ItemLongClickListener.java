package app.adapter;

import android.view.View;

import app.dialog.SettingsListAdapter;

/**
 * Long-click listener set on every row of SettingsListAdapter. Rows have no long-press action:
 * the press is not consumed, so the view handles it as usual.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final SettingsViewHolder holder;
    public final SettingsListAdapter adapter;

    public ItemLongClickListener(SettingsViewHolder holder, SettingsListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }
}
