package j2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * recyclerview's RecyclerView.Adapter under its short name; a_3 is its observable, whose
 * notifications (f inserted, c removed, e moved, d changed) go through the adapter's notify calls.
 */
public abstract class o0_2<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final Observable a_3 = new Observable(this);

    /** RecyclerView's AdapterDataObservable under the short names the list callbacks use. */
    public static final class Observable {
        private final RecyclerView.Adapter<?> adapter;

        Observable(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
        }

        public void f(int positionStart, int itemCount) {
            adapter.notifyItemRangeInserted(positionStart, itemCount);
        }

        public void c(int positionStart, int itemCount) {
            adapter.notifyItemRangeRemoved(positionStart, itemCount);
        }

        public void e(int fromPosition, int toPosition) {
            adapter.notifyItemMoved(fromPosition, toPosition);
        }

        public void d(int positionStart, int itemCount, Object payload) {
            adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        }
    }
}
