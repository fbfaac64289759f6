/*
 * Serializable feedback message made of a list of types plus free text, encoded and decoded by
 * FeedbackContentSerializer, which the companion hands out.
 */
package app.repository;

import java.util.ArrayList;
import java.util.List;

import app.network.dto.ServiceFactory;
import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class FeedbackContent {
    public static final FeedbackContentCompanion Companion = new FeedbackContentCompanion();
    /**
     * Only the types element has its own serializer, created once on first use; content has null
     * here because the string serializer is used directly.
     */
    public static final kotlin.Lazy[] childSerializers = {kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ServiceFactory(14)), null};
    public final List types;
    public final String content;

    /**
     * Deserialization constructor: seenMask needs bit 1 (types) and bit 2 (content). Mask 2, for
     * example, means types was absent and MissingFieldException is thrown, so throw null is never
     * reached.
     */
    public FeedbackContent(int seenMask, String content, List types) {
        if (3 != (seenMask & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenMask, 3, FeedbackContentSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.types = types;
        this.content = content;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedbackContent)) {
            return false;
        }
        FeedbackContent feedbackContent = (FeedbackContent) obj;
        if (!Intrinsics.areEqual(this.types, feedbackContent.types) || !Intrinsics.areEqual(this.content, feedbackContent.content)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.content.hashCode() + (this.types.hashCode() * 31);
    }

    public final String toString() {
        return "FeedbackContent(types=" + this.types + ", content=" + this.content + ")";
    }

    /**
     * Direct constructor: content is null-checked, types is stored as given.
     */
    public FeedbackContent(String content, ArrayList types) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.types = types;
        this.content = content;
    }
}
