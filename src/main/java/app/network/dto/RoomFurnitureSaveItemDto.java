/*
 * Stores one furniture item's save state: id, type, category code and name, position, rotation and
 * an in-scene flag. Its constructor takes a presence mask and reports errors against
 * RoomFurnitureSaveItemDtoSerializer's descriptor. furnitureId must be present, and any absent
 * optional field gets a default: "" for strings, a new no-argument RoomVectorDto for vectors, and
 * false for the flag. equals, hashCode and toString cover all seven fields in declaration order.
 */
package app.network.dto;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RoomFurnitureSaveItemDto {
   public static final RoomFurnitureSaveItemDtoSerializerProvider Companion = new RoomFurnitureSaveItemDtoSerializerProvider();
   public final String furnitureId;
   public final String furnitureType;
   public final String categoryCode;
   public final String categoryName;
   public final RoomVectorDto position;
   public final RoomVectorDto rotation;
   public final boolean isInScene;

   // bit n of seen tells whether element n was present in the decoded input
   public RoomFurnitureSaveItemDto(int seen, String furnitureId, String furnitureType, String categoryCode, String categoryName, RoomVectorDto position, RoomVectorDto rotation, boolean isInScene) {
      // Bit 0 is the only required bit: seen = 0b0110 (6) has bit 0 clear, so 6 & 1 = 0 and the
      // missing-field exception is raised.
      if (1 != (seen & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 1, RoomFurnitureSaveItemDtoSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.furnitureId = furnitureId;
      if ((seen & 2) == 0) {
         this.furnitureType = "";
      } else {
         this.furnitureType = furnitureType;
      }

      if ((seen & 4) == 0) {
         this.categoryCode = "";
      } else {
         this.categoryCode = categoryCode;
      }

      if ((seen & 8) == 0) {
         this.categoryName = "";
      } else {
         this.categoryName = categoryName;
      }

      // Each absent vector gets its own new RoomVectorDto, so position and rotation never share a
      // default instance.
      if ((seen & 16) == 0) {
         this.position = new RoomVectorDto();
      } else {
         this.position = position;
      }

      if ((seen & 32) == 0) {
         this.rotation = new RoomVectorDto();
      } else {
         this.rotation = rotation;
      }

      // The early return ends construction with isInScene false; without it the final assignment
      // below would also run, assigning the final field twice, which Java rejects.
      if ((seen & 64) == 0) {
         this.isInScene = false;
         return;
      }
      this.isInScene = isInScene;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RoomFurnitureSaveItemDto)) {
         return false;
      } else {
         RoomFurnitureSaveItemDto that = (RoomFurnitureSaveItemDto)other;
         if (!Intrinsics.areEqual(this.furnitureId, that.furnitureId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.furnitureType, that.furnitureType)) {
            return false;
         } else if (!Intrinsics.areEqual(this.categoryCode, that.categoryCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.categoryName, that.categoryName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.position, that.position)) {
            return false;
         } else if (!Intrinsics.areEqual(this.rotation, that.rotation)) {
            return false;
         } else {
            return this.isInScene == that.isInScene;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The four strings are folded in declaration order with multiplier 31; each vector's hash is
      // then added and multiplied by 31, and the flag's hash is added last with no further
      // multiply.
      int hash = Strings.hashString(Strings.hashString(Strings.hashString(this.furnitureId.hashCode() * 31, 31, this.furnitureType), 31, this.categoryCode), 31, this.categoryName);
      int withPosition = (this.position.hashCode() + hash) * 31;
      int withRotation = (this.rotation.hashCode() + withPosition) * 31;
      return Boolean.hashCode(this.isInScene) + withRotation;
   }

   @Override
   public final String toString() {
      StringBuilder builder = Strings.builderOf("RoomFurnitureSaveItemDto(furnitureId=", this.furnitureId, ", furnitureType=", this.furnitureType, ", categoryCode=");
      Strings.appendAll(builder, this.categoryCode, ", categoryName=", this.categoryName, ", position=");
      // The vectors are appended through their own toString via StringBuilder.append(Object).
      return Strings.finishWithBoolean(builder.append(this.position).append(", rotation=").append(this.rotation).append(", isInScene="), this.isInScene, ")");
   }
}
