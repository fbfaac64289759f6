/*
 * Pair of title and description strings carried as DiaryBookPayload's emptyPage, decoded through
 * DiaryEmptyPageCopySerializer.
 */
package com.ixtabex.carpet.ui.diary;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class DiaryEmptyPageCopy {

    public static final DiaryEmptyPageCopyCompanion Companion = new DiaryEmptyPageCopyCompanion();

    public final String title;

    public final String description;

    /**
     * In this decoding constructor the presence mask sits between the two strings, matching the
     * serializer's call. 3 covers bits 1 and 2. With only title read, i = 1 and 1 & 3 = 1, so the
     * exception names description.
     */
    public DiaryEmptyPageCopy(String title, int i, String description) {
        // both fields are required
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, DiaryEmptyPageCopySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = title;
        this.description = description;
    }

    /**
     * No checks are made here. Both strings must be non-null because hashCode dereferences them.
     */
    public DiaryEmptyPageCopy(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiaryEmptyPageCopy)) {
            return false;
        }
        DiaryEmptyPageCopy diaryEmptyPageCopy = (DiaryEmptyPageCopy) obj;
        if (!Intrinsics.areEqual(this.title, diaryEmptyPageCopy.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.description, diaryEmptyPageCopy.description);
    }

    public final int hashCode() {
        // Computes title's hash times 31 plus description's hash.
        return this.description.hashCode() + (this.title.hashCode() * 31);
    }

    public final String toString() {
        return Strings.concatToString("DiaryEmptyPageCopy(title=", this.title, ", description=", this.description, ")");
    }
}
