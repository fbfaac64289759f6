/*
 * Refund request for an order, carrying the order number and a reason. The serializer constructor
 * requires the order number and falls back to a fixed reason literal when the input has none.
 */
package app.network.dto;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class PaymentRefundRequest {
   public static final PaymentRefundRequestSerializerProvider Companion = new PaymentRefundRequestSerializerProvider();
   public final String orderNo;
   public final String refundReason;

   // Used by the generated serializer; seen holds one bit per decoded field.
   public PaymentRefundRequest(String orderNo, int seen, String refundReason) {
      // Bit 1 is orderNo. Here seen is the second parameter, not the first, so callers must keep
      // this argument order.
      if (1 != (seen & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 1, PaymentRefundRequestSerializer.INSTANCE.getDescriptor());
      }

      this.orderNo = orderNo;
      // Bit 2 is refundReason. A missing reason becomes the literal default, never null.
      if ((seen & 2) == 0) {
         this.refundReason = "VIP测试退款";
      } else {
         this.refundReason = refundReason;
      }

   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PaymentRefundRequest)) {
         return false;
      } else {
         PaymentRefundRequest request = (PaymentRefundRequest)other;
         if (!Intrinsics.areEqual(this.orderNo, request.orderNo)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.refundReason, request.refundReason);
         }
      }
   }

   public int hashCode() {
      // Both fields are dereferenced, so neither may be null.
      return this.orderNo.hashCode() * 31 + this.refundReason.hashCode();
   }

   public String toString() {
      return Strings.concatFields("PaymentRefundRequest(orderNo=", this.orderNo, ", refundReason=", this.refundReason, ")");
   }
}
