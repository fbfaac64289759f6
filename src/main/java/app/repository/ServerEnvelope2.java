/*
 * Serializable reply envelope with an optional code, message and chat-history payload. The
 * constructor takes a mask of the fields present: bit 1 for code, bit 2 for message, bit 4 for
 * data. A field whose bit is clear becomes null whatever argument was passed, so a mask of 5 keeps
 * code and data and drops the message argument.
 */
package app.repository;

import app.network.dto.ChatHistoryData;

@kotlinx.serialization.Serializable
public final class ServerEnvelope2 {
    public static final ServerEnvelope2SerializerProvider Companion = new ServerEnvelope2SerializerProvider();
    public final Integer code;
    public final String message;
    public final ChatHistoryData data;

    public ServerEnvelope2(int i, Integer num, String str, ChatHistoryData chatHistoryData) {
        if ((i & 1) == 0) {
            this.code = null;
        } else {
            this.code = num;
        }
        if ((i & 2) == 0) {
            this.message = null;
        } else {
            this.message = str;
        }
        if ((i & 4) == 0) {
            this.data = null;
        } else {
            this.data = chatHistoryData;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerEnvelope2)) {
            return false;
        }
        ServerEnvelope2 serverEnvelope = (ServerEnvelope2) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.code, serverEnvelope.code)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, serverEnvelope.message)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.data, serverEnvelope.data);
    }

    @Override
    public final int hashCode() {
        Integer num = this.code;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.message;
        int m = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        ChatHistoryData chatHistoryData = this.data;
        return m + (chatHistoryData != null ? chatHistoryData.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ServerEnvelope(code=" + this.code + ", message=" + this.message + ", data=" + this.data + ")";
    }

}
