/*
 * Holds one page of diary entries from a response: the entries list, the total count, the page
 * number, the page size and a more-pages flag. All five fields are required. The mask constructor
 * is the entry point used when decoding. equals, hashCode and toString cover the same five fields
 * in the same order.
 */
package app.network.dto;

import a2.Strings;
import app.dialog.ProviderFactory;
import a2.Strings;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.LazyKt;

@Serializable
public final class DiaryEntriesResponse {
    public static final DiaryEntriesResponseCompanion Companion = new DiaryEntriesResponseCompanion();
    public final List entries;
    public final int total;
    public final int page;
    public final int pageSize;
    public final boolean hasMore;
    /**
     * Slot 0, which matches entries, holds a lazily created serializer; the slots for the
     * primitive fields are null. PUBLICATION mode lets concurrent first calls each run the
     * initializer, while all readers see one published value.
     */
    public static final Lazy[] $childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(11)), null, null, null, null};

    public DiaryEntriesResponse(int i, List list, int i2, int i3, int i4, boolean z) {
        // 31 covers the five low bits, so every field must be present. For example, a mask of 15
        // (hasMore missing) differs from 31 and throws MissingFieldException.
        if (31 != (i & 31)) {
            PluginExceptionsKt.throwMissingFieldException(i, 31, DiaryEntriesResponseSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws. This line only ends the branch, so the
            // final fields count as assigned on every path.
            throw null;
        }
        this.entries = list;
        this.total = i2;
        this.page = i3;
        this.pageSize = i4;
        this.hasMore = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiaryEntriesResponse)) {
            return false;
        }
        DiaryEntriesResponse diaryEntriesResponse = (DiaryEntriesResponse) obj;
        return Intrinsics.areEqual(this.entries, diaryEntriesResponse.entries) && this.total == diaryEntriesResponse.total && this.page == diaryEntriesResponse.page && this.pageSize == diaryEntriesResponse.pageSize && this.hasMore == diaryEntriesResponse.hasMore;
    }

    public final int hashCode() {
        // Starts from the entries hash times 31 and folds in total, page and pageSize through the
        // Strings helper with factor 31, then adds the hash of hasMore.
        int result = this.entries.hashCode() * 31;
        int h1 = Strings.mixHash(this.total, result, 31);
        int h2 = Strings.mixHash(this.page, h1, 31);
        int h3 = Strings.mixHash(this.pageSize, h2, 31);
        return Boolean.hashCode(this.hasMore) + h3;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("DiaryEntriesResponse(entries=");
        builder.append(this.entries);
        builder.append(", total=");
        builder.append(this.total);
        builder.append(", page=");
        Strings.appendIntFields(builder, this.page, ", pageSize=", this.pageSize, ", hasMore=");
        return Strings.appendBooleanAndClose(builder, this.hasMore, ")");
    }
}
