/*
 * Immutable title and content pair with value-based equality. One constructor takes the two
 * strings directly and rejects null for either; the other takes a presence mask from
 * deserialization and fails unless both bits are set. The serializer is reached through the
 * Companion field.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class FeedbackRequest {
    public static final FeedbackRequestSerializerProvider Companion = new FeedbackRequestSerializerProvider();
    public final String title;
    public final String content;

    /**
     * Mask bit value 1 is title and bit value 2 is content, and both are required. For example,
     * mask 1 gives 1 & 3 = 1, which is not 3, so throwMissingFieldException reports the absent
     * content against the serializer's descriptor.
     */
    public FeedbackRequest(String title, int seenMask, String content) {
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, FeedbackRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = title;
        this.content = content;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeedbackRequest)) {
            return false;
        }
        FeedbackRequest request = (FeedbackRequest) other;
        if (!Intrinsics.areEqual(title, request.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(content, request.content)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is combined with the usual multiplier: title's hash times 31, plus content's
        // hash.
        int result = title.hashCode() * 31;
        return content.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "FeedbackRequest(title=" + title + ", content=" + content + ")";
    }

    public FeedbackRequest(String title, String content) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        this.title = title;
        this.content = content;
    }
}
