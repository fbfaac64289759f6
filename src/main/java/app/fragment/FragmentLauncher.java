/*
 * Starts a permission request by building a retained, headless fragment and attaching it to the
 * host given at construction. The type fixed in the constructor picks the path: 0 treats host as a
 * platform FragmentManager and adds a PermissionFragment, and any other value treats host as a
 * FragmentLog and adds a HostFragment through FragmentOps. On both paths the argument i == 1
 * selects the primary fragment class and anything else the secondary one. The request list, flags,
 * requested mark and result callback are all stored on the fragment before it is added, so it
 * holds them from the moment it is attached.
 */
package app.fragment;

import android.app.Activity;
import android.app.FragmentManager;

import java.util.List;

import app.callback.ResultCallback;

import app.compat.HostFragment;
import app.compat.PrimaryFragment;
import app.compat.SecondaryFragment;

import app.flags.PermissionFlags;

import app.log.FragmentLog;
import app.log.FragmentOps;
import app.log.HostActivity;

import app.permission2.PermissionFragment;
import app.permission.PrimaryHostFragment;
import app.permission.SecondaryHostFragment;

import app.request.PermissionRequester;

public final class FragmentLauncher extends PermissionRequester {

    /**
     * Chosen once at construction; request() switches on it and sends every value except 0 down
     * the HostFragment path.
     */
    public final int type;

    public FragmentLauncher(Activity activity, Object host, int i) {
        super(activity, host);
        this.type = i;
    }

    @Override
    public final void request(List list, int i, ResultCallback callback) {
        switch (this.type) {
            case 0:
                PermissionFragment fragmentD = i == 1 ? new PrimaryHostFragment() : new SecondaryHostFragment();
                // Arguments, retain-instance and the helper's requested flag and callback are set
                // before the transaction, so the fragment already has them when it is added.
                fragmentD.setArguments(PermissionRequester.buildArguments(list, PermissionFlags.of(65535)));
                fragmentD.setRetainInstance(true);
                fragmentD.getHelper().requested = true;
                fragmentD.getHelper().callback = callback;
                // The cast throws ClassCastException if host is not a FragmentManager; a null host
                // skips the add, and the built fragment is never attached.
                FragmentManager manager = (FragmentManager) this.host;
                if (manager != null) {
                    manager.beginTransaction().add(fragmentD, fragmentD.toString()).commitAllowingStateLoss();
                    break;
                }
                break;
            default:
                HostFragment hostFragment = i == 1 ? new PrimaryFragment() : new SecondaryFragment();
                // Flags start at 65535 and drop to 255 only when the check below throws
                // IllegalArgumentException; any other exception is swallowed and keeps 65535, and
                // when i is not 1 the check never runs.
                int flags = 65535;
                if (i == 1) {
                    try {
                        ((HostActivity) ((Activity) this.activity)).getClass();
                    } catch (IllegalArgumentException ignored) {
                        flags = 255;
                    } catch (Exception ignored) {
                    }
                }
                hostFragment.setArguments(PermissionRequester.buildArguments(list, PermissionFlags.of(flags)));
                hostFragment.setRetainInstance(true);
                hostFragment.getHelper().requested = true;
                hostFragment.getHelper().callback = callback;
                FragmentLog log = (FragmentLog) this.host;
                if (log != null) {
                    // The fragment is added inside a FragmentOps transaction on the FragmentLog
                    // host and then committed; a null host skips this, as on the other path.
                    FragmentOps transaction = new FragmentOps(log);
                    transaction.addFragment(0, hostFragment, hostFragment.toString(), 1);
                    transaction.commit(true);
                    break;
                }
                break;
        }
    }
}
