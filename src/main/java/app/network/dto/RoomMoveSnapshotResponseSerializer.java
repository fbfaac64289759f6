/*
 * Reads and writes RoomMoveSnapshotResponse as a required roomUserId string and an optional actors
 * list. The list serializer is taken lazily from slot 1 of the DTO's $childSerializers in each of
 * childSerializers, deserialize and serialize, so all three agree on how actors are encoded.
 * Decoding tracks which of the two elements arrived in a mask passed to the DTO constructor, and
 * encoding omits an empty actors list unless the encoder wants defaults.
 */
package app.network.dto;

import java.util.List;
import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RoomMoveSnapshotResponseSerializer implements GeneratedSerializer {
    public static final RoomMoveSnapshotResponseSerializer INSTANCE = new RoomMoveSnapshotResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Index 0 is roomUserId (required) and index 1 is actors (optional); these indices drive
        // the dispatch and encode calls below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomMoveSnapshotResponse", INSTANCE, 2);
        serialDescriptor.addElement("roomUserId", false);
        serialDescriptor.addElement("actors", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] childSerializers = RoomMoveSnapshotResponse.$childSerializers;
        // The entries in this array follow element index order.
        return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) childSerializers[1].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = RoomMoveSnapshotResponseSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        Lazy[] childSerializers = RoomMoveSnapshotResponse.$childSerializers;
        String roomUserId = null;
        boolean reading = true;
        // seenMask gets 1 for roomUserId and 2 for actors. Input with both elements ends at 3;
        // input with only actors ends at 2.
        int seenMask = 0;
        List actors = null;
        while (reading) {
            // Element indices arrive in input order: -1 stops the loop, and an unknown index
            // throws UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    // actors is decoded with the lazily resolved list serializer, which receives
                    // any earlier actors value for this index.
                    actors = (List) compositeDecoder.decodeSerializableElement(descriptor, 1, (KSerializer) childSerializers[1].getValue(), actors);
                    seenMask |= 2;
                    continue;
                }
                roomUserId = compositeDecoder.decodeStringElement(descriptor, 0);
                seenMask |= 1;
                continue;
            }
            reading = false;
        }
        compositeDecoder.endStructure(descriptor);
        // The constructor order is mask, roomUserId, actors.
        return new RoomMoveSnapshotResponse(seenMask, roomUserId, actors);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RoomMoveSnapshotResponse response = (RoomMoveSnapshotResponse) value;
        Intrinsics.checkNotNullParameter(response, "value");
        SerialDescriptor descriptor = RoomMoveSnapshotResponseSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        Lazy[] childSerializers = RoomMoveSnapshotResponse.$childSerializers;
        String roomUserId = response.roomUserId;
        List actors = response.actors;
        // roomUserId has no default, so it is always written.
        compositeEncoder.encodeStringElement(descriptor, 0, roomUserId);
        // An empty actors list of any List type equals EmptyList and is skipped unless the encoder
        // encodes defaults; an actors list of size 2, for example, is always written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(actors, EmptyList.INSTANCE)) {
            compositeEncoder.encodeSerializableElement(descriptor, 1, (KSerializer) childSerializers[1].getValue(), actors);
        }
        compositeEncoder.endStructure(descriptor);
    }
}
