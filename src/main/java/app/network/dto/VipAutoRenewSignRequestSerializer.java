/*
 * Converts a plan-signing request to and from a one-element structure. Its only element, plan_id,
 * is a required string. Decoding reads elements until the decoder reports the end, keeps the
 * string and a bit for having seen it, and passes both to the request's mask constructor. Encoding
 * always writes planId. Element index 0 ties the descriptor, the decode branch and the encode call
 * together.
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

/**
 * Serializer of VipAutoRenewSignRequest: {"plan_id": ...}, plan_id required.
 */
public final class VipAutoRenewSignRequestSerializer implements GeneratedSerializer {
    /**
     * Must come before the static block, which passes it to the descriptor.
     */
    public static final VipAutoRenewSignRequestSerializer INSTANCE = new VipAutoRenewSignRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.VipAutoRenewSignRequest", INSTANCE, 1);
        // false marks the element as required, so the descriptor reports it as not optional.
        pluginDescriptor.addElement("plan_id", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // String is the only child type, matching element 0.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // If the input has no plan_id, this stays null and the mask stays 0; the constructor
        // receives both unchanged.
        String planId = null;
        int seenMask = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's end-of-structure signal.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // For {"plan_id":"p1"}, this reads "p1" and the mask ends as 1.
                planId = composite.decodeStringElement(serialDescriptor, 0);
                seenMask |= 1;
            } else {
                // Only index 0 exists, so any other index is rejected.
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(serialDescriptor);
        return new VipAutoRenewSignRequest(seenMask, planId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        VipAutoRenewSignRequest request = (VipAutoRenewSignRequest) value;
        Intrinsics.checkNotNullParameter(request, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Written unconditionally, since the element has no default to skip.
        composite.encodeStringElement(serialDescriptor, 0, request.planId);
        composite.endStructure(serialDescriptor);
    }
}
