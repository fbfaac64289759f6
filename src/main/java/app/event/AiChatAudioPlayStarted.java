/*
 * Represents the start of one audio track as a room event carrying the shared callback payload.
 * Apart from the identity shortcut, two events match only when their payloads do.
 */
package app.event;

import app.network.dto.RoomAiChatAudioPlayCallbackDto;

// A single AI-chat audio track started playing.
public final class AiChatAudioPlayStarted extends RoomEvent {
    public final RoomAiChatAudioPlayCallbackDto payload;

    public AiChatAudioPlayStarted(RoomAiChatAudioPlayCallbackDto payload) {
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any other event type fails here, so a started event never equals a completed or
        // interrupted one built from the same payload.
        if (!(o instanceof AiChatAudioPlayStarted)) {
            return false;
        }
        AiChatAudioPlayStarted other = (AiChatAudioPlayStarted) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(payload, other.payload)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return payload.hashCode();
    }

    @Override
    public final String toString() {
        return "AiChatAudioPlayStarted(payload=" + payload + ")";
    }
}
