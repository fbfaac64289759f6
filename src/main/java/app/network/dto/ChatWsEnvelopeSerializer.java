package app.network.dto;

/**
 * event at index 0 is required, and data at index 1 is optional.
 */
public final class ChatWsEnvelopeSerializer implements ra.y {
    public static final ChatWsEnvelopeSerializer INSTANCE;
    private static final pa.g_2 descriptor;

    static {
        ChatWsEnvelopeSerializer chatWsEnvelopeSerializer = new ChatWsEnvelopeSerializer();
        INSTANCE = chatWsEnvelopeSerializer;
        ra.v0_2 classDescriptor = new ra.v0_2("com.ixtabex.carpet.data.network.dto.ChatWsEnvelope", chatWsEnvelopeSerializer, 2);
        classDescriptor.l("event", false);
        classDescriptor.l("data", true);
        descriptor = classDescriptor;
    }

    @Override
    public final na.a_2[] childSerializers() {
        return new na.a_2[]{ra.h1_2.a, com.bumptech.glide.d_2.l(sa.o_2.a)};
    }

    @Override
    public final Object deserialize(qa.c_2 decoder) {
        pa.g_2 desc = descriptor;
        qa.a_2 input = decoder.b(desc);
        boolean next = true;
        Object data = null;
        // Bit 0 marks event and bit 1 marks data, so an envelope carrying both gives 3.
        int mask = 0;
        String event = null;
        while (next) {
            int index = input.B(desc);
            if (index == -1) {
                next = false;
            } else if (index == 0) {
                event = input.w(desc, 0);
                mask |= 1;
            } else {
                if (index != 1) {
                    throw new na.g_2(index);
                }
                data = input.C(desc, 1, sa.o_2.a, data);
                mask |= 2;
            }
        }
        input.a(desc);
        // data stays null when the key is absent.
        return new ChatWsEnvelope(mask, event, (sa.m_2) data);
    }

    @Override
    public final pa.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(qa.d_2 encoder, Object obj) {
        ChatWsEnvelope value = (ChatWsEnvelope) obj;
        m9.j.e(value, "value");
        pa.g_2 desc = descriptor;
        qa.b_2 output = encoder.b(desc);
        String event = value.event;
        sa.m_2 data = value.data;
        ta.t_2 jsonOutput = (ta.t_2) output;
        // event is always written because it has no default to skip.
        jsonOutput.z(desc, 0, event);
        // data is omitted when null unless output.n(desc) is true.
        if (output.n(desc) || data != null) {
            output.d(desc, 1, sa.o_2.a, data);
        }
        output.a(desc);
    }
}
