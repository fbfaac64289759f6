package b8;

import java.util.HashMap;
import java.util.Map;

/**
 * A builder of string properties under its short name: a holds the entries put so far.
 */
public final class b_2 {
    public final Map<String, Object> a = new HashMap<>();
}
