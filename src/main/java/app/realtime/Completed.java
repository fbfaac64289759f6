/*
 * Holds the result of a finished message: the string msgId, its content, the server's numeric id
 * and an optional clientMsgId. Every argument is passed to ChatStreamEvent.Completed and also kept
 * in final fields, and equality, hashing and text are all built from those fields.
 */
package app.realtime;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import a2.Strings;

public final class Completed extends ChatStreamEvent.Completed {
    public final String msgId;
    public final String content;
    public final long serverMsgId;
    public final String clientMsgId;

    /**
     * The arguments come in the order serverMsgId, msgId, content, clientMsgId, which differs from
     * the field order used by equals and toString. Positional calls must follow this signature.
     */
    public Completed(long serverMsgId, String msgId, String content, String clientMsgId) {
        super(serverMsgId, msgId, content, clientMsgId);
        this.msgId = msgId;
        this.content = content;
        this.serverMsgId = serverMsgId;
        this.clientMsgId = clientMsgId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Completed completed)) return false;
        if (!Intrinsics.areEqual(this.msgId, completed.msgId)) return false;
        if (!Intrinsics.areEqual(this.content, completed.content)) return false;
        if (this.serverMsgId != completed.serverMsgId) return false;
        return Intrinsics.areEqual(this.clientMsgId, completed.clientMsgId);
    }

    @Override
    public final int hashCode() {
        int hashCode = Strings.hashLong(this.serverMsgId, Strings.hashString(this.msgId.hashCode() * 31, 31, this.content), 31);
        String str = this.clientMsgId;
        // A null clientMsgId adds 0, so it is the one field allowed to be null. msgId above is
        // dereferenced directly and must be non-null.
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = Strings.concat("Completed(msgId=", this.msgId, ", content=", this.content, ", serverMsgId=");
        builder.append(this.serverMsgId);
        builder.append(", clientMsgId=");
        // A null clientMsgId is appended as the text null. For example, serverMsgId 42 with no
        // client id ends in ", serverMsgId=42, clientMsgId=null)".
        builder.append(this.clientMsgId);
        builder.append(")");
        return builder.toString();
    }
}
