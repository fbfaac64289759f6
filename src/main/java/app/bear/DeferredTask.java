/*
 * Holds two untyped objects whose meaning depends on the method called. openAsset reads them as an
 * AssetManager and a DressModelConfig, and onCancel reads them as an Animator and a fragment
 * Operation. A caller must build the pair that matches the method it will use, or the casts throw
 * ClassCastException.
 */
package app.bear;

import android.animation.Animator;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.RemoteException;
import android.util.Log;

import androidx.core.os.CancellationSignal;
import androidx.core.os.CancellationSignal.OnCancelListener;

import app.repository.DressModelConfig;

import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController.Operation;

public final class DeferredTask implements CancellationSignal.OnCancelListener {
    public final Object first;
    public final Object second;

    public DeferredTask(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    // Left from a car-app library callback (IStartCarApp.startCarApp); that library is not used.
    public void call() throws RemoteException {
        throw new RemoteException("car app host not available: " + this.second);
    }

    public InputStream openAsset(String fileName) throws IOException {
        AssetManager receiver = (AssetManager) this.first;
        DressModelConfig model = (DressModelConfig) this.second;

        Intrinsics.checkNotNullParameter(fileName, "path");
        // The path is basePath, a slash, then the file name, e.g. "models/bear" and "tex.png" give
        // "models/bear/tex.png"; the caller owns and must close the stream.
        InputStream open = receiver.open(model.basePath + "/" + fileName);
        Intrinsics.checkNotNullExpressionValue(open, "open(...)");
        return open;
    }

    @Override
    public void onCancel() {
        Animator animatorSet = (Animator) this.first;
        Operation operation = (Operation) this.second;

        Intrinsics.checkNotNullParameter(operation, "$operation");
        // end jumps the animator to its final values and fires its end callbacks.
        animatorSet.end();

        // Level 2 is Log.VERBOSE, so the message appears only when verbose fragment logging is on.
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }
}
