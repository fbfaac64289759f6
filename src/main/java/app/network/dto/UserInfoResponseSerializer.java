/*
 * Converts UserInfoResponse to and from a twelve-element structure in which every element is
 * optional: eleven strings and an int gender. The descriptor fixes the element names, including
 * the snake_case keys created_at and nick_name, and their indices. childSerializers, deserialize
 * and serialize all rely on those indices, so adding or moving an element means changing all four
 * places. Decoding sets one mask bit per element read and passes the mask, with every value, to
 * the UserInfoResponse constructor. Encoding skips each element still at its empty value unless
 * the encoder asks for defaults.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class UserInfoResponseSerializer implements GeneratedSerializer {
    public static final UserInfoResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        UserInfoResponseSerializer userInfoResponseSerializer = new UserInfoResponseSerializer();
        INSTANCE = userInfoResponseSerializer;
        PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.UserInfoResponse", userInfoResponseSerializer, 12);
        // Every element is added with true, so input may omit any or all of them.
        classDescriptor.addElement("avatar", true);
        classDescriptor.addElement("birthday", true);
        classDescriptor.addElement("city", true);
        classDescriptor.addElement("country", true);
        classDescriptor.addElement("created_at", true);
        classDescriptor.addElement("gender", true);
        classDescriptor.addElement("language", true);
        classDescriptor.addElement("nick_name", true);
        classDescriptor.addElement("nickname", true);
        classDescriptor.addElement("province", true);
        classDescriptor.addElement("mobile", true);
        classDescriptor.addElement("uid", true);
        descriptor = classDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 5, gender, is the only int; the array order must match the descriptor's indices.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String avatar = null;
        String birthday = null;
        String city = null;
        String country = null;
        String createdAt = null;
        String language = null;
        String nickname = null;
        // The key nick_name (index 7) lands in the local nickname, and the key nickname (index 8)
        // lands here; the two are kept and passed on separately.
        String nicknameAlt = null;
        String province = null;
        String mobile = null;
        String uid = null;
        // Absent elements keep null or 0; their clear mask bits let the constructor tell them
        // apart from values actually sent.
        int gender = 0;
        // Element n sets bit 1 << n. Input carrying only uid and gender gives 2048 | 32 = 2080,
        // and an empty object gives 0.
        int mask = 0;
        boolean next = true;
        while (next) {
            // Indices arrive in whatever order the keys appear in the input; -1 ends the loop.
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    next = false;
                    break;
                case 0:
                    avatar = input.decodeStringElement(desc, 0);
                    mask |= 1;
                    break;
                case 1:
                    birthday = input.decodeStringElement(desc, 1);
                    mask |= 2;
                    break;
                case 2:
                    city = input.decodeStringElement(desc, 2);
                    mask |= 4;
                    break;
                case 3:
                    country = input.decodeStringElement(desc, 3);
                    mask |= 8;
                    break;
                case 4:
                    createdAt = input.decodeStringElement(desc, 4);
                    mask |= 16;
                    break;
                case 5:
                    gender = input.decodeIntElement(desc, 5);
                    mask |= 32;
                    break;
                case 6:
                    language = input.decodeStringElement(desc, 6);
                    mask |= 64;
                    break;
                case 7:
                    nickname = input.decodeStringElement(desc, 7);
                    mask |= 128;
                    break;
                case 8:
                    nicknameAlt = input.decodeStringElement(desc, 8);
                    mask |= 256;
                    break;
                case 9:
                    province = input.decodeStringElement(desc, 9);
                    mask |= 512;
                    break;
                case 10:
                    mobile = input.decodeStringElement(desc, 10);
                    mask |= 1024;
                    break;
                case 11:
                    uid = input.decodeStringElement(desc, 11);
                    mask |= 2048;
                    break;
                // Any index outside 0 to 11 is rejected rather than skipped.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // After the mask, the arguments follow element index order.
        return new UserInfoResponse(mask, avatar, birthday, city, country, createdAt, gender, language, nickname, nicknameAlt, province, mobile, uid);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        UserInfoResponse value = (UserInfoResponse) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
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
        // Under default encoder settings a string equal to "" is left out. A user with only uid
        // set therefore encodes as a single uid element.
        if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(avatar, "")) {
            output.encodeStringElement(desc, 0, avatar);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(birthday, "")) {
            output.encodeStringElement(desc, 1, birthday);
        }
        if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(city, "")) {
            output.encodeStringElement(desc, 2, city);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(country, "")) {
            output.encodeStringElement(desc, 3, country);
        }
        if (output.shouldEncodeElementDefault(desc, 4) || !Intrinsics.areEqual(createdAt, "")) {
            output.encodeStringElement(desc, 4, createdAt);
        }
        // gender is skipped when it is 0, unless the encoder asks for defaults.
        if (output.shouldEncodeElementDefault(desc, 5) || gender != 0) {
            output.encodeIntElement(desc, 5, gender);
        }
        if (output.shouldEncodeElementDefault(desc, 6) || !Intrinsics.areEqual(language, "")) {
            output.encodeStringElement(desc, 6, language);
        }
        if (output.shouldEncodeElementDefault(desc, 7) || !Intrinsics.areEqual(nickname, "")) {
            output.encodeStringElement(desc, 7, nickname);
        }
        // nicknameAlt is written under the key nickname, at index 8.
        if (output.shouldEncodeElementDefault(desc, 8) || !Intrinsics.areEqual(nicknameAlt, "")) {
            output.encodeStringElement(desc, 8, nicknameAlt);
        }
        if (output.shouldEncodeElementDefault(desc, 9) || !Intrinsics.areEqual(province, "")) {
            output.encodeStringElement(desc, 9, province);
        }
        if (output.shouldEncodeElementDefault(desc, 10) || !Intrinsics.areEqual(mobile, "")) {
            output.encodeStringElement(desc, 10, mobile);
        }
        if (output.shouldEncodeElementDefault(desc, 11) || !Intrinsics.areEqual(uid, "")) {
            output.encodeStringElement(desc, 11, uid);
        }
        output.endStructure(desc);
    }
}
