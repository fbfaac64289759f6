/*
 * Holds the single asset id sent in an equip request. One constructor null-checks the id for
 * callers, and the other checks the element mask for the deserializer. toString, hashCode and
 * equals all work from that one id.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class EquipDressAssetRequest {
   public static final EquipDressAssetRequestCompanion Companion = new EquipDressAssetRequestCompanion();
   public final String assetId;

   public EquipDressAssetRequest(String assetId) {
      Intrinsics.checkNotNullParameter(assetId, "assetId");
      this.assetId = assetId;
   }

   /**
    * Called by deserialization with the element mask. seen 0 throws a MissingFieldException
    * listing assetId. seen 1 stores the decoded value without the null check that the other
    * constructor makes.
    */
   public EquipDressAssetRequest(int seen, String assetId) {
      // bit 0 of the mask marks the required assetId as present
      if (1 != (seen & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 1, EquipDressAssetRequestSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.assetId = assetId;
   }

   @Override
   public final String toString() {
      return "EquipDressAssetRequest(assetId=" + this.assetId + ")";
   }

   @Override
   public final int hashCode() {
      return this.assetId.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EquipDressAssetRequest)) {
         return false;
      } else {
         EquipDressAssetRequest that = (EquipDressAssetRequest)other;
         return Intrinsics.areEqual(this.assetId, that.assetId);
      }
   }
}
