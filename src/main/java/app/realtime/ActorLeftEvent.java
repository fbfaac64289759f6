/*
 * Wraps the RoomActorLeftDto that SocketListener decodes from a "room.actor.left" message, so room
 * subscribers receive it as a RealtimeEvent.
 */
package app.realtime;

import app.network.dto.RoomActorLeftDto;

import kotlin.jvm.internal.Intrinsics;

public final class ActorLeftEvent extends RealtimeEvent {
    public final RoomActorLeftDto payload;

    public ActorLeftEvent(RoomActorLeftDto payload) {
        super();
        this.payload = payload;
    }

    @Override
    public boolean equals(Object obj) {
        boolean same;
        if (this == obj) {
            return true;
        }
        // Equality and hashCode depend on the payload alone, so two separately decoded departures
        // with equal DTOs compare equal.
        if (obj instanceof ActorLeftEvent) {
            if (Intrinsics.areEqual(payload, ((ActorLeftEvent) obj).payload)) {
                same = true;
                return same;
            }
        }
        same = false;
        return same;
    }

    @Override
    public int hashCode() {
        return payload.hashCode();
    }

    @Override
    public String toString() {
        return "ActorLeft(payload=" + payload + ")";
    }
}
