/*
 * Holds the server's {code, data} wrapper for an ASR token, as filled in by
 * AsrTokenServerEnvelopeSerializer; either field may be null.
 */
package app.repository;

import kotlinx.serialization.Serializable;

/**
 * 服务端包装：{code, data}。
 */
@Serializable
public final class ServerEnvelope3 {
    public static final ServerEnvelope3SerializerProvider Companion = new ServerEnvelope3SerializerProvider();
    public final Integer code;
    public final TokenData data;

    /**
     * Bit 1 of i keeps num and bit 2 keeps tokenData; for example i = 1 stores code but leaves
     * data null even if tokenData was passed.
     */
    public ServerEnvelope3(int i, Integer num, TokenData tokenData) {
        if ((i & 1) == 0) {
            this.code = null;
        } else {
            this.code = num;
        }
        if ((i & 2) == 0) {
            this.data = null;
        } else {
            this.data = tokenData;
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServerEnvelope3)) {
            return false;
        }
        ServerEnvelope3 serverEnvelope3 = (ServerEnvelope3) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.code, serverEnvelope3.code) &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.data, serverEnvelope3.data);
    }

    /**
     * Each null field adds 0, so an envelope with both fields null hashes to 0.
     */
    public int hashCode() {
        Integer num = this.code;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        TokenData tokenData = this.data;
        return hashCode + (tokenData != null ? tokenData.hashCode() : 0);
    }

    /**
     * The text is labeled ServerEnvelope rather than with the class name.
     */
    public String toString() {
        return "ServerEnvelope(code=" + this.code + ", data=" + this.data + ")";
    }
}
