/*
 * Holds one streamed chat delta as built by its serializer: content and msgId are required, and
 * clientMsgId is optional and null when absent. Equality and hashing cover all three fields, and a
 * null clientMsgId hashes to 0.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ChatDeltaPayload {
   public final String content;
   public final String msgId;
   public final String clientMsgId;
   /**
    * Companion hands out the serializer for this type.
    */
   public static final ChatDeltaPayloadSerializerProvider Companion = new ChatDeltaPayloadSerializerProvider();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatDeltaPayload)) {
         return false;
      } else {
         ChatDeltaPayload that = (ChatDeltaPayload)other;
         if (!Intrinsics.areEqual(this.content, that.content)) {
            return false;
         } else if (!Intrinsics.areEqual(this.msgId, that.msgId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.clientMsgId, that.clientMsgId);
         }
      }
   }

   @Override
   public final int hashCode() {
      int contentHash = this.content.hashCode();
      int msgIdHash = this.msgId.hashCode();
      String clientMsgId = this.clientMsgId;
      int clientMsgIdHash;
      if (clientMsgId == null) {
         clientMsgIdHash = 0;
      } else {
         clientMsgIdHash = clientMsgId.hashCode();
      }

      // Folds the three hashes with multiplier 31 in declaration order, the same fields that
      // equals compares, so equal objects hash alike.
      return (contentHash * 31 + msgIdHash) * 31 + clientMsgIdHash;
   }

   @Override
   public final String toString() {
      return "ChatDeltaPayload(content=" + this.content + ", msg_id=" + this.msgId + ", client_msg_id=" + this.clientMsgId + ")";
   }

   // seen has one bit per element that was present in the input
   public ChatDeltaPayload(int seen, String content, String msgId, String clientMsgId) {
      // Mask 3 covers bits 0 and 1 (content, msgId); e.g. seen = 5 gives 5 & 3 = 1, so msgId is
      // missing and the call throws before any field is set.
      if (3 != (seen & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, ChatDeltaPayloadSerializer.INSTANCE.getDescriptor());
      }

      this.content = content;
      this.msgId = msgId;
      // Bit 2 marks clientMsgId; when it is clear, the passed value is ignored and null is stored.
      if ((seen & 4) == 0) {
         this.clientMsgId = null;
      } else {
         this.clientMsgId = clientMsgId;
      }

   }
}
