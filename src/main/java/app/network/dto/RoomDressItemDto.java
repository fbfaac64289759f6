/*
 * Immutable serializable value that describes one item: an asset id, name and category text, a
 * part, two optional image URLs, a source string, and owned and equipped flags. It has two
 * constructors. The ten-argument one, for code that builds items directly, null-checks every
 * string except the two URLs. The mask-taking one, used during deserialization, requires assetId
 * and fills every absent element with a default. equals, hashCode and toString all cover the same
 * ten fields.
 */
package app.network.dto;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RoomDressItemDto {
    /**
     * Static accessor through which callers obtain this type's serializer.
     */
    public static final RoomDressItemDtoSerializerProvider Companion = new RoomDressItemDtoSerializerProvider();

    public final String assetId;

    public final String category;
    public final String displayCategory;
    public final boolean equipped;

    public final String name;
    public final boolean owned;

    public final String part;
    public final String previewUrl;
    public final String source;
    public final String thumbnailUrl;

    /**
     * thumbnailUrl and previewUrl are the only String parameters that are not null-checked, so
     * they may be null. Every other string fails at once when null.
     */
    public RoomDressItemDto(String assetId, String name, String category, String displayCategory, String part, String thumbnailUrl, String previewUrl, String source, boolean owned, boolean equipped) {
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(displayCategory, "displayCategory");
        Intrinsics.checkNotNullParameter(part, "part");
        Intrinsics.checkNotNullParameter(source, "source");
        this.assetId = assetId;
        this.name = name;
        this.category = category;
        this.displayCategory = displayCategory;
        this.part = part;
        this.thumbnailUrl = thumbnailUrl;
        this.previewUrl = previewUrl;
        this.source = source;
        this.owned = owned;
        this.equipped = equipped;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomDressItemDto)) {
            return false;
        }
        RoomDressItemDto roomDressItemDto = (RoomDressItemDto) obj;
        // Fields are compared in constructor order. The first difference returns false, and
        // Intrinsics.areEqual treats two null URLs as equal.
        if (!Intrinsics.areEqual(this.assetId, roomDressItemDto.assetId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, roomDressItemDto.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, roomDressItemDto.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayCategory, roomDressItemDto.displayCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.part, roomDressItemDto.part)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailUrl, roomDressItemDto.thumbnailUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewUrl, roomDressItemDto.previewUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, roomDressItemDto.source)) {
            return false;
        }
        if (this.owned != roomDressItemDto.owned) {
            return false;
        }
        return this.equipped == roomDressItemDto.equipped;
    }

    @Override
    public final int hashCode() {
        // Folds assetId, name, category, displayCategory and part into the running value through
        // helper calls. The nullable URLs are handled separately below, because calling hashCode
        // on null would throw.
        int c = a2.Strings.hashString(a2.Strings.hashString(a2.Strings.hashString(a2.Strings.hashString(this.assetId.hashCode() * 31, 31, this.name), 31, this.category), 31, this.displayCategory), 31, this.part);
        String str = this.thumbnailUrl;
        // A null thumbnailUrl contributes 0 to the sum before it is scaled by 31.
        int hashCode = (c + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.previewUrl;
        // Adds previewUrl (0 when null), source, owned and finally equipped. Every field that
        // equals compares is included, so equal items get equal hashes.
        return Boolean.hashCode(this.equipped) + Strings.hashBoolean(a2.Strings.hashString((hashCode + (str2 != null ? str2.hashCode() : 0)) * 31, 31, this.source), 31, this.owned);
    }

    @Override
    public final String toString() {
        // Builds the text in constructor field order through helper calls. The two booleans are
        // appended directly afterwards.
        StringBuilder q = a2.Strings.startBuilder("RoomDressItemDto(assetId=", this.assetId, ", name=", this.name, ", category=");
        a2.Strings.appendFields(q, this.category, ", displayCategory=", this.displayCategory, ", part=");
        a2.Strings.appendFields(q, this.part, ", thumbnailUrl=", this.thumbnailUrl, ", previewUrl=");
        a2.Strings.appendFields(q, this.previewUrl, ", source=", this.source, ", owned=");
        q.append(this.owned);
        q.append(", equipped=");
        q.append(this.equipped);
        q.append(")");
        return q.toString();
    }

    /**
     * Deserialization constructor, in which bit k of seen is set when element k was present. Bit 0
     * (assetId) is mandatory. Each other absent element takes a default: an empty string for text,
     * null for the URLs, and false for the flags. Example: seen = 1 | 256 = 257 keeps assetId and
     * owned and sets everything else to its default.
     */
    public RoomDressItemDto(int seen, String assetId, String name, String category, String displayCategory, String part, String thumbnailUrl, String previewUrl, String source, boolean owned, boolean equipped) {
        if (1 == (seen & 1)) {
            this.assetId = assetId;
            if ((seen & 2) == 0) {
                this.name = "";
            } else {
                this.name = name;
            }
            if ((seen & 4) == 0) {
                this.category = "";
            } else {
                this.category = category;
            }
            if ((seen & 8) == 0) {
                this.displayCategory = "";
            } else {
                this.displayCategory = displayCategory;
            }
            if ((seen & 16) == 0) {
                this.part = "";
            } else {
                this.part = part;
            }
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
            if ((seen & 128) == 0) {
                this.source = "";
            } else {
                this.source = source;
            }
            if ((seen & 256) == 0) {
                this.owned = false;
            } else {
                this.owned = owned;
            }
            if ((seen & 512) == 0) {
                this.equipped = false;
            } else {
                this.equipped = equipped;
            }
        } else {
            // Reached when bit 0 is clear. The helper throws a missing-field exception built from
            // the serializer's descriptor, so throw null is never executed.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RoomDressItemDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
