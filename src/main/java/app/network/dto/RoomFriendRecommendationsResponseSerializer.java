/*
 * Reads and writes friend recommendations as two optional lists, nearby and random, each handled
 * by a lazily resolved serializer taken from the response class. deserialize collects whichever
 * lists appear, marking each in a bit mask for the constructor. serialize omits a list that equals
 * the empty default unless the encoder asks for defaults. Both directions and childSerializers
 * address the lists by the same indexes, 0 and 1.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class RoomFriendRecommendationsResponseSerializer implements GeneratedSerializer {
   public static final RoomFriendRecommendationsResponseSerializer INSTANCE = new RoomFriendRecommendationsResponseSerializer();
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomFriendRecommendationsResponse", (GeneratedSerializer)INSTANCE, 2);
      // The true flag marks both elements optional, so an input with neither key passes through
      // the decode loop and yields a mask of 0.
      serialDescriptor.addElement("nearby", true);
      serialDescriptor.addElement("random", true);
      descriptor = (SerialDescriptor)serialDescriptor;
   }

   public Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder localCompositeDecoder = decoder.beginStructure(descriptor);
      Lazy[] lazySerializers = RoomFriendRecommendationsResponse.childSerializers;
      int seenMask = 0;
      Object nearby = null;
      Object random = null;
      boolean reading = true;

      while(reading) {
         int index = localCompositeDecoder.decodeElementIndex(desc);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               // The value decoded so far is passed back as the previous value, so a repeated key
               // is decoded with the earlier result in hand.
               nearby = localCompositeDecoder.decodeSerializableElement(desc, 0, (KSerializer)lazySerializers[0].getValue(), nearby);
               seenMask |= 1;
               break;
            case 1:
               random = localCompositeDecoder.decodeSerializableElement(desc, 1, (KSerializer)lazySerializers[1].getValue(), random);
               seenMask |= 2;
               break;
            default:
               throw new UnknownFieldException(index);
         }
      }

      localCompositeDecoder.endStructure(desc);
      // A mask of 1 means only nearby appeared; random is still null at this point, and filling
      // that gap is left to the constructor.
      return new RoomFriendRecommendationsResponse(seenMask, (List)nearby, (List)random);
   }

   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, Object value) {
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      Lazy[] lazySerializers = RoomFriendRecommendationsResponse.childSerializers;
      List random = ((RoomFriendRecommendationsResponse)value).random;
      // List.equals compares contents, so any empty list, not only this shared instance, counts as
      // the default and is left out.
      EmptyList emptyList = EmptyList.INSTANCE;
      // Lists equal to the empty default are skipped unless defaults must be encoded.
      if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(((RoomFriendRecommendationsResponse)value).nearby, emptyList)) {
         output.encodeSerializableElement(desc, 0, (KSerializer)lazySerializers[0].getValue(), ((RoomFriendRecommendationsResponse)value).nearby);
      }

      // The same rule applies to random, which was read into a local earlier; a non-empty list is
      // always written.
      if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(random, emptyList)) {
         output.encodeSerializableElement(desc, 1, (KSerializer)lazySerializers[1].getValue(), random);
      }

      output.endStructure(desc);
   }

   public KSerializer[] childSerializers() {
      Lazy[] lazySerializers = RoomFriendRecommendationsResponse.childSerializers;
      // Calling getValue here forces both lazy serializers to resolve, in index order.
      KSerializer[] serializers = new KSerializer[]{(KSerializer)lazySerializers[0].getValue(), (KSerializer)lazySerializers[1].getValue()};
      return serializers;
   }
}
