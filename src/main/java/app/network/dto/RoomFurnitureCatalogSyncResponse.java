/*
 * Holds the result of a furniture catalog sync: a catalog version and hash, an item count and a
 * synced flag. Every element is optional when decoding, and the seen-mask constructor fills absent
 * ones with empty strings, zero or false. equals, hashCode and toString cover all four fields.
 */
package app.network.dto;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class RoomFurnitureCatalogSyncResponse {
   public static final SerializerProvider5 Companion = new SerializerProvider5();
   public final String catalogVersion;
   public final String catalogHash;
   public final int totalItems;
   public final boolean synced;

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RoomFurnitureCatalogSyncResponse(catalogVersion=").append(this.catalogVersion).append(", catalogHash=").append(this.catalogHash).append(", totalItems=").append(this.totalItems).append(", synced=").append(this.synced).append(')');
      return builder.toString();
   }

   /**
    * Combines the four fields with the multiply-by-31 scheme, in the order equals compares them.
    */
   public int hashCode() {
      int result = this.catalogVersion.hashCode();
      result = result * 31 + this.catalogHash.hashCode();
      result = result * 31 + this.totalItems;
      result = result * 31 + Boolean.hashCode(this.synced);
      return result;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RoomFurnitureCatalogSyncResponse)) {
         return false;
      } else {
         RoomFurnitureCatalogSyncResponse that = (RoomFurnitureCatalogSyncResponse)other;
         if (!Intrinsics.areEqual(this.catalogVersion, that.catalogVersion)) {
            return false;
         } else if (!Intrinsics.areEqual(this.catalogHash, that.catalogHash)) {
            return false;
         } else if (this.totalItems != that.totalItems) {
            return false;
         } else {
            return this.synced == that.synced;
         }
      }
   }

   // Each bit of seen0 marks an element that was present in the decoded input.
   public RoomFurnitureCatalogSyncResponse(int seen0, String catalogVersion, String catalogHash, int totalItems, boolean synced) {
      // No required mask is checked. A mask of 0 yields "", "", 0 and false, while a mask of 5
      // keeps catalogVersion and totalItems and defaults the other two.
      if ((seen0 & 1) == 0) {
         this.catalogVersion = "";
      } else {
         this.catalogVersion = catalogVersion;
      }

      if ((seen0 & 2) == 0) {
         this.catalogHash = "";
      } else {
         this.catalogHash = catalogHash;
      }

      if ((seen0 & 4) == 0) {
         this.totalItems = 0;
      } else {
         this.totalItems = totalItems;
      }

      if ((seen0 & 8) == 0) {
         this.synced = false;
      } else {
         this.synced = synced;
      }

   }
}
