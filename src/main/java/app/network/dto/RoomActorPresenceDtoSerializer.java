/*
 * Converts a room actor's presence to and from a five-element structure, using one descriptor
 * built in the static initializer. Decoding gathers elements in the order the decoder reports
 * them. It marks each in a bit mask, which the five-argument RoomActorPresenceDto constructor
 * receives with the values. Encoding always writes both user ids, but writes position, rotation
 * and serverTime only when they differ from their defaults or the encoder asks for defaults.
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

/**
 * Serializer of RoomActorPresenceDto: roomUserId and actorUserId required; position, rotation
 * (zero vectors) and serverTime (0) optional.
 */
public final class RoomActorPresenceDtoSerializer implements GeneratedSerializer {
    /**
     * Assigned before the static block runs, since the descriptor is built with a reference to it.
     */
    public static final RoomActorPresenceDtoSerializer INSTANCE = new RoomActorPresenceDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomActorPresenceDto", INSTANCE, 5);
        pluginDescriptor.addElement("roomUserId", false);
        pluginDescriptor.addElement("actorUserId", false);
        // true marks the element optional, so input may leave out position, rotation and
        // serverTime.
        pluginDescriptor.addElement("position", true);
        pluginDescriptor.addElement("rotation", true);
        pluginDescriptor.addElement("serverTime", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order matches the element indices: two strings, two vectors, one long.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, RoomVectorDtoSerializer.INSTANCE, RoomVectorDtoSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        String roomUserId = null;
        String actorUserId = null;
        RoomVectorDto position = null;
        RoomVectorDto rotation = null;
        long serverTime = 0;
        // Bits: roomUserId 1, actorUserId 2, position 4, rotation 8, serverTime 16; input carrying
        // only the two ids gives 3.
        int seenMask = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    roomUserId = composite.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    actorUserId = composite.decodeStringElement(serialDescriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    // The current value is handed back to the decoder as the previous one; it is
                    // null unless position already appeared earlier in the same input.
                    position = (RoomVectorDto) composite.decodeSerializableElement(serialDescriptor, 2, RoomVectorDtoSerializer.INSTANCE, position);
                    seenMask |= 4;
                    break;
                case 3:
                    rotation = (RoomVectorDto) composite.decodeSerializableElement(serialDescriptor, 3, RoomVectorDtoSerializer.INSTANCE, rotation);
                    seenMask |= 8;
                    break;
                case 4:
                    serverTime = composite.decodeLongElement(serialDescriptor, 4);
                    seenMask |= 16;
                    break;
                default:
                    // An index outside 0 to 4 aborts decoding.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(serialDescriptor);
        // The mask goes first, so the constructor receives which elements were present along with
        // their values.
        return new RoomActorPresenceDto(seenMask, roomUserId, actorUserId, position, rotation, serverTime);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RoomActorPresenceDto dto = (RoomActorPresenceDto) value;
        Intrinsics.checkNotNullParameter(dto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Both ids are written every time, as the descriptor marks them required.
        composite.encodeStringElement(serialDescriptor, 0, dto.roomUserId);
        composite.encodeStringElement(serialDescriptor, 1, dto.actorUserId);
        // A position equal to a freshly built RoomVectorDto() is left out unless the encoder's
        // settings call for defaults.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(dto.position, new RoomVectorDto())) {
            composite.encodeSerializableElement(serialDescriptor, 2, RoomVectorDtoSerializer.INSTANCE, dto.position);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(dto.rotation, new RoomVectorDto())) {
            composite.encodeSerializableElement(serialDescriptor, 3, RoomVectorDtoSerializer.INSTANCE, dto.rotation);
        }
        // Likewise serverTime 0 is omitted, while a value such as 5 is always written.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || dto.serverTime != 0) {
            composite.encodeLongElement(serialDescriptor, 4, dto.serverTime);
        }
        composite.endStructure(serialDescriptor);
    }
}
