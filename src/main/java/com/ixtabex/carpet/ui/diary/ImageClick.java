/*
 * Diary event naming the entry whose image was clicked, compared and hashed by entryId alone.
 */
package com.ixtabex.carpet.ui.diary;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class ImageClick implements DiaryEvent {

    public final String entryId;

    public ImageClick(String entryId) {
        this.entryId = entryId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageClick)) {
            return false;
        }
        return Intrinsics.areEqual(this.entryId, ((ImageClick) obj).entryId);
    }

    public final int hashCode() {
        // entryId must be non-null here; equals tolerates null, but this call does not.
        return this.entryId.hashCode();
    }

    public final String toString() {
        return Strings.buildToString("ImageClick(entryId=", this.entryId, ")");
    }
}
