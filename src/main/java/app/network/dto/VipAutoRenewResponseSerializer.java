package app.network.dto;

public final class VipAutoRenewResponseSerializer implements ra.y {
    public static final VipAutoRenewResponseSerializer INSTANCE;
    private static final pa.g_2 descriptor;

    static {
        VipAutoRenewResponseSerializer serializer = new VipAutoRenewResponseSerializer();
        INSTANCE = serializer;
        // All five fields are optional, so an empty object decodes with every field at its
        // default.
        ra.v0_2 pluginGeneratedSerialDescriptor = new ra.v0_2("com.ixtabex.carpet.data.network.dto.VipAutoRenewResponse", serializer, 5);
        pluginGeneratedSerialDescriptor.l("enabled", true);
        pluginGeneratedSerialDescriptor.l("status", true);
        pluginGeneratedSerialDescriptor.l("plan_id", true);
        pluginGeneratedSerialDescriptor.l("next_renew_at", true);
        pluginGeneratedSerialDescriptor.l("channel", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final na.a_2[] childSerializers() {
        ra.h1_2 stringType = ra.h1_2.a;
        // next_renew_at is the only entry whose serializer differs from the plain string type used
        // for status, plan_id and channel.
        return new na.a_2[]{ra.f_2.a, stringType, stringType, com.bumptech.glide.d_2.l(stringType), stringType};
    }

    @Override
    public final Object deserialize(qa.c_2 decoder) {
        pa.g_2 desc = descriptor;
        qa.a_2 compositeDecoder = decoder.b(desc);
        int bitMask = 0;
        boolean enabled = false;
        String channel = null;
        String nextRenewAt = null;
        boolean isDecoding = true;
        String planId = null;
        String status = null;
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
                                channel = compositeDecoder.w(desc, 4);
                            } else {
                                throw new na.g_2(index);
                            }
                        } else {
                            bitMask |= 8;
                            nextRenewAt = (String) compositeDecoder.C(desc, 3, ra.h1_2.a, nextRenewAt);
                        }
                    } else {
                        bitMask |= 4;
                        planId = compositeDecoder.w(desc, 2);
                    }
                } else {
                    bitMask |= 2;
                    status = compositeDecoder.w(desc, 1);
                }
            } else {
                bitMask |= 1;
                enabled = compositeDecoder.s(desc, 0);
            }
        }
        compositeDecoder.a(desc);
        // The argument order differs from the field order: enabled, read at index 0, is passed
        // last after channel.
        return new VipAutoRenewResponse(bitMask, status, planId, nextRenewAt, channel, enabled);
    }

    @Override
    public final pa.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(qa.d_2 encoder, Object value) {
        VipAutoRenewResponse item = (VipAutoRenewResponse) value;
        m9.j.e(item, "value");
        String channel = item.e;
        String nextRenewAt = item.d;
        String planId = item.c;
        String status = item.b;
        boolean enabled = item.a;
        pa.g_2 desc = descriptor;
        qa.b_2 output = encoder.b(desc);
        // A field is omitted when it holds its default: enabled false, status "disabled", plan_id
        // empty, next_renew_at null, and channel a fixed string. If n returns true, every field is
        // written.
        if (output.n(desc) || enabled) {
            ((ta.t_2) output).s(desc, 0, enabled);
        }
        if (output.n(desc) || !m9.j.a(status, "disabled")) {
            ((ta.t_2) output).z(desc, 1, status);
        }
        if (output.n(desc) || !m9.j.a(planId, "")) {
            ((ta.t_2) output).z(desc, 2, planId);
        }
        // This is the only field written through output.d with the string serializer, since it may
        // be null here.
        if (output.n(desc) || nextRenewAt != null) {
            output.d(desc, 3, ra.h1_2.a, nextRenewAt);
        }
        if (output.n(desc) || !m9.j.a(channel, "alipay")) {
            ((ta.t_2) output).z(desc, 4, channel);
        }
        output.a(desc);
    }
}
