package a4;

import com.bumptech.glide.request.transition.Transition;

/**
 * Glide's NoTransition under its short name: a does nothing and lets the target set the resource.
 */
public final class b_2 {
    public static final c_2 a = new c_2() {
        @Override
        public boolean transition(Object current, Transition.ViewAdapter adapter) {
            return false;
        }
    };

    private b_2() {
    }
}
