/*
 * Holds a piece of message content with its msgId and an optional clientMsgId. The values are
 * passed unchanged to ChatStreamEvent.Delta and kept in final fields, which drive equals, hashCode
 * and toString.
 */
package app.realtime;

import kotlin.jvm.internal.Intrinsics;
import a2.Strings;

public final class Delta extends ChatStreamEvent.Delta {
    public final String content;
    public final String msgId;
    public final String clientMsgId;

    public Delta(String content, String msgId, String clientMsgId) {
        super(content, msgId, clientMsgId);
        this.content = content;
        this.msgId = msgId;
        this.clientMsgId = clientMsgId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Delta delta)) return false;
        if (!Intrinsics.areEqual(this.content, delta.content)) return false;
        if (!Intrinsics.areEqual(this.msgId, delta.msgId)) return false;
        return Intrinsics.areEqual(this.clientMsgId, delta.clientMsgId);
    }

    @Override
    public final int hashCode() {
        // content is dereferenced here, so it must be non-null. msgId goes through
        // Strings.hashString, and a null clientMsgId contributes 0 on the next step.
        int hashCode = Strings.hashString(this.content.hashCode() * 31, 31, this.msgId);
        String str = this.clientMsgId;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return Strings.finish(Strings.concat("Delta(content=", this.content, ", msgId=", this.msgId, ", clientMsgId="), this.clientMsgId, ")");
    }
}
