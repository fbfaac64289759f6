package umeng.support;

/**
 * Stand-in for the Umeng common SDK's callback run once its init finished (not in the tree); it
 * does nothing.
 */
public final class FragmentChatBinding {
    private FragmentChatBinding() {
    }

    public static void onInitialized() {
    }
}
