/*
 * Holds one diary entry as received: id, dates, weekday, a content list, imageUrl, an optional
 * templateId and sceneId, source and generatedAt. The mask constructor is the path used when
 * decoding. It checks that every required element was present, then fills templateId and sceneId
 * with defaults when their bits are clear. equals, hashCode and toString cover the same ten
 * fields, so any new field must be added to all three.
 */
package app.network.dto;

import a2.Strings;
import a2.Strings;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final /* data */ class DiaryEntryResponse {
    public static final DiaryEntryResponseSerializerProvider Companion = new DiaryEntryResponseSerializerProvider();
    /**
     * There is one slot per element in index order. Only index 4, the content list, has an entry.
     * It is created lazily in PUBLICATION mode, so concurrent threads may each build it, but a
     * single result is kept.
     */
    public static final Lazy[] childSerializers = {null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new app.dialog.ProviderFactory(12)), null, null, null, null, null};
    public final List content;
    public final String date;
    public final String displayDate;
    public final String generatedAt;
    public final String id;
    public final String imageUrl;
    public final int sceneId;
    public final String source;
    public final String templateId;
    public final String weekday;

    /**
     * Bit n of mask stands for element n, in the order id, date, displayDate, weekday, content,
     * imageUrl, templateId, sceneId, source, generatedAt. 831 covers bits 0 to 5 plus 8 and 9. A
     * payload without source (bit value 256) gives a mask of 575. Since 575 & 831 is 575, not 831,
     * construction fails with a missing-field error built from the serializer's descriptor.
     */
    public DiaryEntryResponse(int mask, String id, String date, String displayDate, String weekday, List content, String imageUrl, String templateId, int sceneId, String source, String generatedAt) {
        // all fields except templateId (bit 6) and sceneId (bit 7) are required
        if (831 != (mask & 831)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 831, DiaryEntryResponseSerializer.INSTANCE.getDescriptor());
            // The call above always throws; this throw only ends the branch so that the final
            // fields need no assignment on it.
            throw null;
        }
        this.id = id;
        this.date = date;
        this.displayDate = displayDate;
        this.weekday = weekday;
        this.content = content;
        this.imageUrl = imageUrl;
        // An absent templateId becomes the empty string, and an absent sceneId becomes 0.
        if ((mask & 64) == 0) {
            this.templateId = "";
        } else {
            this.templateId = templateId;
        }
        if ((mask & 128) == 0) {
            this.sceneId = 0;
        } else {
            this.sceneId = sceneId;
        }
        this.source = source;
        this.generatedAt = generatedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiaryEntryResponse)) {
            return false;
        }
        DiaryEntryResponse diaryEntryResponse = (DiaryEntryResponse) other;
        return Intrinsics.areEqual(this.id, diaryEntryResponse.id) && Intrinsics.areEqual(this.date, diaryEntryResponse.date) && Intrinsics.areEqual(this.displayDate, diaryEntryResponse.displayDate) && Intrinsics.areEqual(this.weekday, diaryEntryResponse.weekday) && Intrinsics.areEqual(this.content, diaryEntryResponse.content) && Intrinsics.areEqual(this.imageUrl, diaryEntryResponse.imageUrl) && Intrinsics.areEqual(this.templateId, diaryEntryResponse.templateId) && this.sceneId == diaryEntryResponse.sceneId && Intrinsics.areEqual(this.source, diaryEntryResponse.source) && Intrinsics.areEqual(this.generatedAt, diaryEntryResponse.generatedAt);
    }

    @Override
    public final int hashCode() {
        return this.generatedAt.hashCode() + Strings.hashString(Strings.hashInt(this.sceneId, Strings.hashString(Strings.hashString(Strings.hashList(this.content, Strings.hashString(Strings.hashString(Strings.hashString(this.id.hashCode() * 31, 31, this.date), 31, this.displayDate), 31, this.weekday), 31), 31, this.imageUrl), 31, this.templateId), 31), 31, this.source);
    }

    @Override
    public final String toString() {
        StringBuilder builder = Strings.newBuilder("DiaryEntryResponse(id=", this.id, ", date=", this.date, ", displayDate=");
        Strings.appendStrings(builder, this.displayDate, ", weekday=", this.weekday, ", content=");
        builder.append(this.content);
        builder.append(", imageUrl=");
        builder.append(this.imageUrl);
        builder.append(", templateId=");
        Strings.appendWithInt(builder, this.templateId, ", sceneId=", this.sceneId, ", source=");
        return Strings.finishWithStrings(builder, this.source, ", generatedAt=", this.generatedAt, ")");
    }
}
