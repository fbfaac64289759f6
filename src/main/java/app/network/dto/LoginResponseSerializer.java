/*
 * Converts a login reply to and from the serialization format through one shared instance whose
 * descriptor lists eleven elements in a fixed index order. deserialize walks the elements the
 * decoder reports, keeps each value in a local and sets bit 1<<index in a presence mask, then
 * hands the mask and the values to LoginResponse's constructor. serialize writes the elements in
 * the same index order: it always emits the required ones, and omits the two optional ones when
 * they hold their skip values unless the encoder asks for defaults. The descriptor,
 * childSerializers and both code paths must stay aligned index by index.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.internal.StreamingJsonEncoder;

public final class LoginResponseSerializer implements GeneratedSerializer {
    public static final LoginResponseSerializer INSTANCE;
    /**
     * Shared by deserialize, serialize and getDescriptor. Element names are the keys, and their
     * positions are the indices used throughout.
     */
    private static final SerialDescriptor descriptor;

    static {
        LoginResponseSerializer loginResponseSerializer = new LoginResponseSerializer();
        INSTANCE = loginResponseSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.LoginResponse", loginResponseSerializer, 11);
        // The second argument marks an element optional. Here only needAdoption and adoptionStatus
        // are flagged; the other nine are marked required.
        pluginGeneratedSerialDescriptor.addElement("userMobile", false);
        pluginGeneratedSerialDescriptor.addElement("bindChannel", false);
        pluginGeneratedSerialDescriptor.addElement("relateSign", false);
        pluginGeneratedSerialDescriptor.addElement("userSign", false);
        pluginGeneratedSerialDescriptor.addElement("photoPath", false);
        pluginGeneratedSerialDescriptor.addElement("relateName", false);
        pluginGeneratedSerialDescriptor.addElement("accessToken", false);
        pluginGeneratedSerialDescriptor.addElement("isFirst", false);
        pluginGeneratedSerialDescriptor.addElement("needAdoption", true);
        pluginGeneratedSerialDescriptor.addElement("adoptionStatus", true);
        pluginGeneratedSerialDescriptor.addElement("replaceResult", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, intSerializer, BooleanSerializer.INSTANCE, intSerializer, intSerializer};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        // Locals start as null, false or 0, so any element absent from the input is passed on with
        // that placeholder. The only thing that distinguishes it is its clear bit in i.
        boolean z = false;
        boolean z2 = true;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        // Loops until decodeElementIndex returns -1, the end-of-structure marker. Elements may
        // arrive in any order, and a repeated key overwrites the earlier value while its bit stays
        // set.
        while (z2) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    z2 = false;
                    break;
                case 0:
                    str = beginStructure.decodeStringElement(serialDescriptor, 0);
                    // Each case sets bit 1 shifted by its index. For input carrying every key
                    // except needAdoption and adoptionStatus, the final mask is 2047 - 256 - 512 =
                    // 1279.
                    i |= 1;
                    break;
                case 1:
                    str2 = beginStructure.decodeStringElement(serialDescriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    str3 = beginStructure.decodeStringElement(serialDescriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    str4 = beginStructure.decodeStringElement(serialDescriptor, 3);
                    i |= 8;
                    break;
                case 4:
                    str5 = beginStructure.decodeStringElement(serialDescriptor, 4);
                    i |= 16;
                    break;
                case 5:
                    str6 = beginStructure.decodeStringElement(serialDescriptor, 5);
                    i |= 32;
                    break;
                case 6:
                    str7 = beginStructure.decodeStringElement(serialDescriptor, 6);
                    i |= 64;
                    break;
                case 7:
                    i2 = beginStructure.decodeIntElement(serialDescriptor, 7);
                    i |= 128;
                    break;
                case 8:
                    z = beginStructure.decodeBooleanElement(serialDescriptor, 8);
                    i |= 256;
                    break;
                case 9:
                    i3 = beginStructure.decodeIntElement(serialDescriptor, 9);
                    i |= 512;
                    break;
                case 10:
                    i4 = beginStructure.decodeIntElement(serialDescriptor, 10);
                    i |= 1024;
                    break;
                default:
                    // Indices beyond 10 are not in the descriptor and abort decoding.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // Closes the structure after the last element and before the object is built.
        beginStructure.endStructure(serialDescriptor);
        return new LoginResponse(i, str, str2, str3, str4, str5, str6, str7, i2, z, i3, i4);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        LoginResponse loginResponse = (LoginResponse) obj;
        // A null value fails here with a parameter-name message before anything is written.
        Intrinsics.checkNotNullParameter(loginResponse, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // The two optional fields are read up front because each is tested before being written.
        String userMobile = loginResponse.userMobile;
        int adoptionStatus = loginResponse.adoptionStatus;
        boolean needAdoption = loginResponse.needAdoption;
        CompositeEncoder streamingJsonEncoder = beginStructure;
        streamingJsonEncoder.encodeStringElement(serialDescriptor, 0, userMobile);
        streamingJsonEncoder.encodeStringElement(serialDescriptor, 1, loginResponse.bindChannel);
        streamingJsonEncoder.encodeStringElement(serialDescriptor, 2, loginResponse.relateSign);
        streamingJsonEncoder.encodeStringElement(serialDescriptor, 3, loginResponse.userSign);
        streamingJsonEncoder.encodeStringElement(serialDescriptor, 4, loginResponse.photoPath);
        streamingJsonEncoder.encodeStringElement(serialDescriptor, 5, loginResponse.relateName);
        streamingJsonEncoder.encodeStringElement(serialDescriptor, 6, loginResponse.accessToken);
        streamingJsonEncoder.encodeIntElement(serialDescriptor, 7, loginResponse.isFirst);
        // needAdoption is written only when it is true or when the encoder is configured to encode
        // defaults. Otherwise a false value is left out of the output.
        if (streamingJsonEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || needAdoption) {
            streamingJsonEncoder.encodeBooleanElement(serialDescriptor, 8, needAdoption);
        }
        // adoptionStatus is left out when it equals 1 and defaults are not forced. A status of 0
        // or 2, for example, is always written.
        if (streamingJsonEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || adoptionStatus != 1) {
            streamingJsonEncoder.encodeIntElement(serialDescriptor, 9, adoptionStatus);
        }
        streamingJsonEncoder.encodeIntElement(serialDescriptor, 10, loginResponse.replaceResult);
        beginStructure.endStructure(serialDescriptor);
    }
}
