package app.bear;

import android.animation.Animator;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.RemoteException;
import android.util.Log;

import androidx.car.app.IStartCarApp;
import androidx.car.app.notification.CarAppNotificationBroadcastReceiver;

import app.repository.DressModelConfig;

import java.io.IOException;
import java.io.InputStream;

import m9.j;

import v1.l0_2;
import v1.v0_2;

/**
 * One holder for three callbacks; first and second mean different things per method, and each
 * method casts them, so a wrong pairing fails with ClassCastException.
 */
public final class DeferredTask implements x0.a_2, androidx.car.app.utils.e_2 {
    public final Object first;
    public final Object second;

    public DeferredTask(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void call() throws RemoteException {
        int receiverValue = CarAppNotificationBroadcastReceiver.a;
        ((IStartCarApp) this.first).startCarApp((Intent) this.second);
    }

    public InputStream openAsset(String fileName) throws IOException {
        AssetManager receiver = (AssetManager) this.first;
        DressModelConfig model = (DressModelConfig) this.second;

        j.e(fileName, "path");
        // The asset path is basePath, a slash, then the name, e.g. basePath "m" and "a.json" give
        // "m/a.json".
        InputStream open = receiver.open(model.basePath + "/" + fileName);
        j.d(open, "open(...)");
        return open;
    }

    @Override
    public void onCancel() {
        Animator animatorSet = (Animator) this.first;
        v0_2 operation = (v0_2) this.second;

        j.e(operation, "$operation");
        // Ends the animator so it jumps to its final values; the verbose log follows only when
        // l0_2.H(2) is true.
        animatorSet.end();

        if (l0_2.H(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }
}
