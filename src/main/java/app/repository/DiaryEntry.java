/*
 * Immutable value type for one diary entry, holding an id, three date strings, a content list, an
 * optional image URL and image asset, and a DiarySource. equals, hashCode and toString each cover
 * all eight fields, so two entries built from the same data compare equal and hash alike.
 */
package app.repository;

import a2.Strings;

import kotlin.jvm.internal.Intrinsics;
import a2.Strings;

import java.util.List;

public final class DiaryEntry {
    public final String id;
    public final String date;
    public final String displayDate;
    public final String weekday;
    public final List content;
    public final String imageUrl;
    public final String imageAsset;
    public final DiarySource source;

    /**
     * id, date, displayDate, weekday and content are checked and fail fast on null. The two image
     * strings and source are not checked here, but hashCode dereferences source, so it must be
     * non-null before the entry is hashed.
     */
    public DiaryEntry(String id, String date, String displayDate, String weekday, List content, String str, String str2, DiarySource source) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(displayDate, "displayDate");
        Intrinsics.checkNotNullParameter(weekday, "weekday");
        Intrinsics.checkNotNullParameter(content, "content");
        this.id = id;
        this.date = date;
        this.displayDate = displayDate;
        this.weekday = weekday;
        this.content = content;
        this.imageUrl = str;
        this.imageAsset = str2;
        this.source = source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiaryEntry)) {
            return false;
        }
        DiaryEntry diaryEntry = (DiaryEntry) obj;
        // content is compared with List equality, so both element order and the elements
        // themselves matter. source is compared by reference, and the strings use null-aware
        // equality.
        return Intrinsics.areEqual(this.id, diaryEntry.id) && Intrinsics.areEqual(this.date, diaryEntry.date) && Intrinsics.areEqual(this.displayDate, diaryEntry.displayDate) && Intrinsics.areEqual(this.weekday, diaryEntry.weekday) && Intrinsics.areEqual(this.content, diaryEntry.content) && Intrinsics.areEqual(this.imageUrl, diaryEntry.imageUrl) && Intrinsics.areEqual(this.imageAsset, diaryEntry.imageAsset) && this.source == diaryEntry.source;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order that equals uses, with multiplier 31 at each step. A
        // null imageUrl or imageAsset contributes 0.
        int iMixList = Strings.mixList(this.content, Strings.mixString(Strings.mixString(Strings.mixString(this.id.hashCode() * 31, 31, this.date), 31, this.displayDate), 31, this.weekday), 31);
        String str = this.imageUrl;
        int iHashCode = (iMixList + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.imageAsset;
        return this.source.hashCode() + ((iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // Builds the text in field order, and nullable fields print as null.
        StringBuilder sbBeginBuilder = Strings.beginBuilder("DiaryEntry(id=", this.id, ", date=", this.date, ", displayDate=");
        Strings.appendFields(sbBeginBuilder, this.displayDate, ", weekday=", this.weekday, ", content=");
        sbBeginBuilder.append(this.content);
        sbBeginBuilder.append(", imageUrl=");
        sbBeginBuilder.append(this.imageUrl);
        sbBeginBuilder.append(", imageAsset=");
        sbBeginBuilder.append(this.imageAsset);
        sbBeginBuilder.append(", source=");
        sbBeginBuilder.append(this.source);
        sbBeginBuilder.append(")");
        return sbBeginBuilder.toString();
    }
}
