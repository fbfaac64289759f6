/*
 * Wraps one RoomAiChatAiAudioDeltaDto decoded from a "room.ai.chat.ai.audio.delta" room message.
 * SocketListener emits one instance for each such message that decodes.
 */
package app.realtime;

import app.network.dto.RoomAiChatAiAudioDeltaDto;

import kotlin.jvm.internal.Intrinsics;

public final class AiAudioDeltaEvent extends RealtimeEvent {
    public final RoomAiChatAiAudioDeltaDto payload;

    public AiAudioDeltaEvent(RoomAiChatAiAudioDeltaDto payload) {
        super();
        this.payload = payload;
    }

    @Override
    public boolean equals(Object obj) {
        boolean same;
        if (this == obj) {
            return true;
        }
        // The identity check comes first; otherwise only another AiAudioDeltaEvent with an equal
        // payload, compared null-safely, is equal.
        if (obj instanceof AiAudioDeltaEvent) {
            if (Intrinsics.areEqual(payload, ((AiAudioDeltaEvent) obj).payload)) {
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
        return "AiChatAiAudioDelta(payload=" + payload + ")";
    }
}
