/*
 * Wraps the RoomAiChatDoneDto decoded from a "room.ai.chat.done" message, so the room client's
 * flow can deliver it as a RealtimeEvent.
 */
package app.realtime;

import app.network.dto.RoomAiChatDoneDto;

import kotlin.jvm.internal.Intrinsics;

public final class AiDoneEvent extends RealtimeEvent {
    public final RoomAiChatDoneDto payload;

    public AiDoneEvent(RoomAiChatDoneDto payload) {
        super();
        this.payload = payload;
    }

    @Override
    public boolean equals(Object obj) {
        boolean same;
        if (this == obj) {
            return true;
        }
        // Equal only to another AiDoneEvent whose payload is equal; hashCode uses the same
        // payload, so the two stay consistent.
        if (obj instanceof AiDoneEvent) {
            if (Intrinsics.areEqual(payload, ((AiDoneEvent) obj).payload)) {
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
        return "AiChatDone(payload=" + payload + ")";
    }
}
