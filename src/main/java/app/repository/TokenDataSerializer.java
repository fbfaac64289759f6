/*
 * Converts TokenData to and from kotlinx serialization formats under the keys token, expire_time
 * and app_key. The shared INSTANCE owns a descriptor with all three elements marked required.
 * deserialize accepts the keys in any order the decoder reports them, sets one bit per key in seen
 * and passes the mask to the TokenData constructor. serialize always writes all three fields.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class TokenDataSerializer implements GeneratedSerializer {
    public static final TokenDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        TokenDataSerializer tokenDataSerializer = new TokenDataSerializer();
        INSTANCE = tokenDataSerializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.repository.AsrTokenRepository.TokenData", tokenDataSerializer, 3);
        // false marks each key as required in the descriptor. The decoding loop itself does not
        // check presence; it only records which keys appeared.
        pluginDescriptor.addElement("token", false);
        pluginDescriptor.addElement("expire_time", false);
        pluginDescriptor.addElement("app_key", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        String token = null;
        // These starting values survive only when the matching key is absent: 0 for expire_time,
        // null for the strings.
        long expireTime = 0;
        String appKey = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                token = composite.decodeStringElement(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                expireTime = composite.decodeLongElement(desc, 1);
                // Bits 1, 2 and 4 stand for token, expire_time and app_key, so a complete object
                // gives seen = 7.
                seen |= 2;
            } else {
                if (index != 2) {
                    // Indices beyond the three declared keys abort decoding with
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                appKey = composite.decodeStringElement(desc, 2);
                seen |= 4;
            }
        }
        composite.endStructure(desc);
        // The constructor takes expireTime before token and appKey, unlike the key order in the
        // descriptor.
        return new TokenData(seen, expireTime, token, appKey);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TokenData tokenData = (TokenData) obj;
        Intrinsics.checkNotNullParameter(tokenData, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // All three elements are written unconditionally in index order 0, 1, 2, whatever order
        // they were read in.
        composite.encodeStringElement(desc, 0, tokenData.token);
        composite.encodeLongElement(desc, 1, tokenData.expireTime);
        composite.encodeStringElement(desc, 2, tokenData.appKey);
        composite.endStructure(desc);
    }
}
