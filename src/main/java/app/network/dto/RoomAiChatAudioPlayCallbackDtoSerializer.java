/*
 * Serializes RoomAiChatAudioPlayCallbackDto, a seven-element record of five strings, one long and
 * one int, with every element optional. deserialize accepts elements in any order, records each in
 * a bit mask, and passes the mask with the values to the DTO constructor. serialize writes an
 * element only when its value differs from the empty default ("" for strings, 0 for epoch and
 * playOrder) or when the encoder asks for defaults, so an encoder that drops defaults produces
 * shorter output for sparse callbacks.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RoomAiChatAudioPlayCallbackDtoSerializer implements GeneratedSerializer {
    public static final RoomAiChatAudioPlayCallbackDtoSerializer INSTANCE = new RoomAiChatAudioPlayCallbackDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The true flag marks every element optional, and the indices 0 to 6 assigned here are the
        // ones matched in deserialize and tested in serialize.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomAiChatAudioPlayCallbackDto", INSTANCE, 7);
        serialDescriptor.addElement("roomUserId", true);
        serialDescriptor.addElement("visitorUserId", true);
        serialDescriptor.addElement("epoch", true);
        serialDescriptor.addElement("messageId", true);
        serialDescriptor.addElement("speakerId", true);
        serialDescriptor.addElement("playOrder", true);
        serialDescriptor.addElement("reason", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slot types must match the per-index decode calls: index 2 is a long, index 5 is an int,
        // and the rest are strings.
        KSerializer[] serializers = new KSerializer[7];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        serializers[2] = LongSerializer.INSTANCE;
        serializers[3] = stringSerializer;
        serializers[4] = stringSerializer;
        serializers[5] = IntSerializer.INSTANCE;
        serializers[6] = stringSerializer;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = RoomAiChatAudioPlayCallbackDtoSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // Bit value n is set when element n is read: 1 roomUserId, 2 visitorUserId, 4 epoch, 8
        // messageId, 0x10 speakerId, 0x20 playOrder, 0x40 reason. Input carrying only epoch and
        // reason ends with mask 0x44.
        int seenMask = 0;
        int playOrder = 0;
        String roomUserId = null;
        String visitorUserId = null;
        String messageId = null;
        String speakerId = null;
        String reason = null;
        // Locals start at null or 0. An element absent from the input leaves its local untouched
        // and its mask bit clear.
        long epoch = 0L;
        boolean reading = true;
        while (reading) {
            // The switch dispatches on the index: -1 ends the loop, and an index outside 0 to 6
            // throws UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    roomUserId = compositeDecoder.decodeStringElement(descriptor, 0);
                    seenMask |= 1;
                    continue;
                case 1:
                    visitorUserId = compositeDecoder.decodeStringElement(descriptor, 1);
                    seenMask |= 2;
                    continue;
                case 2:
                    epoch = compositeDecoder.decodeLongElement(descriptor, 2);
                    seenMask |= 4;
                    continue;
                case 3:
                    messageId = compositeDecoder.decodeStringElement(descriptor, 3);
                    seenMask |= 8;
                    continue;
                case 4:
                    speakerId = compositeDecoder.decodeStringElement(descriptor, 4);
                    seenMask |= 0x10;
                    continue;
                case 5:
                    playOrder = compositeDecoder.decodeIntElement(descriptor, 5);
                    seenMask |= 0x20;
                    continue;
                case 6:
                    reason = compositeDecoder.decodeStringElement(descriptor, 6);
                    seenMask |= 0x40;
                    continue;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(descriptor);
        // The mask comes first, then the seven values in element order.
        return new RoomAiChatAudioPlayCallbackDto(seenMask, roomUserId, visitorUserId, epoch, messageId, speakerId, playOrder, reason);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RoomAiChatAudioPlayCallbackDto callback = (RoomAiChatAudioPlayCallbackDto) value;
        Intrinsics.checkNotNullParameter(callback, "value");
        String reason = callback.reason;
        int playOrder = callback.playOrder;
        String speakerId = callback.speakerId;
        String messageId = callback.messageId;
        long epoch = callback.epoch;
        String visitorUserId = callback.visitorUserId;
        String roomUserId = callback.roomUserId;
        SerialDescriptor descriptor = RoomAiChatAudioPlayCallbackDtoSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // Every element follows the same rule: write it if the encoder wants defaults or the value
        // is not the default. For example, when shouldEncodeElementDefault returns false, a
        // roomUserId of "" is left out while "u1" is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(roomUserId, "")) {
            compositeEncoder.encodeStringElement(descriptor, 0, roomUserId);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(visitorUserId, "")) {
            compositeEncoder.encodeStringElement(descriptor, 1, visitorUserId);
        }
        // The numeric elements compare against 0: under the same condition an epoch of 0 is
        // skipped, while an epoch of 5 is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || epoch != 0L) {
            compositeEncoder.encodeLongElement(descriptor, 2, epoch);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(messageId, "")) {
            compositeEncoder.encodeStringElement(descriptor, 3, messageId);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(speakerId, "")) {
            compositeEncoder.encodeStringElement(descriptor, 4, speakerId);
        }
        // A playOrder of 0 is treated as the default in the same way, so a first-position value of
        // 0 is omitted unless defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || playOrder != 0) {
            compositeEncoder.encodeIntElement(descriptor, 5, playOrder);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(reason, "")) {
            compositeEncoder.encodeStringElement(descriptor, 6, reason);
        }
        // Closing the structure happens regardless of how many elements were written, including
        // none at all.
        compositeEncoder.endStructure(descriptor);
    }
}
