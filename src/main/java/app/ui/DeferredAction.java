/*
 * Runs one deferred UI action chosen by kind, using target and arg. Kind 0 smooth-scrolls a
 * HomeFragment's extra list to position arg. Kind 1 hands arg to a SideSheetSettler built around a
 * SideSheetBehavior. Any other kind passes arg to a b_2's g. Each branch casts target without
 * checking, so its runtime type must match the kind.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LayoutViews;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.ixtabex.carpet.ui.module.HomeFragment;

import s0.b_2;

public final class DeferredAction implements Runnable {

    public final int kind;
    public final Object target;
    public final int arg;

    /**
     * The parameters come in the order arg, kind, target, which differs from the field order;
     * swapping the two ints silently selects another branch.
     */
    public DeferredAction(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.arg = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                HomeFragment this$0 = (HomeFragment) this.target;
                LayoutViews binding = this$0.binding;
                m9.j.b(binding);
                RecyclerView recyclerView = binding.extraRecycler;
                // A layout-suppressed list ignores the request. With no layout manager the action
                // only logs instead of scrolling.
                if (!recyclerView.isLayoutSuppressed()) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager == null) {
                        Log.e("RecyclerView",
                                "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
                    } else {
                        recyclerView.smoothScrollToPosition(this.arg);
                    }
                }
                return;
            }
            case 1: {
                SideSheetSettler sideSheetBehavior = new SideSheetSettler((SideSheetBehavior<?>) this.target);
                View view = (View) sideSheetBehavior.p.get();
                if (view != null) {
                    sideSheetBehavior.t(view, this.arg, false);
                    return;
                }
                return;
            }
            default: {
                b_2 b_2Var = (b_2) this.target;
                b_2Var.g(this.arg);
                return;
            }
        }
    }
}
