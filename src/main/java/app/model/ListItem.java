package app.model;

/**
 * An item of SettingsListAdapter: the layout it is drawn with, and an id for list diffs.
 */
public interface ListItem {
    int getLayoutId();

    String getId();
}
