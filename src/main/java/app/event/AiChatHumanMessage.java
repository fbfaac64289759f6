/*
 * Wraps a human chat message request as a room event that compares, hashes and prints by its
 * payload.
 */
package app.event;

import app.network.dto.RoomAiChatHumanMessageRequest;

/** Carries a human AI-chat message. */
public final class AiChatHumanMessage extends RoomEvent {
    public final RoomAiChatHumanMessageRequest payload;

    public AiChatHumanMessage(RoomAiChatHumanMessageRequest payload) {
        // A null payload throws here, so the field is always set and hashCode and toString can use
        // it without a check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AiChatHumanMessage)) {
            return false;
        }
        AiChatHumanMessage other = (AiChatHumanMessage) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(payload, other.payload)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Gives the payload's own hash, which keeps it consistent with equals.
        return payload.hashCode();
    }

    @Override
    public final String toString() {
        return "AiChatHumanMessage(payload=" + payload + ")";
    }
}
