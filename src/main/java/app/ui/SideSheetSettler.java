package app.ui;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * A side sheet behavior as the deferred settle reads it: p holds the sheet's view (the behavior's
 * own view reference, empty when it has none) and t(view, state, animate) settles the sheet into
 * state through the behavior's setState.
 */
public final class SideSheetSettler {
    public final SideSheetBehavior<?> behavior;
    public final WeakReference<View> p;

    public SideSheetSettler(SideSheetBehavior<?> behavior) {
        this.behavior = behavior;
        this.p = viewOf(behavior);
    }

    public void t(View view, int state, boolean animate) {
        this.behavior.setState(state);
    }

    @SuppressWarnings("unchecked")
    private static WeakReference<View> viewOf(SideSheetBehavior<?> behavior) {
        try {
            Field field = SideSheetBehavior.class.getDeclaredField("viewRef");
            field.setAccessible(true);
            WeakReference<View> ref = (WeakReference<View>) field.get(behavior);
            if (ref != null) {
                return ref;
            }
        } catch (ReflectiveOperationException ignored) {
        }
        return new WeakReference<>(null);
    }
}
