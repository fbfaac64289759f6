package app.network.dto;

/**
 * All twelve fields are registered as optional, so an empty object still decodes.
 */
public final class UserInfoResponseSerializer implements ra.y {
    public static final UserInfoResponseSerializer INSTANCE;
    private static final pa.g_2 descriptor;

    static {
        UserInfoResponseSerializer userInfoResponseSerializer = new UserInfoResponseSerializer();
        INSTANCE = userInfoResponseSerializer;
        // Registration order fixes the field indexes. childSerializers, the switch in deserialize
        // and serialize all rely on it.
        ra.v0_2 classDescriptor = new ra.v0_2("com.ixtabex.carpet.data.network.dto.UserInfoResponse", userInfoResponseSerializer, 12);
        classDescriptor.l("avatar", true);
        classDescriptor.l("birthday", true);
        classDescriptor.l("city", true);
        classDescriptor.l("country", true);
        classDescriptor.l("created_at", true);
        classDescriptor.l("gender", true);
        classDescriptor.l("language", true);
        // "nick_name" and "nickname" are separate keys held in separate fields, nickname at index
        // 7 and nicknameAlt at index 8. Neither is merged into the other.
        classDescriptor.l("nick_name", true);
        classDescriptor.l("nickname", true);
        classDescriptor.l("province", true);
        classDescriptor.l("mobile", true);
        classDescriptor.l("uid", true);
        descriptor = classDescriptor;
    }

    @Override
    public final na.a_2[] childSerializers() {
        ra.h1_2 stringSerializer = ra.h1_2.a;
        // Position 5 is gender, the only field here that is not a string.
        return new na.a_2[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, ra.e0_2.a, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(qa.c_2 decoder) {
        pa.g_2 desc = descriptor;
        qa.a_2 input = decoder.b(desc);
        String avatar = null;
        String birthday = null;
        String city = null;
        String country = null;
        String createdAt = null;
        String language = null;
        String nickname = null;
        String nicknameAlt = null;
        String province = null;
        String mobile = null;
        String uid = null;
        int gender = 0;
        // Field index n sets bit 1 << n, so uid at index 11 sets 2048. A fully populated object
        // yields 4095.
        int mask = 0;
        boolean next = true;
        // A repeated key overwrites the earlier value, and its bit is already set.
        while (next) {
            int index = input.B(desc);
            switch (index) {
                case -1:
                    next = false;
                    break;
                case 0:
                    avatar = input.w(desc, 0);
                    mask |= 1;
                    break;
                case 1:
                    birthday = input.w(desc, 1);
                    mask |= 2;
                    break;
                case 2:
                    city = input.w(desc, 2);
                    mask |= 4;
                    break;
                case 3:
                    country = input.w(desc, 3);
                    mask |= 8;
                    break;
                case 4:
                    createdAt = input.w(desc, 4);
                    mask |= 16;
                    break;
                case 5:
                    gender = input.d(desc, 5);
                    mask |= 32;
                    break;
                case 6:
                    language = input.w(desc, 6);
                    mask |= 64;
                    break;
                case 7:
                    nickname = input.w(desc, 7);
                    mask |= 128;
                    break;
                case 8:
                    nicknameAlt = input.w(desc, 8);
                    mask |= 256;
                    break;
                case 9:
                    province = input.w(desc, 9);
                    mask |= 512;
                    break;
                case 10:
                    mobile = input.w(desc, 10);
                    mask |= 1024;
                    break;
                case 11:
                    uid = input.w(desc, 11);
                    mask |= 2048;
                    break;
                default:
                    // Any index outside 0-11 aborts decoding.
                    throw new na.g_2(index);
            }
        }
        input.a(desc);
        // gender sits between createdAt and language here to match its index, not its type. Keep
        // this order in step with the constructor.
        return new UserInfoResponse(mask, avatar, birthday, city, country, createdAt, gender, language, nickname, nicknameAlt, province, mobile, uid);
    }

    @Override
    public final pa.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(qa.d_2 encoder, Object obj) {
        UserInfoResponse value = (UserInfoResponse) obj;
        m9.j.e(value, "value");
        pa.g_2 desc = descriptor;
        qa.b_2 output = encoder.b(desc);
        String avatar = value.avatar;
        String birthday = value.birthday;
        String city = value.city;
        String country = value.country;
        String createdAt = value.createdAt;
        int gender = value.gender;
        String language = value.language;
        String nickname = value.nickname;
        String nicknameAlt = value.nicknameAlt;
        String province = value.province;
        String mobile = value.mobile;
        String uid = value.uid;
        // Each field is written only when it differs from its default ("" for strings, 0 for
        // gender) or when output.n(desc) is true. This keeps the output small without losing
        // values.
        if (output.n(desc) || !m9.j.a(avatar, "")) {
            ((ta.t_2) output).z(desc, 0, avatar);
        }
        if (output.n(desc) || !m9.j.a(birthday, "")) {
            ((ta.t_2) output).z(desc, 1, birthday);
        }
        if (output.n(desc) || !m9.j.a(city, "")) {
            ((ta.t_2) output).z(desc, 2, city);
        }
        if (output.n(desc) || !m9.j.a(country, "")) {
            ((ta.t_2) output).z(desc, 3, country);
        }
        if (output.n(desc) || !m9.j.a(createdAt, "")) {
            ((ta.t_2) output).z(desc, 4, createdAt);
        }
        if (output.n(desc) || gender != 0) {
            ((ta.t_2) output).w(5, gender, desc);
        }
        if (output.n(desc) || !m9.j.a(language, "")) {
            ((ta.t_2) output).z(desc, 6, language);
        }
        if (output.n(desc) || !m9.j.a(nickname, "")) {
            ((ta.t_2) output).z(desc, 7, nickname);
        }
        if (output.n(desc) || !m9.j.a(nicknameAlt, "")) {
            ((ta.t_2) output).z(desc, 8, nicknameAlt);
        }
        if (output.n(desc) || !m9.j.a(province, "")) {
            ((ta.t_2) output).z(desc, 9, province);
        }
        if (output.n(desc) || !m9.j.a(mobile, "")) {
            ((ta.t_2) output).z(desc, 10, mobile);
        }
        if (output.n(desc) || !m9.j.a(uid, "")) {
            ((ta.t_2) output).z(desc, 11, uid);
        }
        output.a(desc);
    }
}
