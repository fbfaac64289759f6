package h2;

import androidx.activity.result.ActivityResultRegistry;

/**
 * A result launch that already has its answer: b is the registry that hands the result to the
 * launcher's callback (ActivityResultRegistry.dispatchResult, as q).
 */
public final class a_2 {

    /** An activity result registry with dispatchResult under the name q. */
    public abstract static class Registry extends ActivityResultRegistry {
        public final boolean q(int requestCode, Object result) {
            return dispatchResult(requestCode, result);
        }
    }

    public final Registry b;

    public a_2(Registry b) {
        this.b = b;
    }
}
