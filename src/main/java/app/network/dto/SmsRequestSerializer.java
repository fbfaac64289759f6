package app.network.dto;

import kotlin.jvm.internal.Intrinsics;

/**
 * Field indexes follow the l(...) calls below: 0 userMobile, 1 codeDevice, 2 codeChannel, 3
 * sendFor. Only userMobile is registered with false.
 */
public final class SmsRequestSerializer implements ra.y {
    public static final SmsRequestSerializer INSTANCE = new SmsRequestSerializer();
    private static final pa.g_2 descriptor;

    static {
        ra.v0_2 serialDescriptor = new ra.v0_2("com.ixtabex.carpet.data.network.dto.SMSRequest", INSTANCE, 4);
        serialDescriptor.l("userMobile", false);
        serialDescriptor.l("codeDevice", true);
        serialDescriptor.l("codeChannel", true);
        serialDescriptor.l("sendFor", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final na.a_2[] childSerializers() {
        ra.h1_2 stringSerializer = ra.h1_2.a;
        // Entries must stay in index order. Position 1 is codeDevice, the only int field.
        return new na.a_2[]{stringSerializer, ra.e0_2.a, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(qa.c_2 decoder) {
        pa.g_2 desc = descriptor;
        qa.a_2 input = decoder.b(desc);
        String userMobile = null;
        String codeChannel = null;
        String sendFor = null;
        // bit n is set once the field at index n has been read
        int seenMask = 0;
        int codeDevice = 0;
        boolean reading = true;
        while (reading) {
            int index = input.B(desc);
            if (index != -1) {
                if (index == 0) {
                    userMobile = input.w(desc, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    codeDevice = input.d(desc, 1);
                    seenMask |= 2;
                } else if (index == 2) {
                    codeChannel = input.w(desc, 2);
                    seenMask |= 4;
                } else {
                    if (index != 3) {
                        // Any index other than -1 and 0 to 3 ends decoding with this throw.
                        throw new na.g_2(index);
                    }
                    sendFor = input.w(desc, 3);
                    seenMask |= 8;
                }
            } else {
                reading = false;
            }
        }
        input.a(desc);
        // Arguments follow the constructor's order, not the index order. For example, reading only
        // userMobile and sendFor passes seenMask 9 (1 + 8).
        return new SMSRequest(seenMask, codeDevice, userMobile, codeChannel, sendFor);
    }

    @Override
    public final pa.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(qa.d_2 encoder, Object value) {
        SMSRequest request = (SMSRequest) value;
        // The cast above lets null through, so this check rejects it before anything is written.
        Intrinsics.checkNotNullParameter(request, "value");
        pa.g_2 desc = descriptor;
        qa.b_2 composite = encoder.b(desc);
        String userMobile = request.userMobile;
        String sendFor = request.sendFor;
        String codeChannel = request.codeChannel;
        int codeDevice = request.codeDevice;
        ta.t_2 output = (ta.t_2) composite;
        // userMobile has no default and is always written.
        output.z(desc, 0, userMobile);
        // optional fields are written only when they differ from their defaults
        if (output.n(desc) || codeDevice != 1) {
            output.w(1, codeDevice, desc);
        }
        if (output.n(desc) || !Intrinsics.areEqual(codeChannel, "JDOVPET")) {
            output.z(desc, 2, codeChannel);
        }
        if (output.n(desc) || !Intrinsics.areEqual(sendFor, "jdo-login")) {
            output.z(desc, 3, sendFor);
        }
        composite.a(desc);
    }
}
