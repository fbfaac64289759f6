// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable): request codes in use. Callers lock on RequestCodes.class.
package app.permission.record;

import java.util.HashSet;
import java.util.Set;

public final class RequestCodes {
    public static final Set<Integer> codes = new HashSet<>();

    private RequestCodes() {
    }
}
