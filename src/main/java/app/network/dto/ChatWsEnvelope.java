/*
 * Pairs an event name with an optional payload held as a generic JsonElement tree. Equality,
 * hashing and the text form all cover both parts.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.json.JsonElement;

@Serializable
public final class ChatWsEnvelope {
    public static final ChatWsEnvelopeSerializerProvider Companion = new ChatWsEnvelopeSerializerProvider();
    public final JsonElement data;
    public final String event;

    // Bits of i mark which fields were present when decoding; the event is required.
    public ChatWsEnvelope(int i, String str, JsonElement jsonElement) {
        // Mask bit 1 is the event. A mask of 0 or 2 throws, so a decoded envelope always has an
        // event string.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, ChatWsEnvelopeSerializer.INSTANCE.getDescriptor());
        }
        this.event = str;
        // Bit 2 is the payload. When it is absent, data is null, and hashCode and toString both
        // handle that null.
        if ((i & 2) == 0) {
            this.data = null;
        } else {
            this.data = jsonElement;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatWsEnvelope)) {
            return false;
        }
        ChatWsEnvelope chatWsEnvelope = (ChatWsEnvelope) obj;
        return Intrinsics.areEqual(this.event, chatWsEnvelope.event) && Intrinsics.areEqual(this.data, chatWsEnvelope.data);
    }

    public int hashCode() {
        int hash = this.event.hashCode() * 31;
        JsonElement jsonElement = this.data;
        return hash + (jsonElement == null ? 0 : jsonElement.hashCode());
    }

    public String toString() {
        return "ChatWsEnvelope(event=" + this.event + ", data=" + this.data + ")";
    }

    /**
     * Builds an envelope directly without the presence check. event must be non-null here because
     * hashCode calls event.hashCode() unguarded, while data may be null.
     */
    public ChatWsEnvelope(String str, JsonElement jsonElement) {
        this.event = str;
        this.data = jsonElement;
    }
}
