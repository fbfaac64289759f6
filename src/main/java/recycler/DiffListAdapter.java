package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * androidx's ListAdapter under the name the friend request list uses: the rows live in differ,
 * itemAt is getItem, createHolder and bindHolder are onCreateViewHolder and onBindViewHolder.
 */
public abstract class DiffListAdapter extends RecyclerView.Adapter<RecyclerHolder> {
    public final AsyncListDiffer differ;

    public DiffListAdapter(DiffUtil.ItemCallback callback) {
        this.differ = new AsyncListDiffer(this, callback);
    }

    public abstract RecyclerHolder createHolder(ViewGroup parent, int viewType);

    public abstract void bindHolder(RecyclerHolder holder, int position);

    public final Object itemAt(int position) {
        return this.differ.getCurrentList().get(position);
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
