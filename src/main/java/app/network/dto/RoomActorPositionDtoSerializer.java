/*
 * Converts RoomActorPositionDto to and from any kotlinx format. It has one required actorUserId
 * and optional position, rotation and updatedAt elements. deserialize takes elements in whatever
 * order the decoder gives them, sets one seenMask bit per index and passes the mask to the DTO's
 * seenMask constructor. serialize always writes actorUserId and writes each optional element only
 * when the format asks for defaults or the value differs from its default. The descriptor's
 * element order fixes the indexes used in both directions and in childSerializers.
 */
package app.network.dto;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class RoomActorPositionDtoSerializer implements GeneratedSerializer {

    public static final RoomActorPositionDtoSerializer INSTANCE = new RoomActorPositionDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Indexes follow addElement order: 0 actorUserId, 1 position, 2 rotation, 3 updatedAt.
        // true marks an element as optional.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomActorPositionDto", INSTANCE, 4);
        pluginDescriptor.addElement("actorUserId", false);
        pluginDescriptor.addElement("position", true);
        pluginDescriptor.addElement("rotation", true);
        pluginDescriptor.addElement("updatedAt", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries line up with the descriptor indexes; position and rotation share one vector
        // serializer.
        return new KSerializer[]{StringSerializer.INSTANCE, RoomVectorDtoSerializer.INSTANCE, RoomVectorDtoSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        String actorUserId = null;
        RoomVectorDto position = null;
        RoomVectorDto rotation = null;
        // An absent updatedAt stays 0 and absent objects stay null; the mask tells the constructor
        // which elements actually arrived.
        long updatedAt = 0;
        boolean reading = true;
        int seenMask = 0;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                actorUserId = composite.decodeStringElement(serialDescriptor, 0);
                // Bit i stands for element i. For example, input holding only actorUserId and
                // updatedAt gives 1 | 8 = 9.
                seenMask |= 1;
            } else if (index == 1) {
                // The earlier position is passed as the previous value, so the format can merge it
                // if the key repeats.
                position = (RoomVectorDto) composite.decodeSerializableElement(serialDescriptor, 1, RoomVectorDtoSerializer.INSTANCE, position);
                seenMask |= 2;
            } else if (index == 2) {
                rotation = (RoomVectorDto) composite.decodeSerializableElement(serialDescriptor, 2, RoomVectorDtoSerializer.INSTANCE, rotation);
                seenMask |= 4;
            } else {
                // Any index other than -1 or 0 to 3 fails with UnknownFieldException.
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                updatedAt = composite.decodeLongElement(serialDescriptor, 3);
                seenMask |= 8;
            }
        }
        composite.endStructure(serialDescriptor);
        return new RoomActorPositionDto(seenMask, actorUserId, position, rotation, updatedAt);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RoomActorPositionDto roomActorPositionDto = (RoomActorPositionDto) value;
        Intrinsics.checkNotNullParameter(roomActorPositionDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        String actorUserId = roomActorPositionDto.actorUserId;
        long updatedAt = roomActorPositionDto.updatedAt;
        RoomVectorDto rotation = roomActorPositionDto.rotation;
        RoomVectorDto position = roomActorPositionDto.position;
        CompositeEncoder output = composite;
        // actorUserId is required and is written without any check.
        output.encodeStringElement(serialDescriptor, 0, actorUserId);
        // Optional fields are written only when they differ from their defaults
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(position, new RoomVectorDto())) {
            output.encodeSerializableElement(serialDescriptor, 1, RoomVectorDtoSerializer.INSTANCE, position);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(rotation, new RoomVectorDto())) {
            output.encodeSerializableElement(serialDescriptor, 2, RoomVectorDtoSerializer.INSTANCE, rotation);
        }
        // An updatedAt of 0 is left out unless the format writes defaults.
        if (output.shouldEncodeElementDefault(serialDescriptor, 3) || updatedAt != 0) {
            output.encodeLongElement(serialDescriptor, 3, updatedAt);
        }
        composite.endStructure(serialDescriptor);
    }
}
