/*
 * Framework Fragment that forwards lifecycle events to the PermissionRequestHelper from getHelper.
 * onResume asks for permissions if needed, and every permission result passes its request code to
 * onRequestDenied regardless of grantResults. Every activity result passes its code to
 * onRequestCodeCancelled, and onDestroy cancels any pending request.
 */
package app.permission2;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;

import app.permissionhost.PermissionHost;

public abstract class PermissionFragment extends Fragment implements PermissionHost {
    @Override
    public final void close() {
        FragmentManager fm = getFragmentManager();
        if (fm == null) return;
        // commitAllowingStateLoss lets removal run even after state is saved; with no
        // FragmentManager the call does nothing.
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
