package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.dialog.SettingsListAdapter;
import app.model.ListItem;

/**
 * Items are the same when layout and id match; their contents when they are equal.
 */
public final class ItemTypeCallback extends DiffUtil.ItemCallback<ListItem> {
    public final SettingsListAdapter adapter;

    public ItemTypeCallback(SettingsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
        return oldItem.getLayoutId() == newItem.getLayoutId() && oldItem.getId().equals(newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
        return oldItem.equals(newItem);
    }
}
