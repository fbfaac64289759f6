/*
 * Unknown events compare and hash by the raw string alone, so two of them with identical text are
 * equal.
 */
package app.event;

import a2.Strings;

/** An event that carries only its raw text. */
public final class Unknown extends RoomEvent {
    public final String raw;

    public Unknown(String raw) {
        this.raw = raw;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Unknown)) {
            return false;
        }
        Unknown other = (Unknown) o;
        // Two null raw values compare equal here without throwing.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(raw, other.raw)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // String.hashCode depends only on the characters, which matches equals.
        return raw.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.concat("Unknown(raw=", raw, ")");
    }
}
