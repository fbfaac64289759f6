/*
 * Holds a response that carries only request metadata: request id, current time, code, message and
 * message key. The mask constructor rejects input missing any of the first four fields. equals,
 * hashCode and toString all cover the same five fields.
 */
package app.network.dto;

import a2.Strings;
import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class EmptyResponse {
    public static final EmptyResponseSerializerProvider Companion = new EmptyResponseSerializerProvider();
    public final long currentTime;
    public final int code;
    public final String message;
    public final String msgKey;
    public final String requestId;

    /**
     * Bits 0 to 3 (value 15) must all be set, or a missing-field exception is raised against the
     * serializer's descriptor. Bit 4 picks msgKey: mask 15 leaves it as the empty string, while
     * mask 31 keeps the value passed in.
     */
    public EmptyResponse(int i_, String str, long j2, int i2, String str2, String str3) {
        if (15 != (i_ & 15)) {
            PluginExceptionsKt.throwMissingFieldException(i_, 15, EmptyResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.requestId = str;
        this.currentTime = j2;
        this.code = i2;
        this.message = str2;
        if ((i_ & 16) == 0) {
            this.msgKey = "";
        } else {
            this.msgKey = str3;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyResponse)) {
            return false;
        }
        EmptyResponse emptyResponse = (EmptyResponse) obj;
        // Fields are checked one at a time, and the first difference returns false.
        if (!Intrinsics.areEqual(this.requestId, emptyResponse.requestId)) {
            return false;
        }
        if (this.currentTime != emptyResponse.currentTime) {
            return false;
        }
        if (this.code != emptyResponse.code) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, emptyResponse.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msgKey, emptyResponse.msgKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds requestId, currentTime, code and message through the Strings helpers with
        // multiplier 31, then adds msgKey's hash. Every field that equals checks feeds the hash,
        // so objects that are equal get equal hashes.
        return this.msgKey.hashCode() + Strings.hashString(Strings.hashInt(this.code, Strings.hashLong(this.currentTime, this.requestId.hashCode() * 31, 31), 31), 31, this.message);
    }

    @Override
    public final String toString() {
        // Lists the fields in the same order that equals compares them.
        return "EmptyResponse(requestId=" + this.requestId + ", currentTime=" + this.currentTime + ", code=" + this.code + ", message=" + this.message + ", msgKey=" + this.msgKey + ")";
    }
}
