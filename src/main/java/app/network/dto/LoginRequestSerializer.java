/*
 * Converts login requests to and from a structured encoding with five elements in fixed index
 * order: userMobile, verifyCode, loginDevice, loginChannel and type. The static block builds the
 * single instance and the descriptor together, and childSerializers must list the element
 * serializers in that same index order. deserialize gathers whatever elements arrive into locals
 * plus a presence bitmask and hands both to the LoginRequest mask constructor. serialize always
 * writes the two strings and leaves out the three optional elements when they hold their default
 * values.
 */
package app.network.dto;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.internal.StreamingJsonEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class LoginRequestSerializer implements GeneratedSerializer {

    public static final LoginRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        LoginRequestSerializer loginRequestSerializer = new LoginRequestSerializer();
        INSTANCE = loginRequestSerializer;
        // The trailing 5 is the element count. Each addElement call below takes the next index,
        // and its boolean marks the element optional, so only userMobile and verifyCode are
        // required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.ixtabex.carpet.data.network.dto.LoginRequest", loginRequestSerializer, 5);
        pluginGeneratedSerialDescriptor.addElement("userMobile", false);
        pluginGeneratedSerialDescriptor.addElement("verifyCode", false);
        pluginGeneratedSerialDescriptor.addElement("loginDevice", true);
        pluginGeneratedSerialDescriptor.addElement("loginChannel", true);
        pluginGeneratedSerialDescriptor.addElement("type", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index i here pairs with element i of the descriptor: strings at 0, 1 and 3, ints at 2
        // and 4. Reordering either side breaks decoding.
        KSerializer[] kSerializerArr = new KSerializer[5];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        kSerializerArr[0] = stringSerializer;
        kSerializerArr[1] = stringSerializer;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        kSerializerArr[2] = intSerializer;
        kSerializerArr[3] = stringSerializer;
        kSerializerArr[4] = intSerializer;
        return kSerializerArr;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // The locals start at 0 or null and hold decoded values only when the matching bit is set
        // in mask.
        boolean reading = true;
        int loginDevice = 0;
        int mask = 0;
        int type = 0;
        String userMobile = null;
        String verifyCode = null;
        String loginChannel = null;
        while (reading) {
            // decodeElementIndex returns -1 at the end of the structure, which stops the loop.
            // Every other index is decoded with its own type and sets bit 1 << index, so reading
            // only userMobile and verifyCode yields mask 3.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            if (decodeElementIndex != 3) {
                                if (decodeElementIndex != 4) {
                                    // Indices outside 0..4 are rejected rather than skipped.
                                    throw new UnknownFieldException(decodeElementIndex);
                                }
                                type = beginStructure.decodeIntElement(serialDescriptor, 4);
                                mask |= 16;
                            } else {
                                loginChannel = beginStructure.decodeStringElement(serialDescriptor, 3);
                                mask |= 8;
                            }
                        } else {
                            loginDevice = beginStructure.decodeIntElement(serialDescriptor, 2);
                            mask |= 4;
                        }
                    } else {
                        verifyCode = beginStructure.decodeStringElement(serialDescriptor, 1);
                        mask |= 2;
                    }
                } else {
                    userMobile = beginStructure.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                }
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The constructor's argument order differs from the element order: mask first, then the
        // two ints, then the three strings.
        return new LoginRequest(mask, loginDevice, type, userMobile, verifyCode, loginChannel);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        LoginRequest value = (LoginRequest) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        String userMobile = value.userMobile;
        int type = value.type;
        String loginChannel = value.loginChannel;
        int loginDevice = value.loginDevice;
        CompositeEncoder streamingJsonEncoder = beginStructure;
        // userMobile and verifyCode are written unconditionally, matching their required status in
        // the descriptor.
        streamingJsonEncoder.encodeStringElement(serialDescriptor, 0, userMobile);
        String verifyCode = value.verifyCode;
        streamingJsonEncoder.encodeStringElement(serialDescriptor, 1, verifyCode);
        // optional fields are written only when they differ from their defaults
        if (streamingJsonEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || loginDevice != 1) {
            streamingJsonEncoder.encodeIntElement(serialDescriptor, 2, loginDevice);
        }
        // With loginDevice 1, the default channel string and type 2, only userMobile, verifyCode
        // and type are written. An encoder whose shouldEncodeElementDefault returns true writes
        // all five.
        if (streamingJsonEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(loginChannel, "JDOVPET")) {
            streamingJsonEncoder.encodeStringElement(serialDescriptor, 3, loginChannel);
        }
        if (streamingJsonEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || type != 1) {
            streamingJsonEncoder.encodeIntElement(serialDescriptor, 4, type);
        }
        beginStructure.endStructure(serialDescriptor);
    }
}
