/*
 * Holds a login payload: a mobile number and a verification code from the caller, plus device,
 * channel and type fields that default to 1, "JDOVPET" and 1. The two-argument constructor fills
 * those defaults directly. The mask constructor reports missing fields against
 * LoginRequestSerializer's descriptor and takes each optional value only if its bit is set.
 * equals, hashCode and toString all cover the same five fields.
 */
package app.network.dto;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class LoginRequest {
   public static final SerializerProvider Companion = new SerializerProvider();
   public final String userMobile;
   public final String verifyCode;
   public final int loginDevice;
   public final String loginChannel;
   public final int type;

   public LoginRequest(String userMobile, String verifyCode) {
      this.userMobile = userMobile;
      this.verifyCode = verifyCode;
      this.loginDevice = 1;
      this.loginChannel = "JDOVPET";
      this.type = 1;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LoginRequest)) {
         return false;
      } else {
         LoginRequest that = (LoginRequest)other;
         if (!Intrinsics.areEqual(this.userMobile, that.userMobile)) {
            return false;
         } else if (!Intrinsics.areEqual(this.verifyCode, that.verifyCode)) {
            return false;
         } else if (this.loginDevice != that.loginDevice) {
            return false;
         } else if (!Intrinsics.areEqual(this.loginChannel, that.loginChannel)) {
            return false;
         } else {
            return this.type == that.type;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in declaration order with a multiplier of 31, covering the same fields
      // that equals compares, so equal requests hash alike.
      int hash = Strings.hashString(this.userMobile.hashCode() * 31, 31, this.verifyCode);
      int withChannel = Strings.hashString(Strings.hashInt(this.loginDevice, hash, 31), 31, this.loginChannel);
      return Integer.hashCode(this.type) + withChannel;
   }

   @Override
   public final String toString() {
      StringBuilder builder = Strings.builderOf("LoginRequest(userMobile=", this.userMobile, ", verifyCode=", this.verifyCode, ", loginDevice=");
      builder.append(this.loginDevice);
      builder.append(", loginChannel=");
      builder.append(this.loginChannel);
      builder.append(", type=");
      return Strings.finishWithInt(builder, this.type, ")");
   }

   // bit n of seen tells whether element n was present in the decoded input
   public LoginRequest(int seen, int loginDevice, int type, String userMobile, String verifyCode, String loginChannel) {
      // Bits 0 and 1 (userMobile, verifyCode) are required: seen = 1 gives 1 & 3 = 1, not 3, so
      // the missing-field exception is thrown.
      if (3 != (seen & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, LoginRequestSerializer.INSTANCE.getDescriptor());
         // throwMissingFieldException always throws; this line only tells the compiler that the
         // branch ends here.
         throw null;
      } else {
         this.userMobile = userMobile;
         this.verifyCode = verifyCode;
         // Bits 2 to 4 choose between input and default: seen = 0b10111 (23) keeps the decoded
         // loginDevice and type, but sets loginChannel to "JDOVPET" because bit 3 (8) is clear.
         if ((seen & 4) == 0) {
            this.loginDevice = 1;
         } else {
            this.loginDevice = loginDevice;
         }

         if ((seen & 8) == 0) {
            this.loginChannel = "JDOVPET";
         } else {
            this.loginChannel = loginChannel;
         }

         if ((seen & 0x10) == 0) {
            this.type = 1;
         } else {
            this.type = type;
         }
      }
   }
}
