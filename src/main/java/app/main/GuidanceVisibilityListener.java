/*
 * Animator callback that shows or hides part of the MainActivity home screen when it is invoked.
 * index selects the view: 0 drives bottomLayout and any other value drives live2dLayout. The
 * visible flag, fixed at construction, chooses between VISIBLE (0) and GONE (8).
 */
package app.main;

import android.animation.Animator;

import com.ixtabex.carpet.ui.MainActivity;

import app.binding.HomeScreenBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GuidanceVisibilityListener implements Function1 {
    public final int index;
    public final MainActivity activity;
    public final boolean visible;

    public GuidanceVisibilityListener(final MainActivity activity, final boolean visible, int index) {
        this.index = index;
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public final Object invoke(final Object it) {
        switch (this.index) {
            case 0:
                final Animator o = (Animator) it;
                int activityGuidance = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(o, "it");
                ((HomeScreenBinding) this.activity.getBinding()).bottomLayout.setVisibility(this.visible ? 0 : 8);
                return Unit.INSTANCE;
            default:
                final Animator animator = (Animator) it;
                int activityGuidance2 = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(animator, "it");
                ((HomeScreenBinding) this.activity.getBinding()).live2dLayout.setVisibility(this.visible ? 0 : 8);
                return Unit.INSTANCE;
        }
    }

}
