/*
 * Diary event reporting the current physical page, the entry anchoring it, and whether paging
 * backward or forward is possible. Equality and hashing use all four fields. anchorEntryId is the
 * only field that may be null.
 */
package com.ixtabex.carpet.ui.diary;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class PageChanged implements DiaryEvent {
    public final int physicalPageIndex;

    /**
     * May be null, and hashCode counts a null anchor as 0.
     */
    public final String anchorEntryId;
    public final boolean canGoPrevious;
    public final boolean canGoNext;

    public PageChanged(int physicalPageIndex, String anchorEntryId, boolean canGoPrevious, boolean canGoNext) {
        this.physicalPageIndex = physicalPageIndex;
        this.anchorEntryId = anchorEntryId;
        this.canGoPrevious = canGoPrevious;
        this.canGoNext = canGoNext;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageChanged)) {
            return false;
        }
        PageChanged pageChanged = (PageChanged) obj;
        if (this.physicalPageIndex != pageChanged.physicalPageIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.anchorEntryId, pageChanged.anchorEntryId)) {
            return false;
        }
        if (this.canGoPrevious != pageChanged.canGoPrevious) {
            return false;
        }
        return this.canGoNext == pageChanged.canGoNext;
    }

    public final int hashCode() {
        int i = Integer.hashCode(this.physicalPageIndex) * 31;
        String str = this.anchorEntryId;
        // Starts from the index's hash times 31, adds the anchor's hash and multiplies by 31,
        // mixes in canGoPrevious via Strings.mixBoolean, then adds canGoNext's hash.
        return Boolean.hashCode(this.canGoNext) + Strings.mixBoolean((i + (str == null ? 0 : str.hashCode())) * 31, 31, this.canGoPrevious);
    }

    public final String toString() {
        // Lists the four fields in declaration order, for example PageChanged(physicalPageIndex=2,
        // anchorEntryId=null, canGoPrevious=true, canGoNext=false).
        StringBuilder sb = new StringBuilder("PageChanged(physicalPageIndex=");
        sb.append(this.physicalPageIndex);
        sb.append(", anchorEntryId=");
        sb.append(this.anchorEntryId);
        sb.append(", canGoPrevious=");
        sb.append(this.canGoPrevious);
        sb.append(", canGoNext=");
        sb.append(this.canGoNext);
        sb.append(")");
        return sb.toString();
    }
}
