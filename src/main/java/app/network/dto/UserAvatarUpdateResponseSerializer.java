package app.network.dto;

import kotlin.jvm.internal.Intrinsics;

public final class UserAvatarUpdateResponseSerializer implements ra.y {
    public static final UserAvatarUpdateResponseSerializer INSTANCE = new UserAvatarUpdateResponseSerializer();
    private static final pa.g_2 descriptor;

    static {
        ra.v0_2 serialDescriptor = new ra.v0_2("com.ixtabex.carpet.data.network.dto.UserAvatarUpdateResponse", INSTANCE, 1);
        // avatar is optional, and serialize below treats the empty string as its default.
        serialDescriptor.l("avatar", true);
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
        String avatar = null;
        while (reading) {
            int index = input.B(desc);
            if (index != -1) {
                if (index != 0) {
                    // Any index other than -1 and 0 ends decoding with this throw.
                    throw new na.g_2(index);
                }
                avatar = input.w(desc, 0);
                seenMask = 1;
            } else {
                reading = false;
            }
        }
        input.a(desc);
        // A response without the key passes seenMask 0 and a null avatar to the constructor.
        return new UserAvatarUpdateResponse(seenMask, avatar);
    }

    @Override
    public final pa.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(qa.d_2 encoder, Object value) {
        UserAvatarUpdateResponse response = (UserAvatarUpdateResponse) value;
        // The cast lets null through, so this check rejects it before avatar is read.
        Intrinsics.checkNotNullParameter(response, "value");
        String avatar = response.avatar;
        pa.g_2 desc = descriptor;
        qa.b_2 composite = encoder.b(desc);
        // the avatar is written only when it differs from its default
        if (composite.n(desc) || !Intrinsics.areEqual(avatar, "")) {
            ((ta.t_2) composite).z(desc, 0, avatar);
        }
        composite.a(desc);
    }
}
