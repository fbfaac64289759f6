package app.network.dto;

/**
 * Serializer for VipAutoRenewSignStatusResponse. Fields are addressed by index 0 to 5 in the order
 * registered in the static block, and every method here relies on that order.
 */
public final class VipAutoRenewSignStatusResponseSerializer implements ra.y {
    /**
     * This is declared before the static block, so INSTANCE is already set when it is handed to
     * the descriptor.
     */
    public static final VipAutoRenewSignStatusResponseSerializer INSTANCE = new VipAutoRenewSignStatusResponseSerializer();
    private static final pa.g_2 descriptor;

    static {
        ra.v0_2 generatedDescriptor = new ra.v0_2("com.ixtabex.carpet.data.network.dto.VipAutoRenewSignStatusResponse", VipAutoRenewSignStatusResponseSerializer.INSTANCE, 6);
        generatedDescriptor.l("sign_id", true);
        generatedDescriptor.l("sign_number", true);
        generatedDescriptor.l("status", true);
        generatedDescriptor.l("signed", true);
        generatedDescriptor.l("expired", true);
        generatedDescriptor.l("expire_at", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final na.a_2[] childSerializers() {
        ra.h1_2 stringSerializer = ra.h1_2.a;
        // Slot order must match the registered names: three strings, two booleans, then a wrapped
        // string serializer for expire_at.
        return new na.a_2[]{stringSerializer, stringSerializer, stringSerializer, ra.f_2.a, ra.f_2.a, com.bumptech.glide.d_2.l(stringSerializer)};
    }

    @Override
    public final Object deserialize(qa.c_2 decoder2) {
        pa.g_2 descriptor2 = getDescriptor();
        qa.a_2 composite = decoder2.b(descriptor2);
        // Bit k is set when index k is read. Reading only status and expire_at gives 4 | 32 = 36,
        // and the constructor receives that mask.
        int mask = 0;
        boolean signed = false;
        boolean expired = false;
        String signId = null;
        String signNumber = null;
        String status = null;
        String expireAt = null;
        boolean reading = true;
        while (reading) {
            int index = composite.B(descriptor2);
            switch (index) {
                // Index -1 ends the loop. Any index outside -1 to 5 throws with that index.
                case -1:
                    reading = false;
                    break;
                case 0:
                    signId = composite.w(descriptor2, 0);
                    mask |= 1;
                    break;
                case 1:
                    signNumber = composite.w(descriptor2, 1);
                    mask |= 2;
                    break;
                case 2:
                    status = composite.w(descriptor2, 2);
                    mask |= 4;
                    break;
                case 3:
                    signed = composite.s(descriptor2, 3);
                    mask |= 8;
                    break;
                case 4:
                    expired = composite.s(descriptor2, 4);
                    mask |= 16;
                    break;
                case 5:
                    // The expireAt read so far is passed in with the string serializer. It is the
                    // only field here that may stay null.
                    expireAt = (String) composite.C(descriptor2, 5, ra.h1_2.a, expireAt);
                    mask |= 32;
                    break;
                default:
                    throw new na.g_2(index);
            }
        }
        composite.a(descriptor2);
        return new VipAutoRenewSignStatusResponse(mask, signId, signNumber, status, signed, expired, expireAt);
    }

    @Override
    public final pa.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(qa.d_2 encoder, Object value) {
        VipAutoRenewSignStatusResponse vipAutoRenewSignStatusResponse = (VipAutoRenewSignStatusResponse) value;
        m9.j.e(vipAutoRenewSignStatusResponse, "value");
        pa.g_2 descriptor2 = getDescriptor();
        qa.b_2 composite = encoder.b(descriptor2);
        // Each field is written only when composite.n returns true or the value differs from its
        // skip value: "" for the ids, "pending" for status, false for the flags and null for
        // expireAt.
        if (composite.n(descriptor2) || !m9.j.a(vipAutoRenewSignStatusResponse.signId, "")) {
            ((ta.t_2) composite).z(descriptor2, 0, vipAutoRenewSignStatusResponse.signId);
        }
        if (composite.n(descriptor2) || !m9.j.a(vipAutoRenewSignStatusResponse.signNumber, "")) {
            ((ta.t_2) composite).z(descriptor2, 1, vipAutoRenewSignStatusResponse.signNumber);
        }
        if (composite.n(descriptor2) || !m9.j.a(vipAutoRenewSignStatusResponse.status, "pending")) {
            ((ta.t_2) composite).z(descriptor2, 2, vipAutoRenewSignStatusResponse.status);
        }
        if (composite.n(descriptor2) || vipAutoRenewSignStatusResponse.signed) {
            ((ta.t_2) composite).s(descriptor2, 3, vipAutoRenewSignStatusResponse.signed);
        }
        if (composite.n(descriptor2) || vipAutoRenewSignStatusResponse.expired) {
            ((ta.t_2) composite).s(descriptor2, 4, vipAutoRenewSignStatusResponse.expired);
        }
        if (composite.n(descriptor2) || vipAutoRenewSignStatusResponse.expireAt != null) {
            composite.d(descriptor2, 5, ra.h1_2.a, vipAutoRenewSignStatusResponse.expireAt);
        }
        composite.a(descriptor2);
    }
}
