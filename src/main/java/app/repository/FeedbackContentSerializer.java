/*
 * Serializes FeedbackContent as a two-element structure, index 0 types and index 1 content, both
 * required. serialize writes the elements in index order; deserialize accepts them in whatever
 * order the decoder reports, records arrivals in a bit mask and leaves rejection of missing fields
 * to the FeedbackContent constructor.
 */
package app.repository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackContentSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final FeedbackContentSerializer INSTANCE = new FeedbackContentSerializer();
    /**
     * Built once in the static block; the element order there fixes indexes 0 and 1 for both
     * directions.
     */
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor generatedDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.repository.FeedbackContent", INSTANCE, 2);
        // false marks each element as not optional, so a missing one is an error when decoding.
        generatedDescriptor.addElement("types", false);
        generatedDescriptor.addElement("content", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        // Order must match the descriptor: the types serializer first, then the plain string
        // serializer for content.
        return new kotlinx.serialization.KSerializer[]{(kotlinx.serialization.KSerializer) FeedbackContent.childSerializers[0].getValue(), kotlinx.serialization.internal.StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = getDescriptor();
        kotlinx.serialization.encoding.CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        kotlin.Lazy[] serializers = FeedbackContent.childSerializers;
        boolean running = true;
        List list = null;
        int seenMask = 0;
        String content = null;
        while (running) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's signal that no elements remain.
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                // Each hit sets bit 1; a repeated types element replaces list with the new decode,
                // which receives the earlier value as its previous value.
                list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (kotlinx.serialization.KSerializer) serializers[0].getValue(), list);
                seenMask |= 1;
            } else if (index == 1) {
                content = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                seenMask |= 2;
            } else {
                // Indexes beyond 1 fail at once with UnknownFieldException.
                throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Example: input with only content gives seenMask 2, and the constructor throws
        // MissingFieldException for types.
        return new FeedbackContent(seenMask, content, list);
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        FeedbackContent feedback = (FeedbackContent) value;
        Intrinsics.checkNotNullParameter(feedback, "value");
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = getDescriptor();
        kotlinx.serialization.encoding.CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (kotlinx.serialization.KSerializer) FeedbackContent.childSerializers[0].getValue(), feedback.types);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, feedback.content);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
