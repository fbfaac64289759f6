package j2;

import android.view.View;

/**
 * RecyclerView.ViewHolder under its short name (through recycler.RecyclerHolder, so the holders
 * serve both adapter bases).
 */
public abstract class j1_2 extends recycler.RecyclerHolder {
    public j1_2(View itemView) {
        super(itemView);
    }

    /** The adapter that bound this holder, once known; null until then. */
    public Object s;

    /** The list that shows this holder, once known; null until then. */
    public recycler.OwnerRecyclerView r;
}
