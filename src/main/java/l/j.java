package l;

import android.view.MenuItem;

/**
 * appcompat's MenuBuilder.Callback under its short name: c(menu, item) is onMenuItemSelected and
 * o(menu) onMenuModeChange.
 */
public interface j {
    boolean c(l_2 menu, MenuItem item);

    void o(l_2 menu);
}
