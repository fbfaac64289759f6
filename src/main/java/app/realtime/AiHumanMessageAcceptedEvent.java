package app.realtime;

import app.network.dto.RoomAiChatHumanMessageAcceptedDto;

/** The server accepted a visitor's message to the room AI (room.ai.chat.human.message.accepted). */
public final class AiHumanMessageAcceptedEvent extends RealtimeEvent {
    public final RoomAiChatHumanMessageAcceptedDto payload;

    public AiHumanMessageAcceptedEvent(RoomAiChatHumanMessageAcceptedDto payload) {
        this.payload = payload;
    }
}
