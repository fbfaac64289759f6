/*
 * Wraps a response payload of type T together with request metadata, for decoding by the
 * serialization plugin. The static descriptor lists the six wire keys in element order, and that
 * order fixes which bit of seen each field owns. The constructor uses those bits to detect missing
 * fields and to default msg_key. equals, hashCode and toString cover all six fields, data
 * included.
 */
package app.network.dto;

import a2.Strings;
import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class CommonResponse<T> {
    public static final GenericSerializerFactory Companion = new GenericSerializerFactory();
    /**
     * Built once in the static block below. The constructor passes it along when reporting a
     * missing field.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;
    public final int code;
    public final T data;
    public final long currentTime;
    public final String requestId;
    public final String message;
    public final String msgKey;

    static {
        // The third argument is the element count and must match the six addElement calls. Each
        // call's boolean marks whether that element is optional.
        PluginGeneratedSerialDescriptor object = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.CommonResponse", null, 6);
        object.addElement("request_id", false);
        object.addElement("current_time", false);
        object.addElement("code", false);
        object.addElement("msg", false);
        // Only msg_key is optional, so it is the only field the constructor defaults.
        object.addElement("msg_key", true);
        object.addElement("data", false);
        descriptor = object;
    }

    public CommonResponse(int seen, String requestId, long currentTime, int code, String message, String msgKey, Object data) {
        // every field except msgKey is required
        if (47 != (seen & 47)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 47, descriptor);
            throw null;
        }
        this.requestId = requestId;
        this.currentTime = currentTime;
        this.code = code;
        this.message = message;
        if ((seen & 16) == 0) {
            this.msgKey = "";
        } else {
            this.msgKey = msgKey;
        }
        // The cast to T is unchecked because of erasure. A payload of another type only fails
        // where a caller uses data as T.
        this.data = (T) data;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommonResponse)) {
            return false;
        }
        CommonResponse commonResponse = (CommonResponse) other;
        if (!Intrinsics.areEqual(this.requestId, commonResponse.requestId)) {
            return false;
        }
        if (this.currentTime != commonResponse.currentTime) {
            return false;
        }
        if (this.code != commonResponse.code) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, commonResponse.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msgKey, commonResponse.msgKey)) {
            return false;
        }
        return Intrinsics.areEqual(this.data, commonResponse.data);
    }

    public final int hashCode() {
        int hash = this.requestId.hashCode() * 31;
        int withTime = Strings.combineHashLong(this.currentTime, hash, 31);
        int combined = Strings.combineHash(Strings.combineHash(Strings.combineHashInt(this.code, withTime, 31), 31, this.message), 31, this.msgKey);
        Object payload = this.data;
        // A null data hashes as 0, which agrees with areEqual treating two nulls as equal.
        return combined + (payload == null ? 0 : payload.hashCode());
    }

    public final String toString() {
        return "CommonResponse(requestId=" + this.requestId + ", currentTime=" + this.currentTime + ", code=" + this.code + ", message=" + this.message + ", msgKey=" + this.msgKey + ", data=" + this.data + ")";
    }
}
