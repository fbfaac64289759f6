/*
 * Holds a shop configuration: a diamond balance, product and recharge pack lists, and a daily
 * diamond reward. The static serializers array holds lazily created serializers for the two list
 * elements. It is indexed by element position, with null in the other slots. The mask constructor
 * requires the first three elements and builds a new DailyDiamondRewardResponse when the fourth is
 * absent. equals, hashCode and toString use all four fields.
 */
package app.network.dto;

import a2.Strings;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ShopConfigResponse {
   public static final ShopConfigResponseSerializerProvider Companion = new ShopConfigResponseSerializerProvider();
   /**
    * Indexed by element position: slots 1 and 2 (products, rechargePacks) hold Lazy values, while
    * slots 0 and 3 are null.
    */
   public static final Lazy[] serializers;
   public final int diamondBalance;
   public final List<ShopProductResponse> products;
   public final List rechargePacks;
   public final DailyDiamondRewardResponse dailyDiamondReward;

   static {
      // the list elements get lazily created serializers
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
      // PUBLICATION mode lets concurrent first calls each run the initializer, and the first
      // completed value is then returned to every caller.
      serializers = new Lazy[]{null, LazyKt.lazy(mode, new ServiceFactory(5)), LazyKt.lazy(mode, new ServiceFactory(6)), null};
   }

   // bit n of seen tells whether element n was present in the decoded input
   public ShopConfigResponse(int seen, int diamondBalance, List products, List rechargePacks, DailyDiamondRewardResponse dailyDiamondReward) {
      // seen must include bits 0 to 2; seen = 5 (balance and rechargePacks only) gives 5 & 7 = 5,
      // so products is reported as missing.
      if (7 != (seen & 7)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 7, ShopConfigResponseSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.diamondBalance = diamondBalance;
      this.products = products;
      this.rechargePacks = rechargePacks;
      // Only dailyDiamondReward has a default; when bit 3 (8) is clear a new
      // DailyDiamondRewardResponse is created.
      if ((seen & 8) == 0) {
         this.dailyDiamondReward = new DailyDiamondRewardResponse();
         return;
      }
      this.dailyDiamondReward = dailyDiamondReward;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShopConfigResponse)) {
         return false;
      } else {
         ShopConfigResponse that = (ShopConfigResponse)other;
         if (this.diamondBalance != that.diamondBalance) {
            return false;
         } else if (!Intrinsics.areEqual(this.products, that.products)) {
            return false;
         } else if (!Intrinsics.areEqual(this.rechargePacks, that.rechargePacks)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.dailyDiamondReward, that.dailyDiamondReward);
         }
      }
   }

   @Override
   public final int hashCode() {
      int balanceHash = Integer.hashCode(this.diamondBalance);
      int hash = Strings.hashList(this.products, balanceHash * 31, 31);
      // The balance hash seeds the two list folds, and the reward's hash is added last.
      return Strings.hashList(this.rechargePacks, hash, 31) + this.dailyDiamondReward.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ShopConfigResponse(diamondBalance=");
      builder.append(this.diamondBalance);
      builder.append(", products=");
      builder.append(this.products);
      builder.append(", rechargePacks=");
      builder.append(this.rechargePacks);
      builder.append(", dailyDiamondReward=");
      builder.append(this.dailyDiamondReward);
      builder.append(")");
      return builder.toString();
   }
}
