/*
 * A room event with no payload, used through its single shared INSTANCE.
 */
package app.event;

/** Unity is ready. */
public final class UnityReady extends RoomEvent {
    public static final UnityReady INSTANCE = new UnityReady();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnityReady)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value, since equals makes every UnityReady equal to every other.
        return -404024297;
    }

    @Override
    public final String toString() {
        return "UnityReady";
    }
}
