/*
 * Converts PersonalityObservationRequest objects to and from kotlinx.serialization's structured
 * format with three required elements: date, conversation_count and summary. deserialize reads
 * them in any order through nested index tests, setting one mask bit per element. serialize writes
 * all three unconditionally, in index order.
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
import kotlinx.serialization.encoding.CompositeEncoder;

public final class PersonalityObservationRequestSerializer implements GeneratedSerializer {
    public static final PersonalityObservationRequestSerializer INSTANCE = new PersonalityObservationRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // All three elements are non-optional. The index order date, conversation_count, summary
        // must agree with childSerializers, the decode branches and serialize.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                "com.ixtabex.carpet.data.network.dto.PersonalityObservationRequest", INSTANCE, 3);
        generatedDescriptor.addElement("date", false);
        generatedDescriptor.addElement("conversation_count", false);
        generatedDescriptor.addElement("summary", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[3];
        // Slots 0 and 2 share the string serializer, and slot 1 is an int.
        StringSerializer stringSerializer = (StringSerializer) (serializers[0] = StringSerializer.INSTANCE);
        serializers[1] = IntSerializer.INSTANCE;
        serializers[2] = stringSerializer;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = PersonalityObservationRequestSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String date = null;
        int reading = 1;
        // Bit mask of the fields found in the input
        int seen = 0;
        int conversationCount = 0;
        String summary = null;
        while (reading != 0) {
            int index = input.decodeElementIndex(descriptor);
            // The nested tests work as a switch. -1 ends the loop; 0, 1 and 2 decode date,
            // conversation_count and summary; any other index throws UnknownFieldException. For
            // example, input with only date and summary leaves seen = 1 | 4 = 5.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new UnknownFieldException(index);
                        }
                        summary = input.decodeStringElement(descriptor, 2);
                        seen |= 4;
                        continue;
                    }
                    conversationCount = input.decodeIntElement(descriptor, 1);
                    seen |= 2;
                    continue;
                }
                date = input.decodeStringElement(descriptor, 0);
                seen |= 1;
                continue;
            }
            reading = 0;
        }
        input.endStructure(descriptor);
        // The constructor takes conversationCount before date, which differs from the descriptor's
        // index order, so the argument order here matters.
        return new PersonalityObservationRequest(seen, conversationCount, date, summary);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PersonalityObservationRequest request = (PersonalityObservationRequest) value;
        Intrinsics.checkNotNullParameter(request, "value");
        SerialDescriptor descriptor = PersonalityObservationRequestSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        String date = request.date;
        CompositeEncoder jsonOutput = output;
        // Every element is written whatever its value, so an empty date or summary still appears
        // in the output.
        jsonOutput.encodeStringElement(descriptor, 0, date);
        jsonOutput.encodeIntElement(descriptor, 1, request.conversationCount);
        jsonOutput.encodeStringElement(descriptor, 2, request.summary);
        output.endStructure(descriptor);
    }
}
