package logging;

import com.live2d.sdk.cubism.core.ICubismLogger;

import timber.log.Timber;

/**
 * Log function handed to CubismFramework.Option. Kind 5 (the only one in use) writes the
 * framework's messages to the app log.
 */
public final class CubismLogFunction implements ICubismLogger {
    public final int kind;

    public CubismLogFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void print(String message) {
        Timber.i("[Live2D] %s", message);
    }
}
