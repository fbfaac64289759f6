package app.adapter;

/**
 * View type of SettingsListAdapter: the layout an item is inflated from. Equal layouts are one type.
 */
public final class ItemTypeKey {
    public final int layoutRes;

    public ItemTypeKey(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemTypeKey && ((ItemTypeKey) other).layoutRes == layoutRes;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(layoutRes);
    }
}
