/*
 * Reads and writes RoomPositionsSyncResponse, made of a required roomUserId, an optional actors
 * list and an optional serverTime. deserialize collects the elements with one seenMask bit per
 * index, then calls the DTO's seenMask constructor. serialize writes roomUserId and leaves out
 * actors or serverTime when they hold their defaults, unless the format asks for defaults. The
 * actors serializer comes from index 1 of the DTO's lazy serializers array, which
 * childSerializers, deserialize and serialize all read.
 */
package app.network.dto;

import kotlin.collections.EmptyList;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class RoomPositionsSyncResponseSerializer implements GeneratedSerializer {
    public static final RoomPositionsSyncResponseSerializer INSTANCE = new RoomPositionsSyncResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Indexes: 0 roomUserId (not optional), 1 actors and 2 serverTime (both optional).
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomPositionsSyncResponse", INSTANCE, 3);
        pluginDescriptor.addElement("roomUserId", false);
        pluginDescriptor.addElement("actors", true);
        pluginDescriptor.addElement("serverTime", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = RoomPositionsSyncResponse.serializers;
        // Index 1 of the lazy array matches element 1; getValue() creates the serializer on first
        // use.
        return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) serializers[1].getValue(), LongSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        Lazy[] serializers = RoomPositionsSyncResponse.serializers;
        String roomUserId = null;
        List actors = null;
        // serverTime keeps 0 if the element is absent; the mask still reports the absence to the
        // constructor.
        long serverTime = 0;
        boolean reading = true;
        // For example, a payload with only roomUserId gives seenMask 1, and one with all three
        // elements gives 7.
        int seenMask = 0;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                roomUserId = composite.decodeStringElement(serialDescriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                // The earlier actors value is handed to the decoder in case the key repeats.
                actors = (List) composite.decodeSerializableElement(serialDescriptor, 1, (KSerializer) serializers[1].getValue(), actors);
                seenMask |= 2;
            } else {
                // Indexes above 2 raise UnknownFieldException rather than being skipped.
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                serverTime = composite.decodeLongElement(serialDescriptor, 2);
                seenMask |= 4;
            }
        }
        composite.endStructure(serialDescriptor);
        return new RoomPositionsSyncResponse(seenMask, roomUserId, actors, serverTime);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RoomPositionsSyncResponse roomPositionsSyncResponse = (RoomPositionsSyncResponse) value;
        Intrinsics.checkNotNullParameter(roomPositionsSyncResponse, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        Lazy[] serializers = RoomPositionsSyncResponse.serializers;
        String roomUserId = roomPositionsSyncResponse.roomUserId;
        long serverTime = roomPositionsSyncResponse.serverTime;
        List actors = roomPositionsSyncResponse.actors;
        CompositeEncoder output = composite;
        output.encodeStringElement(serialDescriptor, 0, roomUserId);
        // An empty actors list equals EmptyList.INSTANCE by List equality, so it is left out
        // unless defaults are encoded.
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(actors, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(serialDescriptor, 1, (KSerializer) serializers[1].getValue(), actors);
        }
        // A serverTime of 0 is left out the same way. For example, roomUserId "r" with no actors
        // and time 0 encodes only roomUserId when defaults are off.
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || serverTime != 0) {
            output.encodeLongElement(serialDescriptor, 2, serverTime);
        }
        composite.endStructure(serialDescriptor);
    }
}
