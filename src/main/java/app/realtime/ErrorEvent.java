/*
 * Holds an error made of a message text, an integer code and a msgKey. The constructor takes them
 * in the order msg, code, msgKey, while equals, hashCode and toString use the order code, msg,
 * msgKey.
 */
package app.realtime;

import kotlin.jvm.internal.Intrinsics;
import a2.Strings;

public final class ErrorEvent extends ChatStreamEvent.Error {
    public final int code;
    public final String msg;
    public final String msgKey;

    public ErrorEvent(String msg, int code, String msgKey) {
        super(msg, code, msgKey);
        this.code = code;
        this.msg = msg;
        this.msgKey = msgKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ErrorEvent errorEvent)) return false;
        if (this.code != errorEvent.code) return false;
        if (!Intrinsics.areEqual(this.msg, errorEvent.msg)) return false;
        return Intrinsics.areEqual(this.msgKey, errorEvent.msgKey);
    }

    @Override
    public final int hashCode() {
        // msgKey is dereferenced directly, so a null msgKey makes hashCode throw even though
        // equals accepts it.
        return this.msgKey.hashCode() + Strings.hashString(Integer.hashCode(this.code) * 31, 31, this.msg);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ErrorEvent(code=");
        sb.append(this.code);
        sb.append(", msg=");
        sb.append(this.msg);
        sb.append(", msgKey=");
        return Strings.finish(sb, this.msgKey, ")");
    }
}
