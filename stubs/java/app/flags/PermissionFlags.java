// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable): picks the request code of a new request. The code fits the mask the
// host allows (65535 for 16 bits, 255 for 8) and is not in use; it stays in RequestCodes.codes
// until the helper that got it removes it.
package app.flags;

import java.util.Random;

import app.permission.record.RequestCodes;

public final class PermissionFlags {
    private static final Random RANDOM = new Random();

    private PermissionFlags() {
    }

    /**
     * A request code from 1 to mask. Gives 0 when every code up to mask is in use; the helper
     * sends nothing for a code that is not positive.
     */
    public static int of(int mask) {
        synchronized (RequestCodes.class) {
            if (mask <= 0 || RequestCodes.codes.size() >= mask) {
                return 0;
            }
            int code;
            do {
                code = RANDOM.nextInt(mask) + 1;
            } while (RequestCodes.codes.contains(code));
            RequestCodes.codes.add(code);
            return code;
        }
    }
}
