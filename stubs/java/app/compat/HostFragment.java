// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable): the androidx Fragment flavour of app.permission2.PermissionFragment.
// Each lifecycle and result callback forwards to the helper from getHelper(); cancelling or
// finishing a request removes the fragment.
package app.compat;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.permissionhost.PermissionHost;

public abstract class HostFragment extends Fragment implements PermissionHost {
    @Override
    public final void close() {
        FragmentManager fm = isAdded() ? getParentFragmentManager() : null;
        if (fm == null) return;
        fm.beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public final void onResume() {
        super.onResume();
        getHelper().requestPermissionsIfNeeded();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        getHelper().onRequestDenied(requestCode);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getHelper().onRequestCodeCancelled(requestCode);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getHelper().cancelPendingRequest();
    }
}
