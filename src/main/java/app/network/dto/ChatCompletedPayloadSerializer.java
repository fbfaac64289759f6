package app.network.dto;

public final class ChatCompletedPayloadSerializer implements ra.y {
    public static final ChatCompletedPayloadSerializer INSTANCE;
    private static final pa.g_2 descriptor;

    static {
        ChatCompletedPayloadSerializer serializer = new ChatCompletedPayloadSerializer();
        INSTANCE = serializer;
        // msg_id and content are required. The other three fields are optional and take defaults
        // when missing.
        ra.v0_2 pluginGeneratedSerialDescriptor = new ra.v0_2("com.ixtabex.carpet.data.network.dto.ChatCompletedPayload", serializer, 5);
        pluginGeneratedSerialDescriptor.l("msg_id", false);
        pluginGeneratedSerialDescriptor.l("server_msg_id", true);
        pluginGeneratedSerialDescriptor.l("content", false);
        pluginGeneratedSerialDescriptor.l("finish_reason", true);
        pluginGeneratedSerialDescriptor.l("client_msg_id", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final na.a_2[] childSerializers() {
        ra.h1_2 stringType = ra.h1_2.a;
        ra.k0_2 longType = ra.k0_2.a;
        // Order matches the field indices. server_msg_id is the only long, and client_msg_id has a
        // wrapped string serializer.
        return new na.a_2[]{stringType, longType, stringType, stringType, com.bumptech.glide.d_2.l(stringType)};
    }

    @Override
    public final Object deserialize(qa.c_2 decoder) {
        pa.g_2 desc = descriptor;
        qa.a_2 compositeDecoder = decoder.b(desc);
        int bitMask = 0;
        String message = null;
        String finishReason = null;
        String clientMsgId = null;
        // Starts at 0, the same value the writer treats as the default and omits.
        long serverMsgId = 0;
        boolean isDecoding = true;
        String msgId = null;
        while (isDecoding) {
            int index = compositeDecoder.B(desc);
            if (index == -1) {
                isDecoding = false;
            } else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            if (index == 4) {
                                bitMask |= 16;
                                clientMsgId = (String) compositeDecoder.C(desc, 4, ra.h1_2.a, clientMsgId);
                            } else {
                                throw new na.g_2(index);
                            }
                        } else {
                            bitMask |= 8;
                            finishReason = compositeDecoder.w(desc, 3);
                        }
                    } else {
                        bitMask |= 4;
                        message = compositeDecoder.w(desc, 2);
                    }
                } else {
                    bitMask |= 2;
                    serverMsgId = compositeDecoder.n(desc, 1);
                }
            } else {
                bitMask |= 1;
                msgId = compositeDecoder.w(desc, 0);
            }
        }
        compositeDecoder.a(desc);
        // The argument order differs from the field order: serverMsgId comes before msgId, so
        // these must stay in exactly this order.
        return new ChatCompletedPayload(bitMask, serverMsgId, msgId, message, finishReason, clientMsgId);
    }

    @Override
    public final pa.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(qa.d_2 encoder, Object value) {
        ChatCompletedPayload item = (ChatCompletedPayload) value;
        m9.j.e(item, "value");
        pa.g_2 desc = descriptor;
        qa.b_2 output = encoder.b(desc);
        String message = item.a;
        String clientMsgId = item.e;
        String finishReason = item.d;
        long serverMsgId = item.b;
        ta.t_2 jsonOutput = (ta.t_2) output;
        // msg_id and content are always written. The others are skipped at their defaults
        // (server_msg_id 0, finish_reason "stop", client_msg_id null) unless n returns true.
        jsonOutput.z(desc, 0, message);
        if (jsonOutput.n(desc) || serverMsgId != 0) {
            jsonOutput.x(desc, 1, serverMsgId);
        }
        jsonOutput.z(desc, 2, item.c);
        if (jsonOutput.n(desc) || !m9.j.a(finishReason, "stop")) {
            jsonOutput.z(desc, 3, finishReason);
        }
        if (jsonOutput.n(desc) || clientMsgId != null) {
            jsonOutput.d(desc, 4, ra.h1_2.a, clientMsgId);
        }
        output.a(desc);
    }
}
