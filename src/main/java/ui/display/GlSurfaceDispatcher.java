/*
 * Coroutine dispatcher that runs each block on a GLSurfaceView's GL thread by handing it to
 * queueEvent on the view found in the context under GlSurfaceContext.KEY. A context without that
 * element makes dispatch throw IllegalStateException.
 */
package ui.display;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.internal.Intrinsics;

public final class GlSurfaceDispatcher extends CoroutineDispatcher {
    public static final GlSurfaceDispatcher INSTANCE = new GlSurfaceDispatcher();

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(block, "block");
        GlSurfaceContext object = (GlSurfaceContext) context.get(GlSurfaceContext.KEY);
        if (object != null) {
            object.glSurfaceView.queueEvent(block);
        } else {
            throw new IllegalStateException("GL context not found!");
        }
    }

    @Override
    public final boolean isDispatchNeeded(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        GlSurfaceContext object = (GlSurfaceContext) context.get(GlSurfaceContext.KEY);
        // Always true, so even code already on the GL thread is queued rather than resumed inline.
        return true;
    }
}
