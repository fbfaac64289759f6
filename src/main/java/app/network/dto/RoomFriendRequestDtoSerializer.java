/*
 * Converts RoomFriendRequestDto to and from a six-element structure. The elements are requestId,
 * status, direction, a nested user object, and two long timestamps. deserialize reads the elements
 * in any order, tracks which ones it saw in a bit mask, and passes that mask to the DTO's masked
 * constructor. serialize writes requestId and user every time and skips each optional element that
 * still holds its default of "" or 0, unless the format asks for defaults.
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

public final class RoomFriendRequestDtoSerializer implements GeneratedSerializer {
   public static final RoomFriendRequestDtoSerializer INSTANCE = new RoomFriendRequestDtoSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // Only requestId (0) and user (3) are required, and the wire names here are camelCase.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomFriendRequestDto", INSTANCE, 6);
      generatedDescriptor.addElement("requestId", false);
      generatedDescriptor.addElement("status", true);
      generatedDescriptor.addElement("direction", true);
      generatedDescriptor.addElement("user", false);
      generatedDescriptor.addElement("createdAt", true);
      generatedDescriptor.addElement("processedAt", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // The order must match the descriptor indices. The user slot delegates to
      // RoomFriendUserDtoSerializer2, and the rest are long and string built-ins.
      return new KSerializer[]{
         LongSerializer.INSTANCE,
         StringSerializer.INSTANCE,
         StringSerializer.INSTANCE,
         RoomFriendUserDtoSerializer2.INSTANCE,
         LongSerializer.INSTANCE,
         LongSerializer.INSTANCE
      };
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = RoomFriendRequestDtoSerializer.descriptor;
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      // bit mask of the elements read from the input
      int seen = 0;
      // The longs start at 0 and the references at null. An element that is never read stays that
      // way, and the mask tells the constructor so.
      long requestId = 0L;
      long createdAt = 0L;
      long processedAt = 0L;
      String status = null;
      String direction = null;
      RoomFriendUserDto user = null;
      boolean reading = true;

      while (reading) {
         int index = composite.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               requestId = composite.decodeLongElement(descriptor, 0);
               seen |= 1;
               break;
            case 1:
               status = composite.decodeStringElement(descriptor, 1);
               seen |= 2;
               break;
            case 2:
               direction = composite.decodeStringElement(descriptor, 2);
               seen |= 4;
               break;
            case 3:
               // The nested user object is decoded through its own serializer. The value decoded
               // so far is passed as the previous value.
               user = (RoomFriendUserDto)composite.decodeSerializableElement(descriptor, 3, RoomFriendUserDtoSerializer2.INSTANCE, user);
               seen |= 8;
               break;
            case 4:
               createdAt = composite.decodeLongElement(descriptor, 4);
               seen |= 16;
               break;
            case 5:
               processedAt = composite.decodeLongElement(descriptor, 5);
               seen |= 32;
               break;
            default:
               throw new UnknownFieldException(index);
         }
      }

      composite.endStructure(descriptor);
      // The constructor arguments follow element index order, with the presence mask first.
      return new RoomFriendRequestDto(seen, requestId, status, direction, user, createdAt, processedAt);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      RoomFriendRequestDto request = (RoomFriendRequestDto)value;
      SerialDescriptor descriptor = RoomFriendRequestDtoSerializer.descriptor;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      // The fields are copied into locals and then written in index order.
      long requestId = request.requestId;
      long processedAt = request.processedAt;
      long createdAt = request.createdAt;
      String direction = request.direction;
      String status = request.status;
      composite.encodeLongElement(descriptor, 0, requestId);
      // A status equal to "" matches the default and is skipped unless defaults are requested. Any
      // other string is written.
      if (composite.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(status, "")) {
         composite.encodeStringElement(descriptor, 1, status);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(direction, "")) {
         composite.encodeStringElement(descriptor, 2, direction);
      }

      // user is required, so it is written with no default check.
      composite.encodeSerializableElement(descriptor, 3, RoomFriendUserDtoSerializer2.INSTANCE, request.user);
      // A timestamp of 0 is skipped. For example, createdAt = 0 with processedAt = 5 writes only
      // processedAt.
      if (composite.shouldEncodeElementDefault(descriptor, 4) || createdAt != 0L) {
         composite.encodeLongElement(descriptor, 4, createdAt);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 5) || processedAt != 0L) {
         composite.encodeLongElement(descriptor, 5, processedAt);
      }

      composite.endStructure(descriptor);
   }
}
