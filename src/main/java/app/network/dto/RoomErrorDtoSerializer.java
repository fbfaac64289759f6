package app.network.dto;

/**
 * Reads and writes RoomErrorDto's four fields. All of them are optional, and RoomErrorDto receives
 * the presence mask so it can fill in any field that was not read.
 */
public final class RoomErrorDtoSerializer implements ra.y {
    public static final RoomErrorDtoSerializer INSTANCE;
    private static final pa.g_2 descriptor;

    static {
        RoomErrorDtoSerializer serializer = new RoomErrorDtoSerializer();
        INSTANCE = serializer;
        // Field indices follow the order of the l calls below. The decode and encode branches both
        // rely on that order.
        ra.v0_2 pluginGeneratedSerialDescriptor = new ra.v0_2("com.ixtabex.carpet.data.network.dto.RoomErrorDto", serializer, 4);
        pluginGeneratedSerialDescriptor.l("code", true);
        pluginGeneratedSerialDescriptor.l("msg", true);
        pluginGeneratedSerialDescriptor.l("msg_key", true);
        pluginGeneratedSerialDescriptor.l("message", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final na.a_2[] childSerializers() {
        ra.h1_2 stringType = ra.h1_2.a;
        return new na.a_2[]{ra.e0_2.a, stringType, stringType, stringType};
    }

    @Override
    public final Object deserialize(qa.c_2 decoder) {
        pa.g_2 desc = descriptor;
        qa.a_2 compositeDecoder = decoder.b(desc);
        int code = 0;
        // Bit n marks field index n as read. For example, reading only code and msg gives 1 | 2 =
        // 3.
        int bitMask = 0;
        String message = null;
        String msg = null;
        boolean isDecoding = true;
        String msgKey = null;
        while (isDecoding) {
            int index = compositeDecoder.B(desc);
            if (index == -1) {
                isDecoding = false;
            } else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index == 3) {
                            bitMask |= 8;
                            message = compositeDecoder.w(desc, 3);
                        } else {
                            // Any index outside 0..3 stops decoding with an exception instead of
                            // being skipped.
                            throw new na.g_2(index);
                        }
                    } else {
                        bitMask |= 4;
                        msgKey = compositeDecoder.w(desc, 2);
                    }
                } else {
                    bitMask |= 2;
                    msg = compositeDecoder.w(desc, 1);
                }
            } else {
                code = compositeDecoder.d(desc, 0);
                bitMask |= 1;
            }
        }
        compositeDecoder.a(desc);
        return new RoomErrorDto(bitMask, code, msg, msgKey, message);
    }

    @Override
    public final pa.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(qa.d_2 encoder, Object value) {
        RoomErrorDto item = (RoomErrorDto) value;
        m9.j.e(item, "value");
        pa.g_2 desc = descriptor;
        qa.b_2 output = encoder.b(desc);
        // A field is written only when it differs from its default (code -1, msg and msg_key
        // empty), or when output.n returns true for the descriptor.
        if (output.n(desc) || item.a != -1) {
            ((ta.t_2) output).w(0, item.a, desc);
        }
        if (output.n(desc) || !m9.j.a(item.b, "")) {
            ((ta.t_2) output).z(desc, 1, item.b);
        }
        if (output.n(desc) || !m9.j.a(item.c, "")) {
            ((ta.t_2) output).z(desc, 2, item.c);
        }
        // "message" defaults to "msg", so it is only written when it differs
        if (output.n(desc) || !m9.j.a(item.d, item.b)) {
            ((ta.t_2) output).z(desc, 3, item.d);
        }
        output.a(desc);
    }
}
