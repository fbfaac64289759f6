/*
 * Encodes and decodes a generic response envelope: request id, server time, code, message, an
 * optional message key and a payload whose type is supplied from outside. Because the payload type
 * varies, each serializer instance is built with the payload's serializer and owns its own
 * descriptor instead of sharing a static one. Decoding gathers the six elements into a presence
 * mask and passes it to the envelope constructor. Encoding writes every element except msg_key,
 * which is left out when empty unless the format requests defaults.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class CommonResponseSerializer implements GeneratedSerializer {
    /**
     * Held per instance because it is created in the constructor together with the payload
     * serializer it describes.
     */
    private final SerialDescriptor descriptor;
    /**
     * Serializer for the data element. It is used for both reading and writing, and is also
     * reported by typeParametersSerializers.
     */
    public final KSerializer dataSerializer;

    public CommonResponseSerializer(KSerializer dataSerializer) {
        // Only msg_key is optional. data is required but nullable, so its key is expected in the
        // input even though its value may be null.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.CommonResponse", this, 6);
        serialDescriptor.addElement("request_id", false);
        serialDescriptor.addElement("current_time", false);
        serialDescriptor.addElement("code", false);
        serialDescriptor.addElement("msg", false);
        serialDescriptor.addElement("msg_key", true);
        serialDescriptor.addElement("data", false);
        this.descriptor = serialDescriptor;
        this.dataSerializer = dataSerializer;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index 5 wraps the payload serializer as nullable, matching the nullable read and write
        // of data.
        return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(this.dataSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        long currentTime = 0;
        String requestId = null;
        String message = null;
        String msgKey = null;
        // Bits 1, 2, 4, 8, 16 and 32 follow element indexes 0 to 5. A response without msg_key
        // yields 1 + 2 + 4 + 8 + 32 = 47.
        int seenMask = 0;
        int code = 0;
        Object data = null;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    requestId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    currentTime = compositeDecoder.decodeLongElement(serialDescriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    code = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    message = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    msgKey = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    // The payload's own serializer decodes the value, and a null value is kept as
                    // null.
                    data = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, this.dataSerializer, data);
                    seenMask |= 32;
                    break;
                default:
                    // Indexes outside 0..5 throw instead of being ignored.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The mask goes along with the values, so the constructor can tell a missing element from
        // one that was read.
        return new CommonResponse<>(seenMask, requestId, currentTime, code, message, msgKey, data);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CommonResponse commonResponse = (CommonResponse) obj;
        Intrinsics.checkNotNullParameter(commonResponse, "value");
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        String requestId = commonResponse.requestId;
        String msgKey = commonResponse.msgKey;
        CompositeEncoder jsonEncoder = compositeEncoder;
        jsonEncoder.encodeStringElement(serialDescriptor, 0, requestId);
        jsonEncoder.encodeLongElement(serialDescriptor, 1, commonResponse.currentTime);
        jsonEncoder.encodeIntElement(serialDescriptor, 2, commonResponse.code);
        jsonEncoder.encodeStringElement(serialDescriptor, 3, commonResponse.message);
        // msg_key is dropped when it equals the empty string. Any other key, such as "err.auth",
        // is written.
        if (jsonEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(msgKey, "")) {
            jsonEncoder.encodeStringElement(serialDescriptor, 4, msgKey);
        }
        // data is always written, and a null payload is encoded as null rather than left out.
        jsonEncoder.encodeNullableSerializableElement(serialDescriptor, 5, this.dataSerializer, commonResponse.data);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Returns the one type argument's serializer, the same object given to the constructor.
        return new KSerializer[]{this.dataSerializer};
    }
}
