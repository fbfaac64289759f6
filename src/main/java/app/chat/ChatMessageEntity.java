/*
 * Holds one chat message row as an immutable value whose thirteen constructor fields mirror the
 * chat_message columns, plus a group key derived from the session. Changed versions come from
 * copy, which takes a bit mask that picks which fields keep the old value. equals, hashCode and
 * toString cover the thirteen stored fields and leave out the derived key.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

import a2.Strings;

import a2.Strings;

public final class ChatMessageEntity {

    /**
     * Primary key of the row; copy replaces it when bit 1 of the mask is clear.
     */
    public final String id;

    /**
     * Never changed by copy; groupId is built from it.
     */
    public final long sessionId;

    /**
     * Replaced by copy when mask bit 4 is clear, as ChatMessageLookup does.
     */
    public final long serverMsgId;

    /**
     * Kept by every copy; the schema indexes it together with session_id.
     */
    public final long sortKey;
    public final String role;
    public final String modality;
    public final String content;

    /**
     * Stored in an INTEGER column and read back through a long-to-int cast.
     */
    public final int energyCost;

    /**
     * Kept by every copy; together with sessionId it is the key ChatMessageLookup searches on.
     */
    public final String clientMsgId;

    /**
     * Text form of the creation time; copy can replace it, while createdAtMs, stored separately,
     * is always kept.
     */
    public final String createdAt;

    public final long createdAtMs;

    /**
     * Stored as 0 or 1; the content update always writes 0, and copy sets false unless mask bit
     * 0x800 is set.
     */
    public final boolean isLocalPending;

    public final boolean isError;

    /** The group a message is merged under: its session, as text. */
    public final String groupId;

    public ChatMessageEntity(String id, long j, long j2, long j3, String role, String modality, String content, int i, String clientMsgId, String createdAt, long j4, boolean z, boolean z2) {
        this.id = id;
        this.sessionId = j;
        this.serverMsgId = j2;
        this.sortKey = j3;
        this.role = role;
        this.modality = modality;
        this.content = content;
        this.energyCost = i;
        this.clientMsgId = clientMsgId;
        this.createdAt = createdAt;
        this.createdAtMs = j4;
        this.isLocalPending = z;
        this.isError = z2;
        // Computed once here, so sessionId 42 gives "42"; since it is derived from sessionId,
        // equals needs no separate check for it.
        this.groupId = String.valueOf(j);
    }

    // Each set bit in i2 keeps the entity's own value for that field; isLocalPending becomes false when its bit is clear.
    public static ChatMessageEntity copy(ChatMessageEntity chatMessageEntity, String str, long j, String str2, String str3, String str4, int i, String str5, boolean z, int i2) {
        // Worked case: mask 1979 has bits 1, 2, 8, 0x10, 0x20, 0x80, 0x100, 0x200 and 0x400 set,
        // so only serverMsgId, content, isLocalPending and isError take new values; sessionId,
        // sortKey, clientMsgId and createdAtMs are kept whatever the mask says.
        String id = (i2 & 1) != 0 ? chatMessageEntity.id : str;
        long sessionId = chatMessageEntity.sessionId;
        long serverMsgId = (i2 & 4) != 0 ? chatMessageEntity.serverMsgId : j;
        long sortKey = chatMessageEntity.sortKey;
        String role = (i2 & 0x10) != 0 ? chatMessageEntity.role : str2;
        String modality = (i2 & 0x20) != 0 ? chatMessageEntity.modality : str3;
        String content = (i2 & 0x40) != 0 ? chatMessageEntity.content : str4;
        int energyCost = (i2 & 0x80) != 0 ? chatMessageEntity.energyCost : i;
        String clientMsgId = chatMessageEntity.clientMsgId;
        String createdAt = (i2 & 0x200) != 0 ? chatMessageEntity.createdAt : str5;
        long createdAtMs = chatMessageEntity.createdAtMs;
        boolean isLocalPending = (i2 & 0x800) != 0 ? chatMessageEntity.isLocalPending : false;
        boolean isError = (i2 & 0x1000) != 0 ? chatMessageEntity.isError : z;
        return new ChatMessageEntity(id, sessionId, serverMsgId, sortKey, role, modality, content, energyCost, clientMsgId, createdAt, createdAtMs, isLocalPending, isError);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatMessageEntity)) {
            return false;
        }
        ChatMessageEntity chatMessageEntity = (ChatMessageEntity) obj;
        // Field-by-field comparison, with Intrinsics.areEqual for the strings and plain == for the
        // numbers and flags.
        return Intrinsics.areEqual(this.id, chatMessageEntity.id) && this.sessionId == chatMessageEntity.sessionId && this.serverMsgId == chatMessageEntity.serverMsgId && this.sortKey == chatMessageEntity.sortKey && Intrinsics.areEqual(this.role, chatMessageEntity.role) && Intrinsics.areEqual(this.modality, chatMessageEntity.modality) && Intrinsics.areEqual(this.content, chatMessageEntity.content) && this.energyCost == chatMessageEntity.energyCost && Intrinsics.areEqual(this.clientMsgId, chatMessageEntity.clientMsgId) && Intrinsics.areEqual(this.createdAt, chatMessageEntity.createdAt) && this.createdAtMs == chatMessageEntity.createdAtMs && this.isLocalPending == chatMessageEntity.isLocalPending && this.isError == chatMessageEntity.isError;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields in declaration order through the Strings helpers with factor 31;
        // isError's hash is added at the end with no further multiply.
        int hashCode = this.id.hashCode() * 31;
        int d = Strings.mixLong(this.sessionId, hashCode, 31);
        int d2 = Strings.mixLong(this.serverMsgId, d, 31);
        int c = Strings.mixString(Strings.mixString(Strings.mixString(Strings.mixLong(this.sortKey, d2, 31), 31, this.role), 31, this.modality), 31, this.content);
        int c2 = Strings.mixString(Strings.mixString(Strings.mixInt(this.energyCost, c, 31), 31, this.clientMsgId), 31, this.createdAt);
        int c3 = Strings.mixBoolean(Strings.mixLong(this.createdAtMs, c2, 31), 31, this.isLocalPending);
        return Boolean.hashCode(this.isError) + c3;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Lists the thirteen stored fields in order; groupId is left out.
        StringBuilder sb = new StringBuilder("ChatMessageEntity(id=");
        sb.append(this.id);
        sb.append(", sessionId=");
        sb.append(this.sessionId);
        sb.append(", serverMsgId=");
        sb.append(this.serverMsgId);
        sb.append(", sortKey=");
        sb.append(this.sortKey);
        sb.append(", role=");
        sb.append(this.role);
        sb.append(", modality=");
        sb.append(this.modality);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", energyCost=");
        sb.append(this.energyCost);
        sb.append(", clientMsgId=");
        sb.append(this.clientMsgId);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", createdAtMs=");
        sb.append(this.createdAtMs);
        sb.append(", isLocalPending=");
        sb.append(this.isLocalPending);
        sb.append(", isError=");
        sb.append(this.isError);
        sb.append(")");
        return sb.toString();
    }

    /** copy under the name the room chat helpers call (RoomAiChatAction). */
    public static ChatMessageEntity copy$default(ChatMessageEntity chatMessageEntity, String str, long j, String str2, String str3, String str4, int i, String str5, boolean z, int i2) {
        // Passes every argument through unchanged, so the mask rules are those of copy.
        return copy(chatMessageEntity, str, j, str2, str3, str4, i, str5, z, i2);
    }
}
