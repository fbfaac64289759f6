package recycler;

import android.view.View;

/**
 * A settings row's view holder, whose click asks for its place in the list.
 */
public class RecyclerDecoration extends j2.j1_2 {

    public RecyclerDecoration(View itemView) {
        super(itemView);
    }
}
