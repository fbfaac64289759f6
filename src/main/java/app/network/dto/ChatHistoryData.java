/*
 * Holds one page of chat history decoded with kotlinx.serialization: a session id, a list of
 * entries and a flag saying whether more entries remain. The generated serializer records each
 * field it finds as a bit in a mask and passes that mask to the constructor. The constructor
 * rejects the object unless all three bits are set.
 */
package app.network.dto;

import a2.Strings;
import app.dialog.ProviderFactory;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ChatHistoryData {
    public static final SerializerHolder Companion = new SerializerHolder();
    public static final Lazy[] childSerializers;
    public final boolean hasMore;
    public final List list;
    public final long sessionId;

    static {
        // Only position 1, which matches the list parameter, holds a lazily built child
        // serializer; the primitive positions stay null.
        childSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(8)), null};
    }

    public ChatHistoryData(int seen, long sessionId, List list, boolean hasMore) {
        // The mask 7 covers bits 1, 2 and 4, so every field is required. A mask of 5, for example,
        // lacks one bit and fails here, and throwMissingFieldException raises the error, so the
        // throw null after it is never reached.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, ChatHistoryDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sessionId = sessionId;
        this.list = list;
        this.hasMore = hasMore;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatHistoryData)) {
            return false;
        }
        ChatHistoryData chatHistoryData = (ChatHistoryData) other;
        if (this.sessionId != chatHistoryData.sessionId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.list, chatHistoryData.list)) {
            return false;
        }
        if (this.hasMore != chatHistoryData.hasMore) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from sessionId's hash times 31, folds in the list with multiplier 31 and adds
        // hasMore's hash last, using the same fields that equals compares.
        return Boolean.hashCode(this.hasMore) + Strings.addListHash(this.list, Long.hashCode(this.sessionId) * 31, 31);
    }

    public final String toString() {
        return "ChatHistoryData(session_id=" + this.sessionId + ", list=" + this.list + ", has_more=" + this.hasMore + ")";
    }
}
