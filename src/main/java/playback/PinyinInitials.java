package playback;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The pinyin initials, two-letter ones first so that "zh" wins over "z".
 */
public final class PinyinInitials {
    public static final List ALL = Collections.unmodifiableList(Arrays.asList(
            "zh", "ch", "sh", "b", "p", "m", "f", "d", "t", "n", "l", "g", "k", "h", "j", "q", "x", "r",
            "z", "c", "s", "y", "w"));

    private PinyinInitials() {
    }
}
