package c1;

import android.view.MenuItem;
import android.view.View;

/**
 * A small holder the merged adapters share: a the kind, b the object it works on (a view for the
 * pre-API-30 keyboard controller, a message port, or the toolbar whose menu view item clicks it
 * handles).
 */
public class d_2 implements m.n_2 {
    public final int a;
    public Object b;

    public d_2(char unused, int kind) {
        this.a = kind;
    }

    public d_2(int kind, View view) {
        this.a = kind;
        this.b = view;
    }

    /**
     * As the toolbar's menu view listener: the toolbar's menu providers are asked first, then its
     * own item click listener.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (!(b instanceof m.Toolbar)) {
            return false;
        }
        m.Toolbar toolbar = (m.Toolbar) b;
        for (v1.c0_2 provider : toolbar.M.c) {
            if (provider.onMenuItemSelected(item)) {
                return true;
            }
        }
        return toolbar.O != null && toolbar.O.onMenuItemClick(item);
    }
}
