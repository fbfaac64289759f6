package ui.graphics;

import java.util.Arrays;
import java.util.List;

/**
 * Where the tip of a chat bubble's arrow sits over its base: at the start, the middle or the end.
 * value is the bubbleArrowStyle attribute value.
 */
public enum ChatTurnTiming {
    START(0),
    MIDDLE(1),
    END(2);

    public static final List<ChatTurnTiming> ENTRIES = Arrays.asList(values());

    public final int value;

    ChatTurnTiming(int value) {
        this.value = value;
    }
}
