/*
 * Converts a chat history record to and from a structured format using three required elements:
 * session_id as a long, list through a lazily resolved list serializer, and has_more as a boolean.
 * The shared static descriptor fixes the element indexes, and deserialize, serialize and
 * childSerializers all address them in the same 0, 1, 2 order. A decoded object is rebuilt through
 * a constructor that also receives a bit mask of the elements actually found.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;

public final class ChatHistoryDataSerializer implements GeneratedSerializer {
   public static final ChatHistoryDataSerializer INSTANCE = new ChatHistoryDataSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // The element names are the keys read and written on the wire, and they differ from the Java
      // field names, so they must match the payload rather than the fields; the false flags mark
      // all three elements as required.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.ChatHistoryData", (GeneratedSerializer)INSTANCE, 3);
      serialDescriptor.addElement("session_id", false);
      serialDescriptor.addElement("list", false);
      serialDescriptor.addElement("has_more", false);
      descriptor = (SerialDescriptor)serialDescriptor;
   }

   public Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder localCompositeDecoder = decoder.beginStructure(descriptor);
      Lazy[] lazySerializers = ChatHistoryData.childSerializers;
      boolean hasMore = false;
      // Bits 1, 2 and 4 record session_id, list and has_more; an input carrying only session_id
      // and list ends with a mask of 3, and hasMore keeps its starting value of false.
      int seenMask = 0;
      long sessionId = 0L;
      Object list = null;
      boolean reading = true;

      while(reading) {
         // Elements may arrive in any order. The library returns -1 once the structure is
         // exhausted, and any other index outside 0 to 2 raises UnknownFieldException.
         int index = localCompositeDecoder.decodeElementIndex(desc);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               sessionId = localCompositeDecoder.decodeLongElement(desc, 0);
               seenMask |= 1;
               break;
            case 1:
               // The value decoded so far is passed back as the previous value, so a repeated list
               // key is decoded with the earlier result in hand.
               list = localCompositeDecoder.decodeSerializableElement(desc, 1, (KSerializer)lazySerializers[1].getValue(), list);
               seenMask |= 2;
               break;
            case 2:
               hasMore = localCompositeDecoder.decodeBooleanElement(desc, 2);
               seenMask |= 4;
               break;
            default:
               throw new UnknownFieldException(index);
         }
      }

      localCompositeDecoder.endStructure(desc);
      // The constructor receives the mask alongside the values, so absent elements are known to it
      // rather than inferred from zero or null.
      return new ChatHistoryData(seenMask, sessionId, (List)list, hasMore);
   }

   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, Object value) {
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor desc = descriptor;
      CompositeEncoder localCompositeEncoder = encoder.beginStructure(desc);
      Lazy[] lazySerializers = ChatHistoryData.childSerializers;
      // All three elements are written unconditionally and in index order, since none is marked
      // optional in the descriptor.
      localCompositeEncoder.encodeLongElement(desc, 0, ((ChatHistoryData)value).sessionId);
      localCompositeEncoder.encodeSerializableElement(desc, 1, (KSerializer)lazySerializers[1].getValue(), ((ChatHistoryData)value).list);
      localCompositeEncoder.encodeBooleanElement(desc, 2, ((ChatHistoryData)value).hasMore);
      localCompositeEncoder.endStructure(desc);
   }

   public KSerializer[] childSerializers() {
      Lazy[] lazySerializers = ChatHistoryData.childSerializers;
      // Array positions must line up with the descriptor indexes; the list slot resolves the same
      // lazy serializer that deserialize and serialize use.
      KSerializer[] serializers = new KSerializer[]{LongSerializer.INSTANCE, (KSerializer)lazySerializers[1].getValue(), BooleanSerializer.INSTANCE};
      return serializers;
   }
}
