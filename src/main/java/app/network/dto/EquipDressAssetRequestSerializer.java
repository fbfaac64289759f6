/*
 * Converts EquipDressAssetRequest to and from a serial form with a single required string element
 * named asset_id. deserialize walks the elements the decoder reports, stores the value and sets
 * bit 1 of a presence mask. It then hands the mask and the value to the request's constructor.
 * serialize always writes the element.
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

public final class EquipDressAssetRequestSerializer implements GeneratedSerializer {
    public static final EquipDressAssetRequestSerializer INSTANCE = new EquipDressAssetRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor is built in the static block, which runs after the INSTANCE initializer
        // because it comes later in the source. This order matters because the descriptor takes
        // INSTANCE as its serializer. The false passed to addElement marks asset_id as not
        // optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.EquipDressAssetRequest", INSTANCE, 1);
        serialDescriptor.addElement("asset_id", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        boolean reading = true;
        int seen = 0;
        String assetId = null;
        while (reading) {
            // decodeElementIndex returns -1 once no elements remain, which ends the loop. Any
            // index other than 0 is rejected with UnknownFieldException.
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                assetId = input.decodeStringElement(desc, 0);
                // The mask is OR-ed, so a repeated asset_id keeps the last value and still leaves
                // the mask at 1.
                seen |= 1;
            } else {
                reading = false;
            }
        }
        input.endStructure(desc);
        // When asset_id never arrived, assetId is still null here and the mask is 0, and the
        // request's constructor receives both.
        return new EquipDressAssetRequest(seen, assetId);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        EquipDressAssetRequest request = (EquipDressAssetRequest) value;
        Intrinsics.checkNotNullParameter(request, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, request.assetId);
        output.endStructure(desc);
    }
}
