/*
 * Converts VipPlanResponse to and from a structured format with kotlinx.serialization, using five
 * required elements: id, name and unit as strings, then price_cents and duration_days as ints.
 * Decoding reads elements in any order into locals, sets one mask bit per element and calls the
 * response's constructor with the mask. Encoding writes all five fields in index order with no
 * default checks. The INSTANCE and the descriptor are built once in the static block.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class VipPlanResponseSerializer implements GeneratedSerializer {

    public static final VipPlanResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        VipPlanResponseSerializer planResponseSerializer = new VipPlanResponseSerializer();
        INSTANCE = planResponseSerializer;
        // 5 must match the number of addElement calls. Each call passes false, so every element is
        // required.
        PluginGeneratedSerialDescriptor planSerializer = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.VipPlanResponse", planResponseSerializer, 5);
        planSerializer.addElement("id", false);
        planSerializer.addElement("name", false);
        planSerializer.addElement("unit", false);
        planSerializer.addElement("price_cents", false);
        planSerializer.addElement("duration_days", false);
        descriptor = planSerializer;
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // Three string serializers come first, then two int serializers, matching indices 0..4 of
        // the descriptor.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, intSerializer, intSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder decoderStructure = decoder.beginStructure(descriptor2);
        
        String strId = null;
        String strName = null;
        String strUnit = null;
        int intPriceCents = 0;
        int intDurationDays = 0;
        boolean decodeFlag = true;
        // This is the presence mask, not a position. Bits 1, 2, 4, 8 and 16 stand for id, name,
        // unit, price_cents and duration_days, so a full plan gives 31.
        int index = 0;

        while (decodeFlag) {
            int elementIndex = decoderStructure.decodeElementIndex(descriptor2);
            if (elementIndex == -1) {
                decodeFlag = false;
            } else if (elementIndex == 0) {
                strId = decoderStructure.decodeStringElement(descriptor2, 0);
                index |= 1;
            } else if (elementIndex == 1) {
                strName = decoderStructure.decodeStringElement(descriptor2, 1);
                index |= 2;
            } else if (elementIndex == 2) {
                strUnit = decoderStructure.decodeStringElement(descriptor2, 2);
                index |= 4;
            } else if (elementIndex == 3) {
                intPriceCents = decoderStructure.decodeIntElement(descriptor2, 3);
                index |= 8;
            } else if (elementIndex == 4) {
                intDurationDays = decoderStructure.decodeIntElement(descriptor2, 4);
                index |= 16;
            } else {
                // Unknown indices throw UnknownFieldException; -1 ends the loop.
                throw new UnknownFieldException(elementIndex);
            }
        }
        decoderStructure.endStructure(descriptor2);
        // Unlike the element order, the constructor takes the two ints before the three strings.
        // Absent strings arrive as null and absent ints as 0, with their bits clear.
        return new VipPlanResponse(index, intPriceCents, intDurationDays, strId, strName, strUnit);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        VipPlanResponse vipPlan = (VipPlanResponse) obj;
        Intrinsics.checkNotNullParameter(vipPlan, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder structureEncoder = encoder.beginStructure(descriptor2);
        
        CompositeEncoder streamingEncoder = structureEncoder;
        // Every field is required, so each is written without consulting
        // shouldEncodeElementDefault.
        streamingEncoder.encodeStringElement(descriptor2, 0, vipPlan.id);
        streamingEncoder.encodeStringElement(descriptor2, 1, vipPlan.name);
        streamingEncoder.encodeStringElement(descriptor2, 2, vipPlan.unit);
        streamingEncoder.encodeIntElement(descriptor2, 3, vipPlan.priceCents);
        streamingEncoder.encodeIntElement(descriptor2, 4, vipPlan.durationDays);
        
        structureEncoder.endStructure(descriptor2);
    }
}
