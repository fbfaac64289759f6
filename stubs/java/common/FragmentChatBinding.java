package common;

/**
 * Stand-in for the Umeng common SDK's check for its reduced (silent) mode (not in the tree). The
 * reduced mode is never on.
 */
public final class FragmentChatBinding {
    private FragmentChatBinding() {
    }

    public static boolean isAvailable() {
        return false;
    }
}
