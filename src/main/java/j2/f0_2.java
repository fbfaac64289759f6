package j2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * androidx's ListAdapter under its short name: the rows live in the differ d (d.b(list, done) is
 * submitList), j(position) is getItem, f is onBindViewHolder and h onCreateViewHolder.
 */
public abstract class f0_2 extends RecyclerView.Adapter<j1_2> {
    public final Differ d;

    public f0_2(DiffUtil.ItemCallback callback) {
        this.d = new Differ(this, callback);
    }

    /** AsyncListDiffer with submitList under the short name b. */
    public static final class Differ extends AsyncListDiffer<Object> {
        Differ(RecyclerView.Adapter adapter, DiffUtil.ItemCallback callback) {
            super(adapter, callback);
        }

        public final void b(List list, Runnable commitCallback) {
            submitList(list, commitCallback);
        }
    }

    public abstract void f(j1_2 holder, int position);

    public abstract j1_2 h(ViewGroup parent, int viewType);

    public final Object j(int position) {
        return this.d.getCurrentList().get(position);
    }

    @Override
    public int getItemCount() {
        return this.d.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(j1_2 holder, int position) {
        f(holder, position);
    }

    @Override
    public final j1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return h(parent, viewType);
    }
}
