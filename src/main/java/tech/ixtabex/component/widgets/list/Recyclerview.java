/*
 * Adds no behaviour: the three constructors pass straight to RecyclerView, so the list can be
 * built from code or inflated from layout XML.
 */
package tech.ixtabex.component.widgets.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The library's list, a RecyclerView. */
public class Recyclerview extends RecyclerView {

    public Recyclerview(Context context) {
        super(context);
    }

    public Recyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Recyclerview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
