package app.render;

import flow.FlowKt;
import flow.MutableState;

/**
 * The GL renderer's shared state: state holds the last GL error code reported (null before any).
 */
public final class GlRenderer {
    public static final MutableState state = FlowKt.mutableState(null);

    private GlRenderer() {
    }
}
