/*
 * Converts RoomFriendUserDto to and from a structured format with kotlinx.serialization, using a
 * ten-element descriptor in which only userId is required. Decoding dispatches on the element
 * index, stores each value in a local and sets one mask bit per element, then builds the DTO from
 * the mask and all ten values. Encoding always writes userId. Each other field is written only
 * when it differs from its default or when the format encodes defaults. The defaults are an empty
 * string for uid, nickname, avatar and phone, "none" for relationStatus, 0 for the three long
 * fields and null for online. The INSTANCE and the descriptor are built once in the static block.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class RoomFriendUserDtoSerializer2 implements GeneratedSerializer {

    public static final RoomFriendUserDtoSerializer2 INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RoomFriendUserDtoSerializer2 roomFriendUserDtoSerializer2 = new RoomFriendUserDtoSerializer2();
        INSTANCE = roomFriendUserDtoSerializer2;
        // 10 must equal the number of addElement calls. Element indices 0..9 follow the order of
        // those calls and are the indices used in both deserialize and serialize.
        PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomFriendUserDto", roomFriendUserDtoSerializer2, 10);
        generatedSerialDescriptor.addElement("userId", false);
        generatedSerialDescriptor.addElement("uid", true);
        generatedSerialDescriptor.addElement("nickname", true);
        generatedSerialDescriptor.addElement("avatar", true);
        generatedSerialDescriptor.addElement("phone", true);
        generatedSerialDescriptor.addElement("relationStatus", true);
        generatedSerialDescriptor.addElement("distanceMeters", true);
        generatedSerialDescriptor.addElement("lastVisitAt", true);
        generatedSerialDescriptor.addElement("requestId", true);
        generatedSerialDescriptor.addElement("online", true);
        descriptor = generatedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // online is a nullable Boolean, so its boolean serializer is wrapped to accept null.
        KSerializer nullableSerializer = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Indices 0..5 are strings, 6..8 (distanceMeters, lastVisitAt, requestId) are longs, and 9
        // is the nullable boolean. This order must stay aligned with the descriptor.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, LongSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, nullableSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        String str = null;
        String decodeStringElement = null;
        String decodeStringElement2 = null;
        String decodeStringElement3 = null;
        String decodeStringElement4 = null;
        String decodeStringElement5 = null;
        Object decodeNullableSerializableElement = null;
        long decodeLongElement = 0;
        long decodeLongElement2 = 0;
        long decodeLongElement3 = 0;
        // Bit k of i marks index k as read (1, 2, 4, ... 512). A payload carrying every field
        // gives 1023; one carrying only userId gives 1.
        int i = 0;
        boolean z = true;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    str = beginStructure.decodeStringElement(descriptor2, 0);
                    i |= 1;
                    break;
                case 1:
                    decodeStringElement = beginStructure.decodeStringElement(descriptor2, 1);
                    i |= 2;
                    break;
                case 2:
                    decodeStringElement2 = beginStructure.decodeStringElement(descriptor2, 2);
                    i |= 4;
                    break;
                case 3:
                    decodeStringElement3 = beginStructure.decodeStringElement(descriptor2, 3);
                    i |= 8;
                    break;
                case 4:
                    decodeStringElement4 = beginStructure.decodeStringElement(descriptor2, 4);
                    i |= 16;
                    break;
                case 5:
                    decodeStringElement5 = beginStructure.decodeStringElement(descriptor2, 5);
                    i |= 32;
                    break;
                case 6:
                    decodeLongElement = beginStructure.decodeLongElement(descriptor2, 6);
                    i |= 64;
                    break;
                case 7:
                    decodeLongElement2 = beginStructure.decodeLongElement(descriptor2, 7);
                    i |= 128;
                    break;
                case 8:
                    decodeLongElement3 = beginStructure.decodeLongElement(descriptor2, 8);
                    i |= 256;
                    break;
                case 9:
                    // The previous value is passed back in as the old value. An explicit null
                    // still sets bit 512, so the DTO sees online as present but null.
                    decodeNullableSerializableElement = beginStructure.decodeNullableSerializableElement(descriptor2, 9, BooleanSerializer.INSTANCE, decodeNullableSerializableElement);
                    i |= 512;
                    break;
                default:
                    // Indices beyond 9 throw UnknownFieldException; -1 ends the loop.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor2);
        // The nullable element comes back as Object and is cast to Boolean for the constructor.
        return new RoomFriendUserDto(i, str, decodeStringElement, decodeStringElement2, decodeStringElement3, decodeStringElement4, decodeStringElement5, decodeLongElement, decodeLongElement2, decodeLongElement3, (Boolean) decodeNullableSerializableElement);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        RoomFriendUserDto userDto = (RoomFriendUserDto) obj;
        Intrinsics.checkNotNullParameter(userDto, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        
        String str = userDto.userId;
        String str2 = userDto.uid;
        String str3 = userDto.nickname;
        String str4 = userDto.avatar;
        String str5 = userDto.phone;
        String str6 = userDto.relationStatus;
        long j = userDto.distanceMeters;
        long j2 = userDto.lastVisitAt;
        long j3 = userDto.requestId;
        Boolean bool = userDto.online;
        
        CompositeEncoder streamEnc = beginStructure;
        // userId is required, so it is always written.
        streamEnc.encodeStringElement(descriptor2, 0, str);
        
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || !Intrinsics.areEqual(str2, "")) {
            streamEnc.encodeStringElement(descriptor2, 1, str2);
        }
        
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || !Intrinsics.areEqual(str3, "")) {
            streamEnc.encodeStringElement(descriptor2, 2, str3);
        }
        
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 3) || !Intrinsics.areEqual(str4, "")) {
            streamEnc.encodeStringElement(descriptor2, 3, str4);
        }
        
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 4) || !Intrinsics.areEqual(str5, "")) {
            streamEnc.encodeStringElement(descriptor2, 4, str5);
        }
        
        // relationStatus skips "none" rather than an empty string. For example, "friend" is
        // written, while "none" is written only if defaults are encoded.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 5) || !Intrinsics.areEqual(str6, "none")) {
            streamEnc.encodeStringElement(descriptor2, 5, str6);
        }
        
        // Each long field is skipped at 0 unless defaults are encoded. For example, a
        // distanceMeters of 250 is written, while 0 is omitted.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 6) || j != 0) {
            streamEnc.encodeLongElement(descriptor2, 6, j);
        }
        
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 7) || j2 != 0) {
            streamEnc.encodeLongElement(descriptor2, 7, j2);
        }
        
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 8) || j3 != 0) {
            streamEnc.encodeLongElement(descriptor2, 8, j3);
        }
        
        // A null online is omitted. When defaults are encoded, it is written as an explicit null
        // through the nullable path.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 9) || bool != null) {
            streamEnc.encodeNullableSerializableElement(descriptor2, 9, BooleanSerializer.INSTANCE, bool);
        }
        
        beginStructure.endStructure(descriptor2);
    }
}
