/*
 * Reads and writes the payload that sets up a room: room and current user ids, a mode string, a
 * decorate flag, and optional furniture, actor and dress-state elements. The first four elements
 * are required and always written. The last three are optional and are skipped on output when they
 * equal their defaults, an empty list or a freshly built RoomDressStateDto. Decoding marks each
 * element in a bit mask and passes it with the values to the payload constructor. The two list
 * elements use lazy serializers from the payload class, while the dress state uses its own
 * serializer object directly.
 */
package app.network.dto;

import java.util.List;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class RoomInitPayloadSerializer implements GeneratedSerializer {
   public static final RoomInitPayloadSerializer INSTANCE = new RoomInitPayloadSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // The order of these calls fixes indexes 0 to 6. The false flags on the first four make them
      // required, and the true flags on the last three make them optional.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomInitPayload", (GeneratedSerializer)INSTANCE, 7);
      serialDescriptor.addElement("roomUserId", false);
      serialDescriptor.addElement("currentUserId", false);
      serialDescriptor.addElement("mode", false);
      serialDescriptor.addElement("canDecorate", false);
      serialDescriptor.addElement("furnitureList", true);
      serialDescriptor.addElement("actors", true);
      serialDescriptor.addElement("dressState", true);
      descriptor = (SerialDescriptor)serialDescriptor;
   }

   public Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder localCompositeDecoder = decoder.beginStructure(descriptor);
      Lazy[] lazySerializers = RoomInitPayload.childSerializers;
      // Bits 1 through 64 follow indexes 0 through 6; a payload carrying only the four required
      // keys ends with a mask of 15.
      int seenMask = 0;
      Object roomUserId = null;
      Object currentUserId = null;
      Object mode = null;
      boolean canDecorate = false;
      Object furnitureList = null;
      Object actors = null;
      Object dressState = null;
      boolean reading = true;

      while(reading) {
         // -1 ends the loop. Elements are accepted in any order, and indexes past 6 raise
         // UnknownFieldException.
         int index = localCompositeDecoder.decodeElementIndex(desc);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               roomUserId = localCompositeDecoder.decodeStringElement(desc, 0);
               seenMask |= 1;
               break;
            case 1:
               currentUserId = localCompositeDecoder.decodeStringElement(desc, 1);
               seenMask |= 2;
               break;
            case 2:
               mode = localCompositeDecoder.decodeStringElement(desc, 2);
               seenMask |= 4;
               break;
            case 3:
               canDecorate = localCompositeDecoder.decodeBooleanElement(desc, 3);
               seenMask |= 8;
               break;
            case 4:
               furnitureList = localCompositeDecoder.decodeSerializableElement(desc, 4, (KSerializer)lazySerializers[4].getValue(), furnitureList);
               seenMask |= 16;
               break;
            case 5:
               actors = localCompositeDecoder.decodeSerializableElement(desc, 5, (KSerializer)lazySerializers[5].getValue(), actors);
               seenMask |= 32;
               break;
            case 6:
               // Unlike the lists, the dress state is decoded with its serializer object directly,
               // and the value decoded so far is passed back for a repeated key.
               dressState = localCompositeDecoder.decodeSerializableElement(desc, 6, RoomDressStateDtoSerializer.INSTANCE, dressState);
               seenMask |= 64;
               break;
            default:
               throw new UnknownFieldException(index);
         }
      }

      localCompositeDecoder.endStructure(desc);
      // Absent optional elements are still null here; the mask lets the constructor tell them
      // apart from decoded values.
      return new RoomInitPayload(seenMask, (String)roomUserId, (String)currentUserId, (String)mode, canDecorate, (List)furnitureList, (List)actors, (RoomDressStateDto)dressState);
   }

   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, Object value) {
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      Lazy[] lazySerializers = RoomInitPayload.childSerializers;
      // Fields are read into locals up front, and the required strings and flag are then written
      // in index order 0 to 3.
      String roomUserId = ((RoomInitPayload)value).roomUserId;
      RoomDressStateDto dressState = ((RoomInitPayload)value).dressState;
      List actors = ((RoomInitPayload)value).actors;
      List furnitureList = ((RoomInitPayload)value).furnitureList;
      output.encodeStringElement(desc, 0, roomUserId);
      output.encodeStringElement(desc, 1, ((RoomInitPayload)value).currentUserId);
      output.encodeStringElement(desc, 2, ((RoomInitPayload)value).mode);
      output.encodeBooleanElement(desc, 3, ((RoomInitPayload)value).canDecorate);
      // Any empty list equals this shared empty list under List.equals, so an empty furniture or
      // actor list is left out of the output.
      EmptyList emptyList = EmptyList.INSTANCE;
      // Optional elements equal to their defaults are skipped unless defaults must be encoded.
      if (output.shouldEncodeElementDefault(desc, 4) || !Intrinsics.areEqual(furnitureList, emptyList)) {
         output.encodeSerializableElement(desc, 4, (KSerializer)lazySerializers[4].getValue(), furnitureList);
      }

      if (output.shouldEncodeElementDefault(desc, 5) || !Intrinsics.areEqual(actors, emptyList)) {
         output.encodeSerializableElement(desc, 5, (KSerializer)lazySerializers[5].getValue(), actors);
      }

      // A new RoomDressStateDto is built on each call to serve as the default, so whether the
      // current value counts as the default depends on RoomDressStateDto.equals.
      if (output.shouldEncodeElementDefault(desc, 6) || !Intrinsics.areEqual(dressState, new RoomDressStateDto())) {
         output.encodeSerializableElement(desc, 6, RoomDressStateDtoSerializer.INSTANCE, dressState);
      }

      output.endStructure(desc);
   }

   public KSerializer[] childSerializers() {
      Lazy[] lazySerializers = RoomInitPayload.childSerializers;
      // Positions must match the descriptor indexes; slot 6 returns the same dress-state
      // serializer that deserialize and serialize use.
      KSerializer[] serializers = new KSerializer[]{(KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, (KSerializer)BooleanSerializer.INSTANCE, (KSerializer)lazySerializers[4].getValue(), (KSerializer)lazySerializers[5].getValue(), (KSerializer)RoomDressStateDtoSerializer.INSTANCE};
      return serializers;
   }
}
