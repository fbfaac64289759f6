/*
 * A settings row compared by value: equality and hash cover the entry, title resource and group
 * position, while the id comes from the entry's enum name alone.
 */
package app.settings;

import com.ixtabex.carpet.ui.settings.SettingsItem;
import com.yimengai.bulu.R;

import app.model.ListItem;

/**
 * One row of the settings list: the entry, its title string and its place in the group.
 */
public final class SettingsItemModel implements ListItem {
    public final SettingsItem type;
    public final int title;
    public final GroupPosition position;

    public SettingsItemModel(SettingsItem type, int title, GroupPosition position) {
        this.type = type;
        this.title = title;
        this.position = position;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_settings_list;
    }

    @Override
    public String getId() {
        // Two rows of the same entry share this id whatever their title or position.
        return type.name();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SettingsItemModel)) {
            return false;
        }
        SettingsItemModel item = (SettingsItemModel) other;
        return type == item.type && title == item.title && position == item.position;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, so equal rows always hash alike.
        return (type.hashCode() * 31 + title) * 31 + position.hashCode();
    }
}
