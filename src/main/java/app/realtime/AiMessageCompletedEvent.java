/*
 * Wraps a RoomAiChatAiMessageDeltaDto for the "room.ai.chat.ai.message.completed" room event. It
 * shares that DTO type with AiMessageDeltaEvent, so only the wrapper class tells the two events
 * apart.
 */
package app.realtime;

import app.network.dto.RoomAiChatAiMessageDeltaDto;

import kotlin.jvm.internal.Intrinsics;

public final class AiMessageCompletedEvent extends RealtimeEvent {
    public final RoomAiChatAiMessageDeltaDto payload;

    public AiMessageCompletedEvent(RoomAiChatAiMessageDeltaDto payload) {
        super();
        this.payload = payload;
    }

    @Override
    public boolean equals(Object obj) {
        boolean same;
        if (this == obj) {
            return true;
        }
        // An AiMessageDeltaEvent holding the same payload is still unequal, because the instanceof
        // test checks this exact class.
        if (obj instanceof AiMessageCompletedEvent) {
            if (Intrinsics.areEqual(payload, ((AiMessageCompletedEvent) obj).payload)) {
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
        return "AiChatAiMessageCompleted(payload=" + payload + ")";
    }
}
