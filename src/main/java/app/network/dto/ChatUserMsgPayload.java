/*
 * Carries one user chat message as a serializable value: the text, a client-side message id, a
 * voice-mode flag and an input modality, with role fixed to "user". Code builds it through the
 * four-argument constructor. The serialization layer builds it through the mask constructor, which
 * fills absent optional fields with defaults and rejects input that lacks the content or the
 * client id. equals, hashCode and toString all cover the same five fields.
 */
package app.network.dto;

import a2.Strings;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import a2.Strings;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ChatUserMsgPayload {
    public static final ChatUserMsgPayloadSerializerProvider Companion = new ChatUserMsgPayloadSerializerProvider();
    public final String role;
    public final String content;
    public final String clientMsgId;
    public final boolean voiceMode;
    public final String inputModality;

    /**
     * role is never taken from the caller. content and clientMsgId must be non-null, while
     * inputModality is stored as given, null included, without the "text" default that the mask
     * constructor applies.
     */
    public ChatUserMsgPayload(boolean voiceMode, String content, String clientMsgId, String inputModality) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(clientMsgId, "client_msg_id");
        this.role = "user";
        this.content = content;
        this.clientMsgId = clientMsgId;
        this.voiceMode = voiceMode;
        this.inputModality = inputModality;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatUserMsgPayload)) {
            return false;
        }
        ChatUserMsgPayload chatUserMsgPayload = (ChatUserMsgPayload) obj;
        if (!Intrinsics.areEqual(this.role, chatUserMsgPayload.role)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, chatUserMsgPayload.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientMsgId, chatUserMsgPayload.clientMsgId)) {
            return false;
        }
        if (this.voiceMode != chatUserMsgPayload.voiceMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inputModality, chatUserMsgPayload.inputModality)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every field that equals compares goes into the hash, so payloads equal under equals also
        // hash the same.
        return this.inputModality.hashCode() + Strings.hashBoolean(Strings.hashString(Strings.hashString(this.role.hashCode() * 31, 31, this.content), 31, this.clientMsgId), 31, this.voiceMode);
    }

    @Override
    public String toString() {
        // The labels use the snake_case spellings client_msg_id, voice_mode and input_modality,
        // not the field names.
        StringBuilder q = Strings.builderOf("ChatUserMsgPayload(role=", this.role, ", content=", this.content, ", client_msg_id=");
        q.append(this.clientMsgId);
        q.append(", voice_mode=");
        q.append(this.voiceMode);
        q.append(", input_modality=");
        return Strings.appendAndBuild(q, this.inputModality, ")");
    }

    // deserialization constructor; bits of i mark the fields that were present
    public ChatUserMsgPayload(int i, String role, String content, String clientMsgId, String inputModality, boolean voiceMode) {
        // Bits 2 and 4 (content and clientMsgId) are required. i = 6 passes, while i = 3 gives 3 &
        // 6 = 2, and the call throws a MissingFieldException naming the absent fields, so the next
        // line is never reached.
        if (6 != (i & 6)) {
            PluginExceptionsKt.throwMissingFieldException(i, 6, ChatUserMsgPayloadSerializer2.INSTANCE.getDescriptor());
            throw null;
        }
        // Absent optional fields take defaults: with i = 6, role becomes "user", voiceMode false
        // and inputModality "text". The argument order puts inputModality before voiceMode, even
        // though their bits are 16 and 8.
        this.role = (i & 1) == 0 ? "user" : role;
        this.content = content;
        this.clientMsgId = clientMsgId;
        if ((i & 8) == 0) {
            this.voiceMode = false;
        } else {
            this.voiceMode = voiceMode;
        }
        if ((i & 16) == 0) {
            this.inputModality = "text";
        } else {
            this.inputModality = inputModality;
        }
    }
}
