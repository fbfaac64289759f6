/*
 * Immutable description of one furniture placement: id and type strings, category, type, prefab
 * and primitive names, an owner id, scale, position and rotation vectors, an in-scene flag and a
 * sort value, compared across all thirteen fields. Its single constructor takes a presence mask
 * from deserialization and requires only furnitureId. Every other absent field gets a default: an
 * empty string, a scale of 1, 1, 1, a no-argument RoomVectorDto for position and rotation, false,
 * or 0. Equality and hashing of the vectors rely on RoomVectorDto's own equals and hashCode.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RoomFurnitureItemDto {
    public static final RoomFurnitureItemDtoCompanion Companion = new RoomFurnitureItemDtoCompanion();
    public final String categoryCode;
    public final String categoryName;
    public final RoomVectorDto localScale;
    public final RoomVectorDto position;
    public final String prefabPath;
    public final String primitiveType;
    public final RoomVectorDto rotation;
    public final String typeName;
    public final String furnitureId;
    public final String furnitureType;
    public final String userId;
    public final boolean isInScene;
    public final int sort;

    /**
     * Mask bits follow this parameter order, not the field declaration order: 1 furnitureId, 2
     * furnitureType, 4 categoryCode, 8 categoryName, 0x10 typeName, 0x20 prefabPath, 0x40
     * primitiveType, 0x80 localScale, 0x100 userId, 0x200 position, 0x400 rotation, 0x800
     * isInScene, 0x1000 sort.
     */
    public RoomFurnitureItemDto(int seenMask, String furnitureId, String furnitureType, String categoryCode,
            String categoryName, String typeName, String prefabPath, String primitiveType, RoomVectorDto localScale,
            String userId, RoomVectorDto position, RoomVectorDto rotation, boolean isInScene, int sort) {
        // Only furnitureId is required. A mask with bit value 1 clear, such as 0x200, throws
        // before any field is assigned.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1,
                    RoomFurnitureItemDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.furnitureId = furnitureId;
        // Each optional field takes its argument only when its bit is set; otherwise the argument
        // is ignored, even if it is non-null.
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
        if ((seenMask & 0x10) == 0) {
            this.typeName = "";
        } else {
            this.typeName = typeName;
        }
        if ((seenMask & 0x20) == 0) {
            this.prefabPath = "";
        } else {
            this.prefabPath = prefabPath;
        }
        if ((seenMask & 0x40) == 0) {
            this.primitiveType = "";
        } else {
            this.primitiveType = primitiveType;
        }
        if ((seenMask & 0x80) == 0) {
            // A missing scale defaults to 1 on each axis, whereas position and rotation below
            // default to a no-argument RoomVectorDto.
            this.localScale = new RoomVectorDto(1.0, 1.0, 1.0);
        } else {
            this.localScale = localScale;
        }
        if ((seenMask & 0x100) == 0) {
            this.userId = "";
        } else {
            this.userId = userId;
        }
        // For example, mask 0x201 keeps furnitureId and position from the input, and rotation
        // becomes a new RoomVectorDto().
        this.position = (seenMask & 0x200) == 0 ? new RoomVectorDto() : position;
        this.rotation = (seenMask & 0x400) == 0 ? new RoomVectorDto() : rotation;
        if ((seenMask & 0x800) == 0) {
            this.isInScene = false;
        } else {
            this.isInScene = isInScene;
        }
        // sort falls back to 0, so an item without a sort compares equal on that field to one sent
        // with sort 0.
        if ((seenMask & 0x1000) == 0) {
            this.sort = 0;
            return;
        }
        this.sort = sort;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomFurnitureItemDto)) {
            return false;
        }
        RoomFurnitureItemDto item = (RoomFurnitureItemDto) other;
        if (!Intrinsics.areEqual(furnitureId, item.furnitureId)) {
            return false;
        }
        if (!Intrinsics.areEqual(furnitureType, item.furnitureType)) {
            return false;
        }
        if (!Intrinsics.areEqual(categoryCode, item.categoryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(categoryName, item.categoryName)) {
            return false;
        }
        if (!Intrinsics.areEqual(typeName, item.typeName)) {
            return false;
        }
        if (!Intrinsics.areEqual(prefabPath, item.prefabPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(primitiveType, item.primitiveType)) {
            return false;
        }
        if (!Intrinsics.areEqual(localScale, item.localScale)) {
            return false;
        }
        if (!Intrinsics.areEqual(userId, item.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(position, item.position)) {
            return false;
        }
        if (!Intrinsics.areEqual(rotation, item.rotation)) {
            return false;
        }
        if (isInScene != item.isInScene) {
            return false;
        }
        // The final comparison is folded into the return, so all thirteen fields must match for
        // equality.
        return sort == item.sort;
    }

    @Override
    public final int hashCode() {
        // This is a 31-multiplier chain over the fields in the same order equals checks them, with
        // each vector contributing its own hashCode.
        int result = furnitureId.hashCode();
        result = result * 31 + furnitureType.hashCode();
        result = result * 31 + categoryCode.hashCode();
        result = result * 31 + categoryName.hashCode();
        result = result * 31 + typeName.hashCode();
        result = result * 31 + prefabPath.hashCode();
        result = result * 31 + primitiveType.hashCode();
        result = result * 31 + localScale.hashCode();
        result = result * 31 + userId.hashCode();
        result = result * 31 + position.hashCode();
        result = result * 31 + rotation.hashCode();
        result = result * 31 + Boolean.hashCode(isInScene);
        return result * 31 + Integer.hashCode(sort);
    }

    @Override
    public final String toString() {
        // Fields are printed in constructor parameter order.
        StringBuilder builder = new StringBuilder("RoomFurnitureItemDto(furnitureId=");
        builder.append(furnitureId).append(", furnitureType=").append(furnitureType).append(", categoryCode=");
        builder.append(categoryCode).append(", categoryName=").append(categoryName).append(", typeName=");
        builder.append(typeName).append(", prefabPath=").append(prefabPath).append(", primitiveType=");
        builder.append(primitiveType).append(", localScale=").append(localScale).append(", userId=").append(userId)
                .append(", position=").append(position).append(", rotation=").append(rotation)
                .append(", isInScene=").append(isInScene).append(", sort=").append(sort).append(")");
        return builder.toString();
    }
}
