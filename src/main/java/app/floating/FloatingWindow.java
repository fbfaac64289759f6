package app.floating;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import app.floating2.FloatingLive2dManager;
import app.floating2.WindowParamsFactory;
import kotlin.jvm.functions.Function0;

/**
 * One of the two side buttons beside the floating menu bar: an overlay window with an icon that
 * runs its action when tapped. Its position is an offset from the bottom centre of the screen.
 */
public final class FloatingWindow {
    public final FloatingLive2dManager manager;
    public final int iconRes;
    public final Function0 action;
    /** The button's window parameters (WindowParamsFactory's button kind). */
    public final WindowManager.LayoutParams layoutParams;
    /** Whether the button is visible; it stays added to the window manager while hidden. */
    public boolean showing;
    public boolean added;
    public View root;

    public FloatingWindow(FloatingLive2dManager manager, int iconRes, Function0 action) {
        this.manager = manager;
        this.iconRes = iconRes;
        this.action = action;
        this.layoutParams = (WindowManager.LayoutParams) new WindowParamsFactory(manager, 5).invoke();
    }

    /** The button view, made on first use. */
    public final View panel() {
        if (root == null) {
            ImageView icon = new ImageView(manager.context);
            icon.setImageResource(iconRes);
            icon.setOnClickListener(view -> action.invoke());
            root = icon;
        }
        return root;
    }

    /** Adds the window on first show and makes the button visible. */
    public final void show() {
        if (!added) {
            manager.getWindowManager().addView(panel(), layoutParams);
            added = true;
        }
        setShowing(true, null);
    }

    /** Shows or hides the button (INVISIBLE keeps its place); done runs afterwards. */
    public final void setShowing(boolean show, Function0 done) {
        showing = show;
        panel().setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        if (done != null) {
            done.invoke();
        }
    }

    public final void moveTo(int x, int y) {
        layoutParams.x = x;
        layoutParams.y = y;
        update();
    }

    /** Removes the button window if it was added and drops the view, so a later show adds it anew. */
    public final void clear() {
        if (added && root != null) {
            manager.getWindowManager().removeView(root);
        }
        added = false;
        showing = false;
        root = null;
    }

    /** Pushes the current parameters to the window while it is added. */
    public final void update() {
        if (added) {
            manager.getWindowManager().updateViewLayout(root, layoutParams);
        }
    }
}
