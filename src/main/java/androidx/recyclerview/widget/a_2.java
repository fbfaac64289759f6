package androidx.recyclerview.widget;

import android.view.View;

/**
 * recyclerview's RecyclerView.LayoutManager under its short name: o is its height (kept with the
 * measure specs and the attached RecyclerView), F(index) getChildAt, P(view) getDecoratedTop and
 * J(view) getDecoratedBottom.
 */
public abstract class a_2 extends RecyclerView.LayoutManager {
    public int o;

    @Override
    void setRecyclerView(RecyclerView recyclerView) {
        super.setRecyclerView(recyclerView);
        o = getHeight();
    }

    @Override
    void setMeasureSpecs(int wSpec, int hSpec) {
        super.setMeasureSpecs(wSpec, hSpec);
        o = getHeight();
    }

    public View F(int index) {
        return getChildAt(index);
    }

    public static int P(View view) {
        return view.getTop() - ((RecyclerView.LayoutParams) view.getLayoutParams()).mDecorInsets.top;
    }

    public static int J(View view) {
        return view.getBottom() + ((RecyclerView.LayoutParams) view.getLayoutParams()).mDecorInsets.bottom;
    }
}
