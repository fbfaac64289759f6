/*
 * Converts RoomPetSwitchPayload, which holds three required strings (roomUserId, targetUserId and
 * petId), to and from a structured format with kotlinx.serialization. Decoding collects the
 * strings in any order along with a presence mask and passes both to the payload's constructor.
 * Encoding writes all three in index order with no default checks. The INSTANCE and the descriptor
 * are created once in the static block.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RoomPetSwitchPayloadSerializer2 implements GeneratedSerializer {

    public static final RoomPetSwitchPayloadSerializer2 INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RoomPetSwitchPayloadSerializer2 roomPetSwitchPayloadSerializer2 = new RoomPetSwitchPayloadSerializer2();
        INSTANCE = roomPetSwitchPayloadSerializer2;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomPetSwitchPayload", roomPetSwitchPayloadSerializer2, 3);
        // Passing false for all three elements marks every element as required.
        pluginGeneratedSerialDescriptor.addElement("roomUserId", false);
        pluginGeneratedSerialDescriptor.addElement("targetUserId", false);
        pluginGeneratedSerialDescriptor.addElement("petId", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        String str = null;
        String str2 = null;
        String str3 = null;
        // Bits 1, 2 and 4 mark roomUserId, targetUserId and petId. A complete payload gives i = 7.
        // If petId is missing, i stays 3 and the unread string stays null.
        int i = 0;
        boolean z = true;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                str = beginStructure.decodeStringElement(descriptor2, 0);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                str2 = beginStructure.decodeStringElement(descriptor2, 1);
                i |= 2;
            } else {
                // Any index other than 0..2 throws UnknownFieldException; -1 stops the loop before
                // this branch.
                if (decodeElementIndex != 2) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                str3 = beginStructure.decodeStringElement(descriptor2, 2);
                i |= 4;
            }
        }
        beginStructure.endStructure(descriptor2);
        return new RoomPetSwitchPayload(i, str, str2, str3);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        RoomPetSwitchPayload payloadValue = (RoomPetSwitchPayload) obj;
        Intrinsics.checkNotNullParameter(payloadValue, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        
        String str = payloadValue.roomUserId;
        String str2 = payloadValue.targetUserId;
        String str3 = payloadValue.petId;
        
        CompositeEncoder streamEnc = beginStructure;
        // Every element is required, so each is written without consulting
        // shouldEncodeElementDefault.
        streamEnc.encodeStringElement(descriptor2, 0, str);
        streamEnc.encodeStringElement(descriptor2, 1, str2);
        streamEnc.encodeStringElement(descriptor2, 2, str3);
        
        beginStructure.endStructure(descriptor2);
    }
}
