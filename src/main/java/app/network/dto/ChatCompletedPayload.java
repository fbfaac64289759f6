/*
 * Holds one finished chat reply read from the network: its message ids, the text, a finish reason
 * and an optional client id. The seenMask constructor builds it from decoded input. It throws when
 * a required element is absent and fills each absent optional element with a default. equals,
 * hashCode and toString all use the same five fields.
 */
package app.network.dto;

import a2.Strings;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import a2.Strings;

@Serializable
public final class ChatCompletedPayload {
    public static final ChatCompletedPayloadCompanion Companion = new ChatCompletedPayloadCompanion();
    public final String clientMsgId;
    public final String content;
    public final String finishReason;
    public final String msgId;
    public final long serverMsgId;

    // msg_id (bit 0) and content (bit 2) are required
    public ChatCompletedPayload(int seenMask, long serverMsgId, String msgId, String content, String finishReason, String clientMsgId) {
        // Mask 5 covers bits 0 and 2. For example, seenMask 1 (content absent) gives 1 & 5 = 1,
        // not 5, so the library reports the element that is missing, using the serializer's
        // descriptor.
        if (5 != (seenMask & 5)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 5, ChatCompletedPayloadSerializer.INSTANCE.getDescriptor());
            // Never reached, because the helper call above always throws.
            throw null;
        }
        this.msgId = msgId;
        // Bit 1 (value 2) stands for serverMsgId; when it is absent the id reads as 0.
        if ((seenMask & 2) == 0) {
            this.serverMsgId = 0L;
        } else {
            this.serverMsgId = serverMsgId;
        }
        this.content = content;
        // Bit 3 (value 8): a reply that has no finish_reason reads as "stop".
        if ((seenMask & 8) == 0) {
            this.finishReason = "stop";
        } else {
            this.finishReason = finishReason;
        }
        // Bit 4 (value 16): without client_msg_id the field stays null, and equals, hashCode and
        // toString all accept that.
        if ((seenMask & 16) == 0) {
            this.clientMsgId = null;
        } else {
            this.clientMsgId = clientMsgId;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatCompletedPayload)) {
            return false;
        }
        ChatCompletedPayload chatCompletedPayload = (ChatCompletedPayload) obj;
        if (!Intrinsics.areEqual(this.msgId, chatCompletedPayload.msgId)) {
            return false;
        }
        if (this.serverMsgId != chatCompletedPayload.serverMsgId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, chatCompletedPayload.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.finishReason, chatCompletedPayload.finishReason)) {
            return false;
        }
        return Intrinsics.areEqual(this.clientMsgId, chatCompletedPayload.clientMsgId);
    }

    @Override
    public final int hashCode() {
        // Starts from msgId's hash times 31, then adds the other fields in the order equals
        // compares them; a null clientMsgId adds 0.
        int hashCode = this.msgId.hashCode() * 31;
        int hash = Strings.hashString(Strings.hashString(Strings.hashLong(this.serverMsgId, hashCode, 31), 31, this.content), 31, this.finishReason);
        String clientMsgId = this.clientMsgId;
        return hash + (clientMsgId == null ? 0 : clientMsgId.hashCode());
    }

    @Override
    public final String toString() {
        // The labels use the snake_case wire names, not the Java field names.
        StringBuilder sb = new StringBuilder("ChatCompletedPayload(msg_id=");
        sb.append(this.msgId);
        sb.append(", server_msg_id=");
        sb.append(this.serverMsgId);
        Strings.appendPairs(sb, ", content=", this.content, ", finish_reason=", this.finishReason);
        return sb.append(", client_msg_id=").append(this.clientMsgId).append(")").toString();
    }
}
