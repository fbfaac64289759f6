/*
 * Holds a furniture catalog sync request: a catalog version, a catalog hash and a list of
 * categories. The direct constructor rejects null arguments; the decoding constructor takes the
 * seen mask, requires only catalogHash, and turns a missing version into the empty string and
 * missing categories into an empty list. The static childSerializers array supplies the list
 * serializer lazily, built around the category serializer.
 */
package app.network.dto;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class RoomFurnitureCatalogSyncRequest {
   public final String catalogVersion;
   public final String catalogHash;
   public final List categories;
   // only the categories element has a lazily created serializer
   public static final Lazy[] childSerializers = new Lazy[]{null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(RoomFurnitureCategoryDtoSerializer.INSTANCE))};
   public static final RoomFurnitureCatalogSyncRequestCompanion Companion = new RoomFurnitureCatalogSyncRequestCompanion();

   /**
    * Checks each argument for null before storing anything, throwing on the first null in
    * parameter order.
    */
   public RoomFurnitureCatalogSyncRequest(String catalogVersion, String catalogHash, List categories) {
      Intrinsics.checkNotNullParameter(catalogVersion, "catalogVersion");
      Intrinsics.checkNotNullParameter(catalogHash, "catalogHash");
      Intrinsics.checkNotNullParameter(categories, "categories");
      this.catalogVersion = catalogVersion;
      this.catalogHash = catalogHash;
      this.categories = categories;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RoomFurnitureCatalogSyncRequest)) {
         return false;
      } else {
         RoomFurnitureCatalogSyncRequest that = (RoomFurnitureCatalogSyncRequest)other;
         if (!Intrinsics.areEqual(this.catalogVersion, that.catalogVersion)) {
            return false;
         } else if (!Intrinsics.areEqual(this.catalogHash, that.catalogHash)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.categories, that.categories);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the list through its own hashCode, so two requests with equal category contents
      // hash alike.
      return (this.catalogVersion.hashCode() * 31 + this.catalogHash.hashCode()) * 31 + this.categories.hashCode();
   }

   @Override
   public final String toString() {
      return "RoomFurnitureCatalogSyncRequest(catalogVersion=" + this.catalogVersion + ", catalogHash=" + this.catalogHash + ", categories=" + this.categories + ")";
   }

   // seen has one bit per element that was present in the input
   public RoomFurnitureCatalogSyncRequest(int seen, String catalogVersion, String catalogHash, List categories) {
      // Mask 2 is bit 1, catalogHash, the only required field; e.g. seen = 5 (version and
      // categories only) gives 5 & 2 = 0 and throws.
      if (2 != (seen & 2)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 2, RoomFurnitureCatalogSyncRequestSerializer.INSTANCE.getDescriptor());
      }

      // Bit 0 is catalogVersion; when absent it becomes the empty string.
      if ((seen & 1) == 0) {
         this.catalogVersion = "";
      } else {
         this.catalogVersion = catalogVersion;
      }

      this.catalogHash = catalogHash;
      // Bit 2 is categories; when absent it becomes the shared EmptyList instance instead of a new
      // list.
      if ((seen & 4) == 0) {
         this.categories = EmptyList.INSTANCE;
      } else {
         this.categories = categories;
      }

   }
}
