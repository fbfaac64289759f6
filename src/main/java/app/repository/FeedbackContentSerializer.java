package app.repository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer for FeedbackContent with two elements in a fixed order: index 0 is "types" and index
 * 1 is "content".
 */
public final class FeedbackContentSerializer implements ra.y {
    public static final FeedbackContentSerializer INSTANCE = new FeedbackContentSerializer();
    private static final pa.g_2 descriptor;

    static {
        // The element names and their order here must match the indices used in deserialize and
        // serialize. The last argument is the element count, 2.
        ra.v0_2 generatedDescriptor = new ra.v0_2("com.ixtabex.carpet.data.repository.FeedbackContent", INSTANCE, 2);
        generatedDescriptor.l("types", false);
        generatedDescriptor.l("content", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        // Element serializers in descriptor order. The list serializer is taken from
        // FeedbackContent.childSerializers, so both sides share it.
        return new kotlinx.serialization.KSerializer[]{(kotlinx.serialization.KSerializer) FeedbackContent.childSerializers[0].getValue(), ra.h1_2.a};
    }

    @Override
    public Object deserialize(qa.c_2 decoder) {
        pa.g_2 serialDescriptor = getDescriptor();
        qa.a_2 compositeDecoder = decoder.b(serialDescriptor);
        w8.e_2[] serializers = FeedbackContent.childSerializers;
        boolean running = true;
        List list = null;
        // Bit 1 marks "types" as seen and bit 2 marks "content". FeedbackContent's constructor
        // requires both bits (mask 3).
        int seenMask = 0;
        String content = null;
        while (running) {
            int index = compositeDecoder.B(serialDescriptor);
            // An index of -1 ends the loop. Any index other than 0 or 1 throws.
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                // The list decoded so far is passed back in if "types" appears again.
                list = (List) compositeDecoder.u(serialDescriptor, 0, (kotlinx.serialization.KSerializer) serializers[0].getValue(), list);
                seenMask |= 1;
            } else if (index == 1) {
                content = compositeDecoder.w(serialDescriptor, 1);
                seenMask |= 2;
            } else {
                throw new na.g_2(index);
            }
        }
        // The decoder is finished before the object is built, so a missing-field failure comes
        // after it.
        compositeDecoder.a(serialDescriptor);
        return new FeedbackContent(seenMask, content, list);
    }

    @Override
    public pa.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(qa.d_2 encoder, Object value) {
        FeedbackContent feedback = (FeedbackContent) value;
        Intrinsics.checkNotNullParameter(feedback, "value");
        pa.g_2 serialDescriptor = getDescriptor();
        qa.b_2 compositeEncoder = encoder.b(serialDescriptor);
        ((kotlinx.serialization.encoding.AbstractEncoder) compositeEncoder).encodeSerializableElement(serialDescriptor, 0, (kotlinx.serialization.KSerializer) FeedbackContent.childSerializers[0].getValue(), feedback.types);
        ((kotlinx.serialization.encoding.AbstractEncoder) compositeEncoder).encodeStringElement(serialDescriptor, 1, feedback.content);
        compositeEncoder.a(serialDescriptor);
    }
}
