package app.network.dto;

import kotlin.jvm.internal.Intrinsics;

public final class GetQrCodeResponseSerializer implements ra.y {
    public static final GetQrCodeResponseSerializer INSTANCE = new GetQrCodeResponseSerializer();
    private static final pa.g_2 descriptor;

    static {
        ra.v0_2 serialDescriptor = new ra.v0_2("com.ixtabex.carpet.data.network.dto.GetQRCodeResponse", INSTANCE, 1);
        // The wire name is qr_code_url, while serialize writes it from the property
        // qrCodeImageUrl.
        serialDescriptor.l("qr_code_url", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final na.a_2[] childSerializers() {
        return new na.a_2[]{ra.h1_2.a};
    }

    @Override
    public final Object deserialize(qa.c_2 decoder) {
        pa.g_2 desc = descriptor;
        qa.a_2 input = decoder.b(desc);
        boolean reading = true;
        int seenMask = 0;
        String qrCodeUrl = null;
        while (reading) {
            int index = input.B(desc);
            if (index != -1) {
                if (index != 0) {
                    throw new na.g_2(index);
                }
                qrCodeUrl = input.w(desc, 0);
                // With a single field, plain assignment is enough. A repeated key only overwrites
                // qrCodeUrl.
                seenMask = 1;
            } else {
                reading = false;
            }
        }
        input.a(desc);
        // If the key never appears, seenMask stays 0 and qrCodeUrl stays null.
        return new GetQRCodeResponse(seenMask, qrCodeUrl);
    }

    @Override
    public final pa.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(qa.d_2 encoder, Object value) {
        GetQRCodeResponse response = (GetQRCodeResponse) value;
        // The cast lets null through, so this check rejects it.
        Intrinsics.checkNotNullParameter(response, "value");
        pa.g_2 desc = descriptor;
        qa.b_2 composite = encoder.b(desc);
        ((ta.t_2) composite).z(desc, 0, response.qrCodeImageUrl);
        composite.a(desc);
    }
}
