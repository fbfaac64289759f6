/*
 * Holds one dress asset record built by deserialization, with value-style equality, hashing and
 * text form over all ten fields. Its constructor takes a presence mask from the decoder and
 * rejects input that lacks any required element. It sets the two URL fields to null when they were
 * absent. equals, hashCode and toString each go through the fields in the constructor's order.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class DressAssetResponse {
    public static final DressAssetResponseSerializerProvider Companion = new DressAssetResponseSerializerProvider();
    public final String assetId;
    public final String name;
    public final String category;
    public final String displayCategory;
    public final String part;
    public final String thumbnailUrl;
    public final String previewUrl;
    public final String source;
    public final boolean owned;
    public final boolean equipped;

    public DressAssetResponse(int seen, String assetId, String name, String category, String displayCategory, String part, String thumbnailUrl, String previewUrl, String source, boolean owned, boolean equipped) {
        // The value 927 covers bits 0 to 4 and 7 to 9, which is every field except thumbnailUrl
        // (32) and previewUrl (64). A mask of 1023 passes, while 927 - 16 = 911, which lacks part,
        // fails the test.
        if ((seen & 927) != 927) {
            PluginExceptionsKt.throwMissingFieldException(seen, 927, DressAssetResponseSerializer.INSTANCE.getDescriptor());
            // Ending the branch with a throw lets Java accept that the final fields stay
            // unassigned on this path.
            throw null;
        }
        this.assetId = assetId;
        this.name = name;
        this.category = category;
        this.displayCategory = displayCategory;
        this.part = part;
        // An absent thumbnail becomes null instead of whatever the decoder left in the parameter.
        if ((seen & 32) == 0) {
            this.thumbnailUrl = null;
        } else {
            this.thumbnailUrl = thumbnailUrl;
        }
        if ((seen & 64) == 0) {
            this.previewUrl = null;
        } else {
            this.previewUrl = previewUrl;
        }
        this.source = source;
        this.owned = owned;
        this.equipped = equipped;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DressAssetResponse)) {
            return false;
        }
        DressAssetResponse that = (DressAssetResponse) other;
        // Intrinsics.areEqual is null-safe, so the nullable URL fields are compared without a
        // separate check.
        if (!Intrinsics.areEqual(this.assetId, that.assetId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, that.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayCategory, that.displayCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.part, that.part)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailUrl, that.thumbnailUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewUrl, that.previewUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, that.source)) {
            return false;
        }
        if (this.owned != that.owned) {
            return false;
        }
        if (this.equipped != that.equipped) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int title = this.assetId.hashCode();
        int idListDefaultMin = a2.Strings.hashString(a2.Strings.hashString(a2.Strings.hashString(a2.Strings.hashString(title * 31, 31, this.name), 31, this.category), 31, this.displayCategory), 31, this.part);
        String str = this.thumbnailUrl;
        // The nullable URLs add 0 when they are null. This matches equals, which treats two nulls
        // as equal.
        int cumulativeScore = (idListDefaultMin + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.previewUrl;
        return Boolean.hashCode(this.equipped) + a2.Strings.hashBoolean(a2.Strings.hashString((cumulativeScore + (str2 != null ? str2.hashCode() : 0)) * 31, 31, this.source), 31, this.owned);
    }

    @Override
    public final String toString() {
        StringBuilder builder = a2.Strings.startBuilder("DressAssetResponse(assetId=", this.assetId, ", name=", this.name, ", category=");
        a2.Strings.appendFields(builder, this.category, ", displayCategory=", this.displayCategory, ", part=");
        a2.Strings.appendFields(builder, this.part, ", thumbnailUrl=", this.thumbnailUrl, ", previewUrl=");
        a2.Strings.appendFields(builder, this.previewUrl, ", source=", this.source, ", owned=");
        // Booleans are appended directly, giving text such as owned=true, equipped=false).
        builder.append(this.owned);
        builder.append(", equipped=");
        builder.append(this.equipped);
        builder.append(")");
        return builder.toString();
    }
}
