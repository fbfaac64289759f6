package app.log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * A fragment transaction (androidx's BackStackRecord) on a {@link FragmentLog}:
 * addFragment(containerViewId, fragment, tag, 1) adds the fragment, commit(true) commits allowing
 * state loss.
 */
public final class FragmentOps {
    public final FragmentTransaction transaction;

    public FragmentOps(FragmentLog manager) {
        this.transaction = manager.beginTransaction();
    }

    public void addFragment(int containerViewId, Fragment fragment, String tag, int opcode) {
        transaction.add(containerViewId, fragment, tag);
    }

    public int commit(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
