package live2d.model;

import com.ixtabex.carpet.live2d.Live2dView;

/**
 * The Live2D framework's shared state: stateFlow counts the views that initialised the framework
 * (Live2dView.initCount).
 */
public final class Live2dStateHolder {
    public static final ga.a1_2 stateFlow = new ga.a1_2(Live2dView.initCount);

    private Live2dStateHolder() {
    }
}
