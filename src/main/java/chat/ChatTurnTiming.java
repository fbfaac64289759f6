package chat;

/**
 * Equality test of compiled Kotlin code (kotlin.jvm.internal.Intrinsics.areEqual), used by the
 * manifest parser to compare tag names.
 */
public final class ChatTurnTiming {
    private ChatTurnTiming() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
