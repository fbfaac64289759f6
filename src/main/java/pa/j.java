package pa;

import kotlinx.serialization.descriptors.SerialKind;

/**
 * kotlinx.serialization's serial kinds under the names the callers read: e is CONTEXTUAL, f is
 * ENUM.
 */
public final class j {
    public static final SerialKind e = SerialKind.CONTEXTUAL.INSTANCE;
    public static final SerialKind f = SerialKind.ENUM.INSTANCE;

    private j() {
    }
}
