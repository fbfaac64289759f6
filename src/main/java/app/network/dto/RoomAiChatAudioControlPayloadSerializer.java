/*
 * Reads and writes RoomAiChatAudioControlPayload as five elements: a required roomUserId and
 * optional visitorUserId, epoch, reason and scope. The static descriptor fixes the names, indices
 * 0 to 4 and which elements are optional. childSerializers gives the matching string or long
 * serializer at each index. deserialize records each element it sees in a bit mask and passes that
 * mask to the payload constructor. serialize skips optional elements that hold their default
 * unless the encoder asks for defaults.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RoomAiChatAudioControlPayloadSerializer implements GeneratedSerializer {
   public static final RoomAiChatAudioControlPayloadSerializer INSTANCE = new RoomAiChatAudioControlPayloadSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer stringSerializer = StringSerializer.INSTANCE;
      // The order must match the descriptor; index 2, epoch, is the only long.
      return new KSerializer[]{stringSerializer, stringSerializer, LongSerializer.INSTANCE, stringSerializer, stringSerializer};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      // each decoded element sets its bit in the mask
      int seen = 0;
      boolean reading = true;
      String roomUserId = null;
      String scope = null;
      String visitorUserId = null;
      // Locals start at null or 0, so an element absent from the input leaves this value in place
      // and its bit stays clear in seen.
      long epoch = 0L;
      String reason = null;

      while(reading) {
         int index = composite.decodeElementIndex(descriptor);
         // -1 ends the loop, indices 0 to 4 map to the five elements, and anything else throws
         // UnknownFieldException.
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            roomUserId = composite.decodeStringElement(descriptor, 0);
            seen |= 1;
            break;
         case 1:
            visitorUserId = composite.decodeStringElement(descriptor, 1);
            seen |= 2;
            break;
         case 2:
            epoch = composite.decodeLongElement(descriptor, 2);
            seen |= 4;
            break;
         case 3:
            reason = composite.decodeStringElement(descriptor, 3);
            seen |= 8;
            break;
         case 4:
            scope = composite.decodeStringElement(descriptor, 4);
            seen |= 16;
            break;
         default:
            throw new UnknownFieldException(index);
         }
      }

      composite.endStructure(descriptor);
      // The constructor takes the mask and epoch ahead of the strings. Its four string parameters
      // follow element order (roomUserId, visitorUserId, reason, scope), not the order in which
      // the locals were declared.
      return new RoomAiChatAudioControlPayload(seen, epoch, roomUserId, visitorUserId, reason, scope);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object o) {
      RoomAiChatAudioControlPayload value = (RoomAiChatAudioControlPayload)o;
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      String roomUserId = value.roomUserId;
      String scope = value.scope;
      String reason = value.reason;
      long epoch = value.epoch;
      String visitorUserId = value.visitorUserId;
      CompositeEncoder output = composite;
      // roomUserId is required and written unconditionally. The defaults checked below are empty
      // strings for visitorUserId and reason, 0 for epoch, and all for scope. A payload holding
      // all four defaults, with shouldEncodeElementDefault false, writes only roomUserId.
      output.encodeStringElement(descriptor, 0, roomUserId);
      // optional elements are written only when they differ from their defaults
      if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(visitorUserId, "")) {
         output.encodeStringElement(descriptor, 1, visitorUserId);
      }

      // Example: epoch 0 is left out unless defaults are requested, while any non-zero epoch is
      // written.
      if (output.shouldEncodeElementDefault(descriptor, 2) || epoch != 0L) {
         output.encodeLongElement(descriptor, 2, epoch);
      }

      if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(reason, "")) {
         output.encodeStringElement(descriptor, 3, reason);
      }

      // Unlike the other strings, scope does not default to the empty string, so an empty scope is
      // written.
      if (output.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(scope, "all")) {
         output.encodeStringElement(descriptor, 4, scope);
      }

      composite.endStructure(descriptor);
   }

   static {
      PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomAiChatAudioControlPayload", INSTANCE, 5);
      builder.addElement("roomUserId", false);
      // The second argument of addElement marks an element optional; only roomUserId is required.
      builder.addElement("visitorUserId", true);
      builder.addElement("epoch", true);
      builder.addElement("reason", true);
      builder.addElement("scope", true);
      descriptor = builder;
   }
}
