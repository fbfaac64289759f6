/*
 * Converts a room epoch-update message to and from the serialization format through one shared
 * instance and a five-element descriptor. deserialize reads elements in whatever order the decoder
 * reports them, records each value in a local and sets bit 1<<index in a mask, then passes the
 * mask and the values to the RoomAiChatEpochUpdatedDto constructor. serialize always writes
 * roomUserId. It writes each other element only when its value differs from an empty string or
 * zero, or when the encoder forces defaults.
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
import kotlinx.serialization.json.internal.StreamingJsonEncoder;

public final class RoomAiChatEpochUpdatedDtoSerializer implements GeneratedSerializer {
    public static final RoomAiChatEpochUpdatedDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RoomAiChatEpochUpdatedDtoSerializer roomAiChatEpochUpdatedDtoSerializer = new RoomAiChatEpochUpdatedDtoSerializer();
        INSTANCE = roomAiChatEpochUpdatedDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomAiChatEpochUpdatedDto", roomAiChatEpochUpdatedDtoSerializer, 5);
        // Only roomUserId is flagged required; the four other elements may be missing from the
        // input.
        pluginGeneratedSerialDescriptor.addElement("roomUserId", false);
        pluginGeneratedSerialDescriptor.addElement("visitorUserId", true);
        pluginGeneratedSerialDescriptor.addElement("epoch", true);
        pluginGeneratedSerialDescriptor.addElement("reason", true);
        pluginGeneratedSerialDescriptor.addElement("serverTime", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Serializers follow descriptor order: strings at 0, 1 and 3, and longs for epoch and
        // serverTime at 2 and 4.
        KSerializer[] kSerializerArr = new KSerializer[5];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        kSerializerArr[0] = stringSerializer;
        kSerializerArr[1] = stringSerializer;
        kSerializerArr[2] = LongSerializer.INSTANCE;
        kSerializerArr[3] = stringSerializer;
        kSerializerArr[4] = LongSerializer.INSTANCE;
        return kSerializerArr;
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean z = true;
        String str = null;
        String str2 = null;
        String str3 = null;
        // Absent longs stay 0 and absent strings stay null in these locals. The mask tells the
        // constructor which values were actually read.
        long j = 0;
        long j2 = 0;
        int i = 0;
        // Stops when decodeElementIndex returns -1. A repeated key replaces the earlier value and
        // sets the same bit again.
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    str = beginStructure.decodeStringElement(serialDescriptor, 0);
                    // Bits accumulate by index. For example, input carrying roomUserId, epoch and
                    // serverTime yields 1 | 4 | 16 = 21.
                    i |= 1;
                } else if (decodeElementIndex == 1) {
                    str2 = beginStructure.decodeStringElement(serialDescriptor, 1);
                    i |= 2;
                } else if (decodeElementIndex == 2) {
                    j = beginStructure.decodeLongElement(serialDescriptor, 2);
                    i |= 4;
                } else if (decodeElementIndex == 3) {
                    str3 = beginStructure.decodeStringElement(serialDescriptor, 3);
                    i |= 8;
                } else if (decodeElementIndex != 4) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    j2 = beginStructure.decodeLongElement(serialDescriptor, 4);
                    i |= 16;
                }
            } else {
                z = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new RoomAiChatEpochUpdatedDto(i, str, str2, j, str3, j2);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        RoomAiChatEpochUpdatedDto roomAiChatEpochUpdatedDto = (RoomAiChatEpochUpdatedDto) obj;
        // A null value is rejected before encoding starts.
        Intrinsics.checkNotNullParameter(roomAiChatEpochUpdatedDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // The optional values are read up front because each is compared against its skip value
        // before being written.
        String roomUserId = roomAiChatEpochUpdatedDto.roomUserId;
        long serverTime = roomAiChatEpochUpdatedDto.serverTime;
        String reason = roomAiChatEpochUpdatedDto.reason;
        long epoch = roomAiChatEpochUpdatedDto.epoch;
        String visitorUserId = roomAiChatEpochUpdatedDto.visitorUserId;
        CompositeEncoder streamingJsonEncoder = beginStructure;
        // roomUserId is written unconditionally because it is the one required element.
        streamingJsonEncoder.encodeStringElement(serialDescriptor, 0, roomUserId);
        // Optional elements are written only when they differ from their defaults or defaults are encoded.
        if (streamingJsonEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(visitorUserId, "")) {
            streamingJsonEncoder.encodeStringElement(serialDescriptor, 1, visitorUserId);
        }
        // Example: a value with visitorUserId and reason empty, epoch 3 and serverTime 0 encodes
        // only roomUserId and epoch, unless defaults are forced.
        if (streamingJsonEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || epoch != 0L) {
            streamingJsonEncoder.encodeLongElement(serialDescriptor, 2, epoch);
        }
        if (streamingJsonEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(reason, "")) {
            streamingJsonEncoder.encodeStringElement(serialDescriptor, 3, reason);
        }
        if (streamingJsonEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || serverTime != 0L) {
            streamingJsonEncoder.encodeLongElement(serialDescriptor, 4, serverTime);
        }
        beginStructure.endStructure(serialDescriptor);
    }
}
