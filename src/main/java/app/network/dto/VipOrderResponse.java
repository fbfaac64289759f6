/*
 * Holds one VIP order: its IDs, plan, amount in cents, status, refund flag and two time strings.
 * Its only constructor is the deserializing one, where each bit of seen0 picks the input value or
 * the field's default. equals, hashCode and toString cover all eight fields, with paidAt as the
 * one field that may be null.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class VipOrderResponse {
   public static final SecondaryPayloadCompanion Companion = new SecondaryPayloadCompanion();
   public final String orderId;
   public final String orderNo;
   public final String planId;
   public final int amountCents;
   public final String status;
   public final boolean refundable;
   public final String paidAt;
   public final String createdAt;

   // Each bit of seen0 marks a field present in the decoded input; absent fields take their defaults.
   public VipOrderResponse(
      int seen0, String orderId, String orderNo, String planId, int amountCents, String status, boolean refundable, String paidAt, String createdAt
   ) {
      // The bits run 1, 2, 4 through 128 in declaration order. For example, seen0 = 0 produces an
      // order with empty strings, amountCents 0, refundable false and paidAt null.
      if ((seen0 & 1) == 0) {
         this.orderId = "";
      } else {
         this.orderId = orderId;
      }

      if ((seen0 & 2) == 0) {
         this.orderNo = "";
      } else {
         this.orderNo = orderNo;
      }

      if ((seen0 & 4) == 0) {
         this.planId = "";
      } else {
         this.planId = planId;
      }

      if ((seen0 & 8) == 0) {
         this.amountCents = 0;
      } else {
         this.amountCents = amountCents;
      }

      if ((seen0 & 16) == 0) {
         this.status = "";
      } else {
         this.status = status;
      }

      if ((seen0 & 32) == 0) {
         this.refundable = false;
      } else {
         this.refundable = refundable;
      }

      // paidAt is the only field whose default is null rather than "". For example, seen0 = 191
      // clears bit 64 and leaves paidAt null while every other field comes from the input.
      if ((seen0 & 64) == 0) {
         this.paidAt = null;
      } else {
         this.paidAt = paidAt;
      }

      if ((seen0 & 128) == 0) {
         this.createdAt = "";
      } else {
         this.createdAt = createdAt;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VipOrderResponse)) {
         return false;
      } else {
         VipOrderResponse response = (VipOrderResponse)other;
         if (!Intrinsics.areEqual(this.orderId, response.orderId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.orderNo, response.orderNo)) {
            return false;
         } else if (!Intrinsics.areEqual(this.planId, response.planId)) {
            return false;
         } else if (this.amountCents != response.amountCents) {
            return false;
         } else if (!Intrinsics.areEqual(this.status, response.status)) {
            return false;
         } else if (this.refundable != response.refundable) {
            // Intrinsics.areEqual lets two null paidAt values compare equal.
            return false;
         } else if (!Intrinsics.areEqual(this.paidAt, response.paidAt)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.createdAt, response.createdAt);
         }
      }
   }

   @Override
   public final int hashCode() {
      // A null paidAt contributes 0 instead of calling hashCode. The other strings are
      // dereferenced directly, since their defaults are "".
      int paidAtHash;
      if (this.paidAt == null) {
         paidAtHash = 0;
      } else {
         paidAtHash = this.paidAt.hashCode();
      }

      return ((((((this.orderId.hashCode() * 31 + this.orderNo.hashCode()) * 31 + this.planId.hashCode()) * 31
                  + Integer.hashCode(this.amountCents)) * 31 + this.status.hashCode()) * 31
               + Boolean.hashCode(this.refundable)) * 31
            + paidAtHash) * 31
         + this.createdAt.hashCode();
   }

   @Override
   public final String toString() {
      // A null paidAt prints as "null" through string concatenation.
      return "VipOrderResponse(orderId=" + this.orderId + ", orderNo=" + this.orderNo + ", planId=" + this.planId + ", amountCents="
         + this.amountCents + ", status=" + this.status + ", refundable=" + this.refundable + ", paidAt=" + this.paidAt + ", createdAt="
         + this.createdAt + ")";
   }
}
