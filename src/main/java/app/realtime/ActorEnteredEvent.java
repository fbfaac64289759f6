/*
 * Carries one decoded RoomActorPresenceDto as a RealtimeEvent. The room branch of SocketListener
 * builds it for a "room.actor.entered" message and emits it to the room client's events flow.
 */
package app.realtime;

import app.network.dto.RoomActorPresenceDto;

import kotlin.jvm.internal.Intrinsics;

public final class ActorEnteredEvent extends RealtimeEvent {
    public final RoomActorPresenceDto payload;

    public ActorEnteredEvent(RoomActorPresenceDto payload) {
        super();
        this.payload = payload;
    }

    @Override
    public boolean equals(Object obj) {
        boolean same;
        if (this == obj) {
            return true;
        }
        // Equal only to another ActorEnteredEvent whose payload matches under Kotlin's null-safe
        // equality, and hashCode follows the same payload.
        if (obj instanceof ActorEnteredEvent) {
            if (Intrinsics.areEqual(payload, ((ActorEnteredEvent) obj).payload)) {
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
        return "ActorEntered(payload=" + payload + ")";
    }
}
