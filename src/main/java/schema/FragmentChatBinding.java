package schema;

import androidx.room.util.TableInfo;

import java.util.List;

/**
 * An index of a table: its name, uniqueness, columns and their orders; toIndex() gives Room's
 * TableInfo.Index, which is final.
 */
public final class FragmentChatBinding {
    public final String name;
    public final boolean unique;
    public final List<String> columns;
    public final List<String> orders;

    public FragmentChatBinding(String name, boolean unique, List<String> columns, List<String> orders) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
        this.orders = orders;
    }

    public TableInfo.Index toIndex() {
        return new TableInfo.Index(name, unique, columns, orders);
    }
}
