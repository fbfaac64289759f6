/*
 * Converts an AI chat message delta for a room to and from kotlinx.serialization's structured
 * form. A single instance owns a twelve-element descriptor. deserialize collects elements in input
 * order into typed locals and a bit mask, then passes both to the DTO constructor. serialize
 * always writes roomUserId and writes each optional element only when defaults are requested or
 * the value differs from its empty or zero default. The descriptor, the child serializer array and
 * both index tables share one element order.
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

public final class RoomAiChatAiMessageDeltaDtoSerializer implements GeneratedSerializer {
    public static final RoomAiChatAiMessageDeltaDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The instance is created first because the descriptor below names it as its owner.
        RoomAiChatAiMessageDeltaDtoSerializer roomAiChatAiMessageDeltaDtoSerializer = new RoomAiChatAiMessageDeltaDtoSerializer();
        INSTANCE = roomAiChatAiMessageDeltaDtoSerializer;
        // Twelve elements; only roomUserId is required, and the other eleven are optional and may
        // be absent from input.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomAiChatAiMessageDeltaDto", roomAiChatAiMessageDeltaDtoSerializer, 12);
        generatedDescriptor.addElement("roomUserId", false);
        generatedDescriptor.addElement("visitorUserId", true);
        generatedDescriptor.addElement("epoch", true);
        generatedDescriptor.addElement("messageId", true);
        generatedDescriptor.addElement("speakerId", true);
        generatedDescriptor.addElement("speakerRole", true);
        generatedDescriptor.addElement("targetId", true);
        generatedDescriptor.addElement("phase", true);
        generatedDescriptor.addElement("playOrder", true);
        generatedDescriptor.addElement("content", true);
        generatedDescriptor.addElement("action", true);
        generatedDescriptor.addElement("serverTime", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Strings at every index except epoch and serverTime, which are longs at 2 and 11, and
        // playOrder, an int at 8.
        return new KSerializer[]{stringSerializer, stringSerializer, LongSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE, stringSerializer, stringSerializer, LongSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Reads the static field directly; getDescriptor returns this same object.
        SerialDescriptor descriptor = RoomAiChatAiMessageDeltaDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean reading = true;
        // Bit n marks element n as read; input with only roomUserId and content yields 1 | 512 =
        // 513.
        int mask = 0;
        int playOrder = 0;
        long epoch = 0;
        long serverTime = 0;
        // String locals stay null when their element is absent, and epoch, serverTime and
        // playOrder stay 0.
        String roomUserId = null;
        String visitorUserId = null;
        String messageId = null;
        String speakerId = null;
        String speakerRole = null;
        String targetId = null;
        String phase = null;
        String content = null;
        String action = null;
        while (reading) {
            // Returns the next element index in input order, or -1 when the structure ends.
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    roomUserId = composite.decodeStringElement(descriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    visitorUserId = composite.decodeStringElement(descriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    epoch = composite.decodeLongElement(descriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    messageId = composite.decodeStringElement(descriptor, 3);
                    mask |= 8;
                    break;
                case 4:
                    speakerId = composite.decodeStringElement(descriptor, 4);
                    mask |= 16;
                    break;
                case 5:
                    speakerRole = composite.decodeStringElement(descriptor, 5);
                    mask |= 32;
                    break;
                case 6:
                    targetId = composite.decodeStringElement(descriptor, 6);
                    mask |= 64;
                    break;
                case 7:
                    phase = composite.decodeStringElement(descriptor, 7);
                    mask |= 128;
                    break;
                case 8:
                    playOrder = composite.decodeIntElement(descriptor, 8);
                    mask |= 256;
                    break;
                case 9:
                    content = composite.decodeStringElement(descriptor, 9);
                    mask |= 512;
                    break;
                case 10:
                    action = composite.decodeStringElement(descriptor, 10);
                    mask |= 1024;
                    break;
                case 11:
                    serverTime = composite.decodeLongElement(descriptor, 11);
                    mask |= 2048;
                    break;
                // Any index outside 0 to 11 stops decoding with UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // Values are passed in descriptor order after the mask, so a new element needs a matching
        // slot here and in the constructor.
        return new RoomAiChatAiMessageDeltaDto(mask, roomUserId, visitorUserId, epoch, messageId, speakerId, speakerRole, targetId, phase, playOrder, content, action, serverTime);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RoomAiChatAiMessageDeltaDto roomAiChatAiMessageDeltaDto = (RoomAiChatAiMessageDeltaDto) value;
        Intrinsics.checkNotNullParameter(roomAiChatAiMessageDeltaDto, "value");
        SerialDescriptor descriptor = RoomAiChatAiMessageDeltaDtoSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        CompositeEncoder jsonEncoder = composite;
        // roomUserId is required, so it is written unconditionally.
        jsonEncoder.encodeStringElement(descriptor, 0, roomAiChatAiMessageDeltaDto.roomUserId);
        // Each optional string is written only when the format asks for defaults or it differs
        // from the empty string; an empty visitorUserId is left out, while a non-empty one is
        // written.
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(roomAiChatAiMessageDeltaDto.visitorUserId, "")) {
            jsonEncoder.encodeStringElement(descriptor, 1, roomAiChatAiMessageDeltaDto.visitorUserId);
        }
        // epoch, playOrder and serverTime are left out when they are 0.
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 2) || roomAiChatAiMessageDeltaDto.epoch != 0) {
            jsonEncoder.encodeLongElement(descriptor, 2, roomAiChatAiMessageDeltaDto.epoch);
        }
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(roomAiChatAiMessageDeltaDto.messageId, "")) {
            jsonEncoder.encodeStringElement(descriptor, 3, roomAiChatAiMessageDeltaDto.messageId);
        }
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(roomAiChatAiMessageDeltaDto.speakerId, "")) {
            jsonEncoder.encodeStringElement(descriptor, 4, roomAiChatAiMessageDeltaDto.speakerId);
        }
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(roomAiChatAiMessageDeltaDto.speakerRole, "")) {
            jsonEncoder.encodeStringElement(descriptor, 5, roomAiChatAiMessageDeltaDto.speakerRole);
        }
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(roomAiChatAiMessageDeltaDto.targetId, "")) {
            jsonEncoder.encodeStringElement(descriptor, 6, roomAiChatAiMessageDeltaDto.targetId);
        }
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 7) || !Intrinsics.areEqual(roomAiChatAiMessageDeltaDto.phase, "")) {
            jsonEncoder.encodeStringElement(descriptor, 7, roomAiChatAiMessageDeltaDto.phase);
        }
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 8) || roomAiChatAiMessageDeltaDto.playOrder != 0) {
            jsonEncoder.encodeIntElement(descriptor, 8, roomAiChatAiMessageDeltaDto.playOrder);
        }
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 9) || !Intrinsics.areEqual(roomAiChatAiMessageDeltaDto.content, "")) {
            jsonEncoder.encodeStringElement(descriptor, 9, roomAiChatAiMessageDeltaDto.content);
        }
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 10) || !Intrinsics.areEqual(roomAiChatAiMessageDeltaDto.action, "")) {
            jsonEncoder.encodeStringElement(descriptor, 10, roomAiChatAiMessageDeltaDto.action);
        }
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 11) || roomAiChatAiMessageDeltaDto.serverTime != 0) {
            jsonEncoder.encodeLongElement(descriptor, 11, roomAiChatAiMessageDeltaDto.serverTime);
        }
        // Ends the structure after every element has been considered in index order.
        composite.endStructure(descriptor);
    }
}
