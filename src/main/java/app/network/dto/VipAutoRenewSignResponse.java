/*
 * Result of an auto-renew signing request with six string fields, all optional. The seen-mask
 * constructor used by the serializer substitutes a default for each field the input lacked, so it
 * never throws for missing data. Equality, hashing and the text form use all six fields, and
 * expireAt is the only one the defaults leave null.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class VipAutoRenewSignResponse {
   public static final VipAutoRenewSignResponseSerializerProvider Companion = new VipAutoRenewSignResponseSerializerProvider();
   public final String expireAt;
   public final String signCode;
   public final String signId;
   public final String signNumber;
   public final String signUrl;
   public final String status;

   // Used by the generated serializer; seen holds one bit per decoded field.
   public VipAutoRenewSignResponse(int seen, String signId, String signCode, String signNumber, String signUrl, String status, String expireAt) {
      // Bits follow field order: 1 signId, 2 signCode, 4 signNumber, 8 signUrl, 16 status, 32
      // expireAt. seen 0 gives four empty strings, status "pending" and a null expireAt.
      if ((seen & 1) == 0) {
         this.signId = "";
      } else {
         this.signId = signId;
      }

      if ((seen & 2) == 0) {
         this.signCode = "";
      } else {
         this.signCode = signCode;
      }

      if ((seen & 4) == 0) {
         this.signNumber = "";
      } else {
         this.signNumber = signNumber;
      }

      if ((seen & 8) == 0) {
         this.signUrl = "";
      } else {
         this.signUrl = signUrl;
      }

      // Example: seen 17 (1 | 16) keeps the decoded signId and status and defaults the other four.
      if ((seen & 16) == 0) {
         this.status = "pending";
      } else {
         this.status = status;
      }

      if ((seen & 32) == 0) {
         this.expireAt = null;
      } else {
         this.expireAt = expireAt;
      }

   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VipAutoRenewSignResponse)) {
         return false;
      } else {
         VipAutoRenewSignResponse response = (VipAutoRenewSignResponse)other;
         if (!Intrinsics.areEqual(this.signId, response.signId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.signCode, response.signCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.signNumber, response.signNumber)) {
            return false;
         } else if (!Intrinsics.areEqual(this.signUrl, response.signUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.status, response.status)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.expireAt, response.expireAt);
         }
      }
   }

   public int hashCode() {
      int signIdHash = this.signId.hashCode();
      int result = this.signCode.hashCode();
      int partHash = this.signNumber.hashCode();
      // Grouped so that signCode + signId * 31 is the usual first step. Each further field is
      // multiplied in by 31, and the trailing * 31 leaves room for expireAt.
      result = ((((result + signIdHash * 31) * 31 + partHash) * 31 + this.signUrl.hashCode()) * 31 + this.status.hashCode()) * 31;
      String expireAt = this.expireAt;
      // A null expireAt contributes 0, in line with equals treating two nulls as equal.
      if (expireAt == null) {
         partHash = 0;
      } else {
         partHash = expireAt.hashCode();
      }

      return result + partHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("VipAutoRenewSignResponse(signId=");
      builder.append(this.signId);
      builder.append(", signCode=");
      builder.append(this.signCode);
      builder.append(", signNumber=");
      builder.append(this.signNumber);
      builder.append(", signUrl=");
      builder.append(this.signUrl);
      builder.append(", status=");
      builder.append(this.status);
      builder.append(", expireAt=");
      builder.append(this.expireAt);
      builder.append(")");
      return builder.toString();
   }
}
