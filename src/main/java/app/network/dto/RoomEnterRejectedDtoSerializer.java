/*
 * Serializes the payload sent when entering a room is refused: room user id, reason, message and
 * server time, all four optional. Decoding reads elements in any order into locals, marks each one
 * seen as a bit, and passes the mask to the DTO constructor. Encoding leaves out each string that
 * is empty, and a server time of zero, unless the format requests defaults.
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

public final class RoomEnterRejectedDtoSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final RoomEnterRejectedDtoSerializer INSTANCE = new RoomEnterRejectedDtoSerializer();

    static {
        // Every element is registered as optional, so this serializer accepts an object with none
        // of them.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomEnterRejectedDto", INSTANCE, 4);
        serialDescriptor.addElement("roomUserId", true);
        serialDescriptor.addElement("reason", true);
        serialDescriptor.addElement("message", true);
        serialDescriptor.addElement("serverTime", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The entries follow element order: three strings, then a long for serverTime.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, LongSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String roomUserId = null;
        String reason = null;
        String message = null;
        long serverTime = 0;
        boolean reading = true;
        // Bits 1, 2, 4 and 8 stand for roomUserId, reason, message and serverTime. Input holding
        // only reason and serverTime gives 2 | 8 = 10.
        int seenMask = 0;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 marks the end of the object's elements.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                roomUserId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                reason = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                seenMask |= 2;
            } else if (index == 2) {
                message = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                seenMask |= 4;
            } else {
                // Any index other than -1 to 3 is rejected.
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                serverTime = compositeDecoder.decodeLongElement(serialDescriptor, 3);
                seenMask |= 8;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The constructor receives the mask together with the values, so it can tell which of the
        // four were read.
        return new RoomEnterRejectedDto(seenMask, roomUserId, reason, message, serverTime);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RoomEnterRejectedDto roomEnterRejectedDto = (RoomEnterRejectedDto) obj;
        Intrinsics.checkNotNullParameter(roomEnterRejectedDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Each element is tested on its own. For example, roomUserId "", reason "full", message ""
        // and serverTime 0 write only reason.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(roomEnterRejectedDto.roomUserId, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 0, roomEnterRejectedDto.roomUserId);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(roomEnterRejectedDto.reason, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 1, roomEnterRejectedDto.reason);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(roomEnterRejectedDto.message, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 2, roomEnterRejectedDto.message);
        }
        // A serverTime of 0 is left out unless defaults are forced.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || roomEnterRejectedDto.serverTime != 0) {
            compositeEncoder.encodeLongElement(serialDescriptor, 3, roomEnterRejectedDto.serverTime);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }
}
