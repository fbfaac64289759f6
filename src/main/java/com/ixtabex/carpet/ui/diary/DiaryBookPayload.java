/*
 * Top-level value bundling a schema version, a locale, an optional selected entry id, the list of
 * DiaryBookEntry values and the empty-page copy. DiaryBookPayloadSerializer decodes it through the
 * masked constructor, which supplies schemaVersion 1 and a null selectedEntryId when those
 * elements were absent. equals and hashCode cover every field.
 */
package com.ixtabex.carpet.ui.diary;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class DiaryBookPayload {

    public static final DiaryBookPayloadCompanion Companion = new DiaryBookPayloadCompanion();

    /**
     * Slot 3 lazily holds the list serializer for entries, and DiaryBookEntrySerializer handles
     * each element of that list.
     */
    public static final kotlin.Lazy[] fieldSerializers = {null, null, null, kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(DiaryBookEntrySerializer.INSTANCE)), null};

    public final int schemaVersion;

    public final String locale;

    public final String selectedEntryId;

    public final List<DiaryBookEntry> entries;

    public final DiaryEmptyPageCopy emptyPage;

    /**
     * 26 is 0b11010, the bits 2, 8 and 16. A payload with only locale, entries and emptyPage gives
     * i = 26, so schemaVersion falls back to 1 and selectedEntryId to null.
     */
    public DiaryBookPayload(int i, int schemaVersion, String locale, String selectedEntryId, List entries, DiaryEmptyPageCopy emptyPage) {
        // locale, entries and emptyPage are required
        if (26 != (i & 26)) {
            PluginExceptionsKt.throwMissingFieldException(i, 26, DiaryBookPayloadSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bit 1 marks schemaVersion. When it is absent the value is 1, the same value that
        // serialize leaves out.
        if ((i & 1) == 0) {
            this.schemaVersion = 1;
        } else {
            this.schemaVersion = schemaVersion;
        }
        this.locale = locale;
        if ((i & 4) == 0) {
            this.selectedEntryId = null;
        } else {
            this.selectedEntryId = selectedEntryId;
        }
        this.entries = entries;
        this.emptyPage = emptyPage;
    }

    /**
     * Takes schemaVersion as given, with no default applied. emptyPage must be non-null because
     * hashCode dereferences it, while selectedEntryId may be null.
     */
    public DiaryBookPayload(int schemaVersion, String locale, String selectedEntryId, List<DiaryBookEntry> entries, DiaryEmptyPageCopy emptyPage) {
        this.schemaVersion = schemaVersion;
        this.locale = locale;
        this.selectedEntryId = selectedEntryId;
        this.entries = entries;
        this.emptyPage = emptyPage;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiaryBookPayload)) {
            return false;
        }
        DiaryBookPayload diaryBookPayload = (DiaryBookPayload) obj;
        if (this.schemaVersion != diaryBookPayload.schemaVersion) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locale, diaryBookPayload.locale)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedEntryId, diaryBookPayload.selectedEntryId)) {
            return false;
        }
        // entries compares with List.equals, so element order counts.
        if (!Intrinsics.areEqual(this.entries, diaryBookPayload.entries)) {
            return false;
        }
        return Intrinsics.areEqual(this.emptyPage, diaryBookPayload.emptyPage);
    }

    public final int hashCode() {
        int mix = Strings.mix(Integer.hashCode(this.schemaVersion) * 31, 31, this.locale);
        String str = this.selectedEntryId;
        // A null selectedEntryId contributes 0 before entries and emptyPage are folded in with
        // multiplier 31.
        return this.emptyPage.hashCode() + Strings.mixList(this.entries, (mix + (str == null ? 0 : str.hashCode())) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DiaryBookPayload(schemaVersion=");
        sb.append(this.schemaVersion);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", selectedEntryId=");
        sb.append(this.selectedEntryId);
        sb.append(", entries=");
        sb.append(this.entries);
        sb.append(", emptyPage=");
        sb.append(this.emptyPage);
        sb.append(")");
        return sb.toString();
    }
}
