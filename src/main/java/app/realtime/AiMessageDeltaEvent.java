/*
 * Wraps a RoomAiChatAiMessageDeltaDto decoded from a "room.ai.chat.ai.message.delta" message.
 * SocketListener emits one instance for each such message that decodes.
 */
package app.realtime;

import app.network.dto.RoomAiChatAiMessageDeltaDto;

import kotlin.jvm.internal.Intrinsics;

public final class AiMessageDeltaEvent extends RealtimeEvent {
    public final RoomAiChatAiMessageDeltaDto payload;

    public AiMessageDeltaEvent(RoomAiChatAiMessageDeltaDto payload) {
        super();
        this.payload = payload;
    }

    @Override
    public boolean equals(Object obj) {
        boolean same;
        if (this == obj) {
            return true;
        }
        // Equal only to another AiMessageDeltaEvent with an equal payload; an
        // AiMessageCompletedEvent holding the same DTO stays unequal.
        if (obj instanceof AiMessageDeltaEvent) {
            if (Intrinsics.areEqual(payload, ((AiMessageDeltaEvent) obj).payload)) {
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
        return "AiChatAiMessageDelta(payload=" + payload + ")";
    }
}
