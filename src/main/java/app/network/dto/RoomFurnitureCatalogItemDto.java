/*
 * Represents one furniture catalog entry: ids, category and type names, thumbnail sources, prefab
 * and primitive info, three vectors for scale, position and rotation, scene flags and a sort key.
 * One constructor serves the deserializer and fills each absent field with a default chosen from a
 * presence mask. The other takes every value directly and rejects null references. Both end by
 * copying five fields into alias fields, so id, displayName, name, thumbnail and placedInScene
 * always mirror furnitureId, typeName, furnitureType, thumbnailBase64 and isInScene. equals,
 * hashCode and toString cover only the seventeen non-alias fields.
 */
package app.network.dto;

import a2.Strings;
import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RoomFurnitureCatalogItemDto {
    public static final RoomFurnitureCatalogItemDtoCompanion Companion = new RoomFurnitureCatalogItemDtoCompanion();
    public final String categoryCode;
    public final String categoryName;
    public final boolean defaultInScene;
    public final String furnitureId;
    public final String furnitureType;
    public final boolean isInScene;
    public final boolean isSelected;
    /**
     * When absent from input, localScale defaults to (1, 1, 1), unlike position and rotation.
     */
    public final RoomVectorDto localScale;
    public final String prefabPath;
    public final String primitiveType;
    public final RoomVectorDto position;
    public final RoomVectorDto rotation;
    /**
     * Set to 0 when absent from input.
     */
    public final int sort;
    public final String thumbnailBase64;
    public final String thumbnailMime;
    public final String thumbnailUrl;
    public final String typeName;

    /** The names the furniture list reads: the id, the shown and plain names, the inline thumbnail, whether it is placed. */
    public final String id;
    public final String displayName;
    public final String name;
    public final String thumbnail;
    public final boolean placedInScene;

    // Used by the generated serializer: each bit of seenMask marks a field that was present in the input.
    public RoomFurnitureCatalogItemDto(int seenMask, String furnitureId, String furnitureType, String categoryCode, String categoryName, String typeName, String thumbnailUrl, String thumbnailBase64, String thumbnailMime, String prefabPath, String primitiveType, RoomVectorDto localScale, RoomVectorDto position, RoomVectorDto rotation, boolean defaultInScene, boolean isInScene, boolean isSelected, int sort) {
        // Bit 1 is furnitureId, the only required field. The exception helper always throws, so
        // throw null is never reached.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, RoomFurnitureCatalogItemSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.furnitureId = furnitureId;
        // The bits double along the parameter order: 2 furnitureType, 4 categoryCode, and so on up
        // to 65536 for sort. Each absent string becomes the empty string.
        if ((seenMask & 2) == 0) {
            this.furnitureType = "";
        } else {
            this.furnitureType = furnitureType;
        }
        if ((seenMask & 4) == 0) {
            this.categoryCode = "";
        } else {
            this.categoryCode = categoryCode;
        }
        if ((seenMask & 8) == 0) {
            this.categoryName = "";
        } else {
            this.categoryName = categoryName;
        }
        if ((seenMask & 16) == 0) {
            this.typeName = "";
        } else {
            this.typeName = typeName;
        }
        if ((seenMask & 32) == 0) {
            this.thumbnailUrl = "";
        } else {
            this.thumbnailUrl = thumbnailUrl;
        }
        if ((seenMask & 64) == 0) {
            this.thumbnailBase64 = "";
        } else {
            this.thumbnailBase64 = thumbnailBase64;
        }
        if ((seenMask & 128) == 0) {
            this.thumbnailMime = "";
        } else {
            this.thumbnailMime = thumbnailMime;
        }
        if ((seenMask & 256) == 0) {
            this.prefabPath = "";
        } else {
            this.prefabPath = prefabPath;
        }
        if ((seenMask & 512) == 0) {
            this.primitiveType = "";
        } else {
            this.primitiveType = primitiveType;
        }
        // An absent localScale gets (1, 1, 1). An absent position or rotation is built with the
        // no-argument RoomVectorDto constructor instead.
        if ((seenMask & 1024) == 0) {
            this.localScale = new RoomVectorDto(1.0d, 1.0d, 1.0d);
        } else {
            this.localScale = localScale;
        }
        if ((seenMask & 2048) == 0) {
            this.position = new RoomVectorDto();
        } else {
            this.position = position;
        }
        if ((seenMask & 4096) == 0) {
            this.rotation = new RoomVectorDto();
        } else {
            this.rotation = rotation;
        }
        // Absent flags become false. For example, mask 1 | 16384 = 16385 gives isInScene true, the
        // other two flags false and sort 0.
        if ((seenMask & 8192) == 0) {
            this.defaultInScene = false;
        } else {
            this.defaultInScene = defaultInScene;
        }
        if ((seenMask & 16384) == 0) {
            this.isInScene = false;
        } else {
            this.isInScene = isInScene;
        }
        if ((32768 & seenMask) == 0) {
            this.isSelected = false;
        } else {
            this.isSelected = isSelected;
        }
        if ((seenMask & 65536) == 0) {
            this.sort = 0;
        } else {
            this.sort = sort;
        }
        // The aliases are assigned last so they pick up the defaults filled in above. With
        // typeName absent, displayName is the empty string.
        this.id = this.furnitureId;
        this.displayName = this.typeName;
        this.name = this.furnitureType;
        this.thumbnail = this.thumbnailBase64;
        this.placedInScene = this.isInScene;
    }

    /**
     * Every reference argument is checked before any field is set, so a null throws and no object
     * is built.
     */
    public RoomFurnitureCatalogItemDto(String furnitureId, String furnitureType, String categoryCode, String categoryName, String typeName, String thumbnailUrl, String thumbnailBase64, String thumbnailMime, String prefabPath, String primitiveType, RoomVectorDto localScale, RoomVectorDto position, RoomVectorDto rotation, boolean defaultInScene, boolean isInScene, boolean isSelected, int sort) {
        Intrinsics.checkNotNullParameter(furnitureId, "furnitureId");
        Intrinsics.checkNotNullParameter(furnitureType, "furnitureType");
        Intrinsics.checkNotNullParameter(categoryCode, "categoryCode");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        Intrinsics.checkNotNullParameter(typeName, "typeName");
        Intrinsics.checkNotNullParameter(thumbnailUrl, "thumbnailUrl");
        Intrinsics.checkNotNullParameter(thumbnailBase64, "thumbnailBase64");
        Intrinsics.checkNotNullParameter(thumbnailMime, "thumbnailMime");
        Intrinsics.checkNotNullParameter(prefabPath, "prefabPath");
        Intrinsics.checkNotNullParameter(primitiveType, "primitiveType");
        Intrinsics.checkNotNullParameter(localScale, "localScale");
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(rotation, "rotation");
        this.furnitureId = furnitureId;
        this.furnitureType = furnitureType;
        this.categoryCode = categoryCode;
        this.categoryName = categoryName;
        this.typeName = typeName;
        this.thumbnailUrl = thumbnailUrl;
        this.thumbnailBase64 = thumbnailBase64;
        this.thumbnailMime = thumbnailMime;
        this.prefabPath = prefabPath;
        this.primitiveType = primitiveType;
        this.localScale = localScale;
        this.position = position;
        this.rotation = rotation;
        this.defaultInScene = defaultInScene;
        this.isInScene = isInScene;
        this.isSelected = isSelected;
        this.sort = sort;
        // Copies the same aliases as the mask constructor, so objects from either path look the
        // same to readers of the aliases.
        this.id = this.furnitureId;
        this.displayName = this.typeName;
        this.name = this.furnitureType;
        this.thumbnail = this.thumbnailBase64;
        this.placedInScene = this.isInScene;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomFurnitureCatalogItemDto)) {
            return false;
        }
        RoomFurnitureCatalogItemDto other = (RoomFurnitureCatalogItemDto) obj;
        // The alias fields are not compared. They are copies of compared fields, so two equal
        // items also have equal aliases.
        return Intrinsics.areEqual(this.furnitureId, other.furnitureId) && Intrinsics.areEqual(this.furnitureType, other.furnitureType) && Intrinsics.areEqual(this.categoryCode, other.categoryCode) && Intrinsics.areEqual(this.categoryName, other.categoryName) && Intrinsics.areEqual(this.typeName, other.typeName) && Intrinsics.areEqual(this.thumbnailUrl, other.thumbnailUrl) && Intrinsics.areEqual(this.thumbnailBase64, other.thumbnailBase64) && Intrinsics.areEqual(this.thumbnailMime, other.thumbnailMime) && Intrinsics.areEqual(this.prefabPath, other.prefabPath) && Intrinsics.areEqual(this.primitiveType, other.primitiveType) && Intrinsics.areEqual(this.localScale, other.localScale) && Intrinsics.areEqual(this.position, other.position) && Intrinsics.areEqual(this.rotation, other.rotation) && this.defaultInScene == other.defaultInScene && this.isInScene == other.isInScene && this.isSelected == other.isSelected && this.sort == other.sort;
    }

    public int hashCode() {
        // Folds the fields in declaration order, starting from furnitureId.hashCode() × 31. It
        // passes 31 to Strings.hashWith at each string step and multiplies by 31 around each
        // vector.
        int hash = (this.rotation.hashCode() + ((this.position.hashCode() + ((this.localScale.hashCode() + Strings.hashWith(Strings.hashWith(Strings.hashWith(Strings.hashWith(Strings.hashWith(Strings.hashWith(Strings.hashWith(Strings.hashWith(Strings.hashWith(this.furnitureId.hashCode() * 31, 31, this.furnitureType), 31, this.categoryCode), 31, this.categoryName), 31, this.typeName), 31, this.thumbnailUrl), 31, this.thumbnailBase64), 31, this.thumbnailMime), 31, this.prefabPath), 31, this.primitiveType)) * 31)) * 31)) * 31;
        // The three flags are folded the same way and sort's hash is added last. The aliases take
        // no part, which keeps hashCode in line with equals.
        return Integer.hashCode(this.sort) + Strings.hashWith(Strings.hashWith(Strings.hashWith(hash, 31, this.defaultInScene), 31, this.isInScene), 31, this.isSelected);
    }

    public String toString() {
        String furnitureId = this.furnitureId;
        String furnitureType = this.furnitureType;
        String categoryCode = this.categoryCode;
        String categoryName = this.categoryName;
        String typeName = this.typeName;
        String thumbnailUrl = this.thumbnailUrl;
        String thumbnailBase64 = this.thumbnailBase64;
        String thumbnailMime = this.thumbnailMime;
        String prefabPath = this.prefabPath;
        String primitiveType = this.primitiveType;
        RoomVectorDto localScale = this.localScale;
        RoomVectorDto position = this.position;
        RoomVectorDto rotation = this.rotation;
        boolean defaultInScene = this.defaultInScene;
        boolean isInScene = this.isInScene;
        boolean isSelected = this.isSelected;
        int sort = this.sort;
        // Fields appear in constructor order. The whole thumbnailBase64 text is included, so the
        // result can be long.
        StringBuilder builder = Strings.newBuilder("RoomFurnitureCatalogItemDto(furnitureId=", furnitureId, ", furnitureType=", furnitureType, ", categoryCode=");
        Strings.appendFields(builder, categoryCode, ", categoryName=", categoryName, ", typeName=");
        Strings.appendFields(builder, typeName, ", thumbnailUrl=", thumbnailUrl, ", thumbnailBase64=");
        Strings.appendFields(builder, thumbnailBase64, ", thumbnailMime=", thumbnailMime, ", prefabPath=");
        Strings.appendFields(builder, prefabPath, ", primitiveType=", primitiveType, ", localScale=");
        builder.append(localScale);
        builder.append(", position=");
        builder.append(position);
        builder.append(", rotation=");
        builder.append(rotation);
        builder.append(", defaultInScene=");
        builder.append(defaultInScene);
        builder.append(", isInScene=");
        builder.append(isInScene);
        builder.append(", isSelected=");
        builder.append(isSelected);
        builder.append(", sort=");
        builder.append(sort);
        builder.append(")");
        return builder.toString();
    }

    /** The display order (sort), as Kotlin callers name it. */
    public final int getSortOrder() {
        return this.sort;
    }

    /** The furniture id, as Kotlin callers name it. */
    public final String getId() {
        return this.furnitureId;
    }
}
