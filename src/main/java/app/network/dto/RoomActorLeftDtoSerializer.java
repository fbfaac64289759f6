/*
 * Converts RoomActorLeftDto to and from encoder calls through one shared INSTANCE and a static
 * three-element descriptor. deserialize gathers roomUserId, actorUserId and serverTime in any
 * order while filling a presence mask. serialize always writes the two ids, and writes serverTime
 * only when it is non-zero or the format asks for defaults.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;

public final class RoomActorLeftDtoSerializer implements GeneratedSerializer {
    public static final RoomActorLeftDtoSerializer INSTANCE = new RoomActorLeftDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The indices are 0 for roomUserId, 1 for actorUserId and 2 for serverTime; only
        // serverTime is flagged optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomActorLeftDto", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("roomUserId", false);
        pluginGeneratedSerialDescriptor.addElement("actorUserId", false);
        pluginGeneratedSerialDescriptor.addElement("serverTime", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The serializer order must mirror the descriptor indices: two strings, then a long for
        // serverTime.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Bits 1, 2 and 4 of i mark roomUserId, actorUserId and serverTime, and j stays 0 when
        // serverTime is absent.
        int i = 0;
        String str = null;
        String str2 = null;
        long j = 0;
        boolean z = true;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                str = beginStructure.decodeStringElement(serialDescriptor, 0);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                str2 = beginStructure.decodeStringElement(serialDescriptor, 1);
                i |= 2;
            } else if (decodeElementIndex != 2) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                j = beginStructure.decodeLongElement(serialDescriptor, 2);
                i |= 4;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The arguments follow the constructor's order, not the descriptor's: mask, serverTime,
        // roomUserId, actorUserId. For input carrying only the two ids, i = 3 and j = 0.
        return new RoomActorLeftDto(i, j, str, str2);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RoomActorLeftDto self = (RoomActorLeftDto) obj;
        // A null value is rejected here, before beginStructure opens the output.
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder localEncoder = encoder.beginStructure(serialDesc);
        long j = self.serverTime;
        CompositeEncoder streamingJsonEncoder = localEncoder;
        // Both ids are required and are written unconditionally, index 0 before index 1.
        streamingJsonEncoder.encodeStringElement(serialDesc, 0, self.roomUserId);
        streamingJsonEncoder.encodeStringElement(serialDesc, 1, self.actorUserId);
        // serverTime is left out while it still holds its default of 0
        if (streamingJsonEncoder.shouldEncodeElementDefault(serialDesc, 2) || j != 0) {
            streamingJsonEncoder.encodeLongElement(serialDesc, 2, j);
        }
        localEncoder.endStructure(serialDesc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
