/*
 * Immutable error payload holding a numeric code, a message and a message key. The generated
 * serializer builds it through the seen-mask constructor, which requires code and msg and gives
 * the key an empty default. Equality, hashing and the text form all cover the same three fields.
 */
package app.network.dto;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ChatErrorPayload {
   public static final LegacyDtoSerializerAccessor Companion = new LegacyDtoSerializerAccessor();
   public final int code;
   public final String msg;
   public final String msgKey;

   // Used by the generated serializer; seen holds one bit per decoded field.
   public ChatErrorPayload(int seen, int code, String msg, String msgKey) {
      // Bits 1 and 2 mark code and msg as required. With seen 5 (code and msgKey only), 5 & 3 is
      // 1, not 3, so the missing-field exception is raised with the serializer's descriptor.
      if (3 != (seen & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, ChatErrorPayloadSerializer.INSTANCE.getDescriptor());
      }

      this.code = code;
      this.msg = msg;
      // Bit 4 is msgKey. When the input lacked it, the key becomes the empty string rather than
      // null, and hashCode depends on that.
      if ((seen & 4) == 0) {
         this.msgKey = "";
      } else {
         this.msgKey = msgKey;
      }

   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatErrorPayload)) {
         return false;
      } else {
         ChatErrorPayload payload = (ChatErrorPayload)other;
         if (this.code != payload.code) {
            return false;
         } else if (!Intrinsics.areEqual(this.msg, payload.msg)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.msgKey, payload.msgKey);
         }
      }
   }

   public int hashCode() {
      // Standard 31-based combination. msg and msgKey are dereferenced directly, so both must be
      // non-null.
      return (Integer.hashCode(this.code) * 31 + this.msg.hashCode()) * 31 + this.msgKey.hashCode();
   }

   public String toString() {
      // The key is labelled msg_key here, unlike the field name.
      return Strings.finishString(new StringBuilder("ChatErrorPayload(code=").append(this.code).append(", msg=").append(this.msg).append(", msg_key="), this.msgKey, ")");
   }
}
