/*
 * Immutable value for one diary entry, read and written by DiaryBookEntrySerializer through
 * Companion. Fields follow the descriptor's element order 0 to 5, and the masked constructor
 * receives the decoder's presence bits, 1 << index per element. The plain constructor builds
 * entries in code without checks.
 */
package com.ixtabex.carpet.ui.diary;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class DiaryBookEntry {

    public static final DiaryBookEntryCompanion Companion = new DiaryBookEntryCompanion();

    /**
     * Slot 3 lazily holds the ArrayListSerializer of strings for paragraphs, which the
     * serializer's three methods share; the other slots stay null.
     */
    public static final kotlin.Lazy[] fieldSerializers = {null, null, null, kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(StringSerializer.INSTANCE)), null, null};

    public final String id;

    public final String displayDate;

    public final String weekday;

    public final List<String> paragraphs;

    public final String imageUrl;

    public final String source;

    /**
     * i comes from deserialize, and 47 is 0b101111, the bits 1, 2, 4, 8 and 32. Without source, i
     * = 15 and 15 & 47 = 15, so the exception names source.
     */
    public DiaryBookEntry(int i, String id, String displayDate, String weekday, List paragraphs, String imageUrl, String source) {
        // every field except imageUrl is required
        if (47 != (i & 47)) {
            PluginExceptionsKt.throwMissingFieldException(i, 47, DiaryBookEntrySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.displayDate = displayDate;
        this.weekday = weekday;
        this.paragraphs = paragraphs;
        // Bit 16 marks imageUrl. When it is absent, the argument is ignored and the field is null.
        if ((i & 16) == 0) {
            this.imageUrl = null;
        } else {
            this.imageUrl = imageUrl;
        }
        this.source = source;
    }

    /**
     * No presence checks are made here. id and source must be non-null because hashCode
     * dereferences them, while imageUrl may be null.
     */
    public DiaryBookEntry(String id, String displayDate, String weekday, List<String> paragraphs, String imageUrl, String source) {
        this.id = id;
        this.displayDate = displayDate;
        this.weekday = weekday;
        this.paragraphs = paragraphs;
        this.imageUrl = imageUrl;
        this.source = source;
    }

    /**
     * paragraphs compares with List.equals, so the same lines in another order make two entries
     * unequal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiaryBookEntry)) {
            return false;
        }
        DiaryBookEntry diaryBookEntry = (DiaryBookEntry) obj;
        if (!Intrinsics.areEqual(this.id, diaryBookEntry.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayDate, diaryBookEntry.displayDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weekday, diaryBookEntry.weekday)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paragraphs, diaryBookEntry.paragraphs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, diaryBookEntry.imageUrl)) {
            return false;
        }
        return Intrinsics.areEqual(this.source, diaryBookEntry.source);
    }

    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31 and counts a null imageUrl as
        // 0.
        int e = Strings.mixList(this.paragraphs, Strings.mix(Strings.mix(this.id.hashCode() * 31, 31, this.displayDate), 31, this.weekday), 31);
        String str = this.imageUrl;
        return this.source.hashCode() + ((e + (str == null ? 0 : str.hashCode())) * 31);
    }

    public final String toString() {
        StringBuilder openToString = Strings.openToString("DiaryBookEntry(id=", this.id, ", displayDate=", this.displayDate, ", weekday=");
        openToString.append(this.weekday);
        openToString.append(", paragraphs=");
        openToString.append(this.paragraphs);
        openToString.append(", imageUrl=");
        return Strings.closeToString(openToString, this.imageUrl, ", source=", this.source, ")");
    }
}
