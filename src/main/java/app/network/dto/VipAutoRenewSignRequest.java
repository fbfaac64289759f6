/*
 * Holds the plan id for an auto-renew sign request, its one field. The direct constructor rejects
 * a null planId, and the decoding constructor requires the field through the seen mask.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class VipAutoRenewSignRequest {
   public final String planId;
   public static final VipAutoRenewSignRequestSerializerProvider Companion = new VipAutoRenewSignRequestSerializerProvider();

   public VipAutoRenewSignRequest(String planId) {
      Intrinsics.checkNotNullParameter(planId, "planId");
      this.planId = planId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VipAutoRenewSignRequest)) {
         return false;
      } else {
         VipAutoRenewSignRequest that = (VipAutoRenewSignRequest)other;
         return Intrinsics.areEqual(this.planId, that.planId);
      }
   }

   @Override
   public final int hashCode() {
      // Hashing and equality rest on planId alone.
      return this.planId.hashCode();
   }

   @Override
   public final String toString() {
      return "VipAutoRenewSignRequest(planId=" + this.planId + ")";
   }

   // seen has one bit per element that was present in the input
   public VipAutoRenewSignRequest(int seen, String planId) {
      // Mask 1 is planId; e.g. empty input gives seen = 0, so 0 & 1 = 0 and the missing-field
      // exception is thrown.
      if (1 != (seen & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 1, VipAutoRenewSignRequestSerializer.INSTANCE.getDescriptor());
      }

      this.planId = planId;
   }
}
