package app.network.dto;

/**
 * Has a single required field, token, at index 0.
 */
public final class RefreshTokenResponseSerializer implements ra.y {
    public static final RefreshTokenResponseSerializer INSTANCE;
    private static final pa.g_2 descriptor;

    static {
        RefreshTokenResponseSerializer refreshTokenResponseSerializer = new RefreshTokenResponseSerializer();
        INSTANCE = refreshTokenResponseSerializer;
        ra.v0_2 classDescriptor = new ra.v0_2("com.ixtabex.carpet.data.network.dto.RefreshTokenResponse", refreshTokenResponseSerializer, 1);
        classDescriptor.l("token", false);
        descriptor = classDescriptor;
    }

    @Override
    public final na.a_2[] childSerializers() {
        return new na.a_2[]{ra.h1_2.a};
    }

    @Override
    public final Object deserialize(qa.c_2 decoder) {
        pa.g_2 desc = descriptor;
        qa.a_2 input = decoder.b(desc);
        boolean next = true;
        int mask = 0;
        String token = null;
        while (next) {
            int index = input.B(desc);
            if (index == -1) {
                next = false;
            } else {
                if (index != 0) {
                    // Any index other than 0 aborts decoding.
                    throw new na.g_2(index);
                }
                token = input.w(desc, 0);
                // Plain assignment is enough because 1 is the only bit this class can set.
                mask = 1;
            }
        }
        input.a(desc);
        return new RefreshTokenResponse(mask, token);
    }

    @Override
    public final pa.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(qa.d_2 encoder, Object obj) {
        RefreshTokenResponse value = (RefreshTokenResponse) obj;
        m9.j.e(value, "value");
        pa.g_2 desc = descriptor;
        qa.b_2 output = encoder.b(desc);
        ((ta.t_2) output).z(desc, 0, value.token);
        output.a(desc);
    }
}
