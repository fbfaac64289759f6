package app.realtime;

import app.network.dto.RoomAiChatEpochUpdatedDto;

/** The room AI conversation moved to a new epoch (room.ai.chat.epoch.updated). */
public final class AiEpochUpdatedEvent extends RealtimeEvent {
    public final RoomAiChatEpochUpdatedDto payload;

    public AiEpochUpdatedEvent(RoomAiChatEpochUpdatedDto payload) {
        this.payload = payload;
    }
}
