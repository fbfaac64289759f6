/*
 * A value type pairing a message id with text content. It has two constructors: one takes a
 * presence mask and throws unless both fields were read, and the other requires only a non-null
 * content and lets msgId be null. equals, hashCode and toString all cover the two fields.
 */
package app.network.dto;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ChatTtsReplayPayload {
    public static final ChatTtsReplayPayloadCompanion Companion = new ChatTtsReplayPayloadCompanion();
    public final String content;
    public final String msgId;

    /**
     * This constructor receives a mask of the fields that were read. For example, mask 1 gives 1 &
     * 3 = 1, which is not 3, so it throws using the descriptor of ChatTtsReplayPayloadSerializer.
     */
    public ChatTtsReplayPayload(String msgId, int seenMask, String content) {
        // both fields are required
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, ChatTtsReplayPayloadSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.msgId = msgId;
        this.content = content;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatTtsReplayPayload)) {
            return false;
        }
        ChatTtsReplayPayload chatTtsReplayPayload = (ChatTtsReplayPayload) obj;
        if (!Intrinsics.areEqual(this.msgId, chatTtsReplayPayload.msgId)) {
            return false;
        }
        if (Intrinsics.areEqual(this.content, chatTtsReplayPayload.content)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The direct constructor checks only content, so msgId can be null and then adds 0;
        // content is hashed with no null check.
        return this.content.hashCode() + ((this.msgId == null ? 0 : this.msgId.hashCode()) * 31);
    }

    public final String toString() {
        // The label is written as msg_id, although the field is named msgId.
        return Strings.joinFields("ChatTtsReplayPayload(msg_id=", this.msgId, ", content=", this.content, ")");
    }

    public ChatTtsReplayPayload(String msgId, String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.msgId = msgId;
        this.content = content;
    }
}
