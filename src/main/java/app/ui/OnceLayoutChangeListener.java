/*
 * Applies a stored value to a view binding at the first layout change after registration, then
 * stops listening. Kind 0 sets a personality stat bar from a PersonalityRow, and other kinds size
 * a panel through MainActivity.
 */
package app.ui;

import android.view.View;

import app.binding.ProgressBarBindingBase;
import com.ixtabex.carpet.ui.MainActivity;
import com.ixtabex.carpet.ui.module.PersonalityFragment;

public final class OnceLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object payload;
    public final int position;

    public OnceLayoutChangeListener(int position, int kind, Object source, Object payload) {
        this.kind = kind;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int listenerKind = this.kind;
        int value = this.position;
        Object target = this.payload;
        switch (listenerKind) {
            case 0:
                // The listener removes itself before applying the value, so later layout passes do
                // not apply it again and one registration acts once. payload must be a
                // PersonalityRow here.
                view.removeOnLayoutChangeListener(this);
                PersonalityFragment.setStatBarPercent(((PersonalityRow) target).binding, value);
                return;
            default:
                // Here payload must be a ProgressBarBindingBase, or the cast throws
                // ClassCastException.
                view.removeOnLayoutChangeListener(this);
                MainActivity.applyPanelWidth((ProgressBarBindingBase) target, value);
                return;
        }
    }
}
