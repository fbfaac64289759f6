/*
 * Picks an EGL config for a GLSurfaceView by asking eglChooseConfig for a fixed attribute list,
 * then retrying with fewer multisample samples until a request succeeds.
 */
package live2d.model;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public final class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {
    // RGBA8888 with 16-bit depth and 4-bit stencil for OpenGL ES 2, multisampled when samples > 0.
    public static EGLConfig findConfig(EGL10 egl, EGLDisplay display, int samples) {
        // Only two entries vary with samples: a flag that is 1 when samples > 0 and 0 otherwise,
        // followed by samples itself.
        int[] attributes = {12324, 8, 12323, 8, 12322, 8, 12321, 8, 12325, 16, 12339, 1028, 12352, 4, 12338, samples > 0 ? 1 : 0, 12337, samples, 12344};
        EGLConfig[] configs = new EGLConfig[1];
        int[] configCount = new int[1];
        // Only one config is asked for; a false return or a count of zero gives null, which
        // chooseConfig treats as a cue to try the next sample count.
        if (!egl.eglChooseConfig(display, attributes, configs, 1, configCount) || configCount[0] <= 0) {
            return null;
        }
        return configs[0];
    }

    // Tries 4x, then 2x multisampling, then none.
    @Override
    public final EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(egl, "egl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(display, "display");
        EGLConfig config = findConfig(egl, display, 4);
        if (config != null) {
            return config;
        }
        EGLConfig fallbackConfig = findConfig(egl, display, 2);
        // If the zero-sample request also fails, null is handed back to GLSurfaceView.
        return fallbackConfig == null ? findConfig(egl, display, 0) : fallbackConfig;
    }
}
