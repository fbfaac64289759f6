package v1;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

/**
 * The fragment manager's menu provider under its short name: it hands the host's menu calls to a,
 * o() for an item selected and s() for preparing the menu.
 */
public class c0_2 implements MenuProvider {
    public final Host a;

    public c0_2(Host host) {
        this.a = host;
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // The fragments add their items when the menu is prepared.
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        return a.o();
    }

    @Override
    public void onPrepareMenu(Menu menu) {
        a.s();
    }

    /** What the provider hands the calls to: o() an item was selected, s() prepare the menu. */
    public interface Host {
        boolean o();

        void s();
    }
}
