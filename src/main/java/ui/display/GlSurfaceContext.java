/*
 * Coroutine context element holding the GLSurfaceView that GlSurfaceDispatcher queues work on. It
 * is stored under the shared KEY so the dispatcher can find it.
 */
package ui.display;

import android.opengl.GLSurfaceView;

import kotlin.coroutines.AbstractCoroutineContextElement;

import kotlin.jvm.internal.Intrinsics;

public final class GlSurfaceContext extends AbstractCoroutineContextElement {
    // 作为协程上下文键使用
    public static final DaysSinceCalculator KEY = new DaysSinceCalculator();
    public final GLSurfaceView glSurfaceView;

    public GlSurfaceContext(GLSurfaceView glSurfaceView) {
        super(KEY);
        Intrinsics.checkNotNullParameter(glSurfaceView, "glSurfaceView");
        this.glSurfaceView = glSurfaceView;
    }
}
