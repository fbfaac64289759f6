package recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that tells where a holder it shows sits in its adapter.
 */
public class OwnerRecyclerView extends RecyclerView {

    public OwnerRecyclerView(Context context) {
        super(context);
    }

    public OwnerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The holder's position in this list's adapter, or NO_POSITION. */
    public final int F(RecyclerView.ViewHolder holder) {
        return getChildAdapterPosition(holder.itemView);
    }
}
