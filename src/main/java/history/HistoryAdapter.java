package history;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

/**
 * The base of the floating menu's history adapter: a RecyclerView ListAdapter whose list is
 * submitted through {@code items} (the adapter itself, as ListAdapter hands the list to its
 * differ).
 */
public abstract class HistoryAdapter extends ListAdapter {
    public final ListAdapter items = this;

    public HistoryAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }
}
