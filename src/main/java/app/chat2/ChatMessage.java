/*
 * Immutable value describing one chat message: its id, client message id, role, text, whether it
 * is still streaming, whether it failed, and a timestamp. equals, hashCode and toString all cover
 * each of the seven fields, so two messages match only when all of them agree.
 */
package app.chat2;

import kotlin.jvm.internal.Intrinsics;

public final class ChatMessage {
    public final String clientMsgId;
    public final String content;
    public final String id;
    public final boolean isError;
    public final boolean isStreaming;
    public final MessageRole role;
    public final long timestamp;

    /**
     * id, clientMsgId and content are checked and throw on null; role is not checked here, but
     * hashCode calls role.hashCode(), so role must be non-null.
     */
    public ChatMessage(String id, String clientMsgId, MessageRole role, String content, boolean isStreaming, boolean isError, long timestamp) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(clientMsgId, "clientMsgId");
        Intrinsics.checkNotNullParameter(content, "content");
        this.id = id;
        this.clientMsgId = clientMsgId;
        this.role = role;
        this.content = content;
        this.isStreaming = isStreaming;
        this.isError = isError;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatMessage)) {
            return false;
        }
        ChatMessage chatMessage = (ChatMessage) other;
        // role is compared with != rather than equals, so it matches only on the same instance.
        if (!Intrinsics.areEqual(this.id, chatMessage.id) || !Intrinsics.areEqual(this.clientMsgId, chatMessage.clientMsgId) || this.role != chatMessage.role || !Intrinsics.areEqual(this.content, chatMessage.content) || this.isStreaming != chatMessage.isStreaming || this.isError != chatMessage.isError || this.timestamp != chatMessage.timestamp) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same fields that equals compares, which keeps the rule that equal messages
        // give equal hashes.
        return Long.hashCode(this.timestamp) + a2.Strings.hashBoolean(a2.Strings.hashBoolean(a2.Strings.hashString((this.role.hashCode() + a2.Strings.hashString(this.id.hashCode() * 31, 31, this.clientMsgId)) * 31, 31, this.content), 31, this.isStreaming), 31, this.isError);
    }

    @Override
    public final String toString() {
        String id = this.id;
        String clientMsgId = this.clientMsgId;
        MessageRole role = this.role;
        String content = this.content;
        boolean isStreaming = this.isStreaming;
        boolean isError = this.isError;
        long timestamp = this.timestamp;
        StringBuilder builder = a2.Strings.startBuilder("ChatMessage(id=", id, ", clientMsgId=", clientMsgId, ", role=");
        builder.append(role);
        builder.append(", content=");
        builder.append(content);
        builder.append(", isStreaming=");
        builder.append(isStreaming);
        builder.append(", isError=");
        builder.append(isError);
        builder.append(", timestamp=");
        builder.append(timestamp);
        builder.append(")");
        return builder.toString();
    }
}
