/*
 * Converts RoomPositionsSyncRequest to and from encoder calls with one shared INSTANCE and a
 * two-element descriptor. The actors list serializer is not stored here; childSerializers,
 * deserialize and serialize each read it from slot 1 of RoomPositionsSyncRequest.lazySerializers.
 * An empty actors list is left out of the output unless the format asks for defaults.
 */
package app.network.dto;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.collections.EmptyList;

public final class RoomPositionsSyncRequestSerializer implements GeneratedSerializer {
    public static final RoomPositionsSyncRequestSerializer INSTANCE = new RoomPositionsSyncRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomPositionsSyncRequest", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("roomUserId", false);
        // actors is optional, so a request carrying only roomUserId still decodes.
        pluginGeneratedSerialDescriptor.addElement("actors", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazySerializers = RoomPositionsSyncRequest.lazySerializers;
        // Slot 1 of the lazy array lines up with descriptor index 1, and getValue creates the list
        // serializer on first access.
        return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) lazySerializers[1].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = RoomPositionsSyncRequest.lazySerializers;
        String str2 = null;
        boolean z = true;
        // i2 holds bit 1 for roomUserId and bit 2 for actors; with only roomUserId present it ends
        // at 1 and list2 stays null.
        int i2 = 0;
        List list2 = null;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                str2 = beginStructure.decodeStringElement(serialDescriptor, 0);
                i2 |= 1;
            } else if (decodeElementIndex != 1) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                // The current list2 is passed in as the previous value, so a repeated actors key
                // is decoded with the earlier list available to the list serializer.
                list2 = (List) beginStructure.decodeSerializableElement(serialDescriptor, 1, (KSerializer) lazySerializers[1].getValue(), list2);
                i2 |= 2;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The mask, roomUserId and actors go to the constructor, which receives null for actors
        // when that key was absent.
        return new RoomPositionsSyncRequest(i2, str2, list2);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RoomPositionsSyncRequest self = (RoomPositionsSyncRequest) obj;
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder localEncoder = encoder.beginStructure(serialDesc);
        Lazy[] lazySerializers = RoomPositionsSyncRequest.lazySerializers;
        List list = self.actors;
        CompositeEncoder streamingJsonEncoder = localEncoder;
        streamingJsonEncoder.encodeStringElement(serialDesc, 0, self.roomUserId);
        // Intrinsics.areEqual calls the list's equals, and under the List contract any empty list
        // equals EmptyList. So a request with zero actors skips this element, while one with one
        // or more actors writes it.
        if (streamingJsonEncoder.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(list, EmptyList.INSTANCE)) {
            streamingJsonEncoder.encodeSerializableElement(serialDesc, 1, (KSerializer) lazySerializers[1].getValue(), list);
        }
        localEncoder.endStructure(serialDesc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
