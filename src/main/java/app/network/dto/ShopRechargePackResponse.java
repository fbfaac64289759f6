/*
 * Holds a recharge pack's id and three integer amounts: diamonds, bonusDiamonds and priceCents. It
 * is built only by the deserializing constructor, and it is compared and hashed across all four
 * fields.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ShopRechargePackResponse {
   public static final SerializerProvider22 Companion = new SerializerProvider22();
   public final String id;
   public final int diamonds;
   public final int bonusDiamonds;
   public final int priceCents;

   /**
    * Example: seen 7 gives 7 & 15 = 7, so one element is missing and a MissingFieldException is
    * thrown; seen 15 assigns all four.
    */
   public ShopRechargePackResponse(int seen, String id, int diamonds, int bonusDiamonds, int priceCents) {
      // all four elements are required
      if (15 != (seen & 15)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 15, ShopRechargePackResponseSerializer.instance.getDescriptor());
         throw null;
      }

      this.id = id;
      this.diamonds = diamonds;
      this.bonusDiamonds = bonusDiamonds;
      this.priceCents = priceCents;
   }

   @Override
   public final String toString() {
      return "ShopRechargePackResponse(id=" + this.id + ", diamonds=" + this.diamonds + ", bonusDiamonds=" + this.bonusDiamonds + ", priceCents=" + this.priceCents + ")";
   }

   @Override
   public final int hashCode() {
      // Equivalent to the id hash times 29791, plus diamonds times 961, plus bonusDiamonds times
      // 31, plus priceCents, wrapping on int overflow.
      int result = this.id.hashCode();
      result = result * 31 + this.diamonds;
      result = result * 31 + this.bonusDiamonds;
      return result * 31 + this.priceCents;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShopRechargePackResponse)) {
         return false;
      } else {
         ShopRechargePackResponse that = (ShopRechargePackResponse)other;
         // Checks run in declaration order and stop at the first difference.
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (this.diamonds != that.diamonds) {
            return false;
         } else if (this.bonusDiamonds != that.bonusDiamonds) {
            return false;
         } else {
            return this.priceCents == that.priceCents;
         }
      }
   }
}
