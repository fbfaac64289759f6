/*
 * Reads and writes a UserInfo as eleven elements in a fixed order: nine required ones, which are
 * eight strings and the int gender at index 5, followed by the optional strings mobile and uid.
 * The static block builds the single instance and its descriptor. childSerializers, deserialize
 * and serialize all follow this index order, so the descriptor, the serializer array and both
 * encode and decode sequences must change together. Decoding records each element seen as bit 1
 * shifted left by its index, and the UserInfo constructor receives that mask along with the
 * values.
 */
package app.repository;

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

public final class UserInfoSerializer implements GeneratedSerializer {
    public static final UserInfoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        UserInfoSerializer proxyClass = new UserInfoSerializer();
        INSTANCE = proxyClass;
        PluginGeneratedSerialDescriptor proxyField = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.repository.UserInfo", proxyClass, 11);
        // The second argument marks optionality: the first nine elements are required, and only
        // mobile and uid may be absent.
        proxyField.addElement("avatar", false);
        proxyField.addElement("birthday", false);
        proxyField.addElement("city", false);
        proxyField.addElement("country", false);
        proxyField.addElement("createdAt", false);
        proxyField.addElement("gender", false);
        proxyField.addElement("language", false);
        proxyField.addElement("nickname", false);
        proxyField.addElement("province", false);
        proxyField.addElement("mobile", true);
        proxyField.addElement("uid", true);
        descriptor = proxyField;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 5 holds IntSerializer for gender; every other slot holds the string serializer,
        // matching the decode and encode calls.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = UserInfoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        String province = null;
        String language = null;
        String nickname = null;
        String mobile = null;
        String uid = null;
        String avatar = null;
        String birthday = null;
        String city = null;
        String country = null;
        String createdAt = null;
        // A local stays null, or 0 for gender, when its element never arrives. Only the mask
        // distinguishes such a gap from real data.
        int gender = 0;
        int mask = 0;
        boolean shouldContinue = true;

        while (shouldContinue) {
            int index = composite.decodeElementIndex(descriptor);
            // Each case sets bit 1 << index. Input with the nine required elements but neither
            // mobile nor uid leaves mask 511, and all eleven elements give 2047.
            switch (index) {
                case -1:
                    shouldContinue = false;
                    break;
                case 0:
                    avatar = composite.decodeStringElement(descriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    birthday = composite.decodeStringElement(descriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    city = composite.decodeStringElement(descriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    country = composite.decodeStringElement(descriptor, 3);
                    mask |= 8;
                    break;
                case 4:
                    createdAt = composite.decodeStringElement(descriptor, 4);
                    mask |= 16;
                    break;
                case 5:
                    gender = composite.decodeIntElement(descriptor, 5);
                    mask |= 32;
                    break;
                case 6:
                    language = composite.decodeStringElement(descriptor, 6);
                    mask |= 64;
                    break;
                case 7:
                    nickname = composite.decodeStringElement(descriptor, 7);
                    mask |= 128;
                    break;
                case 8:
                    province = composite.decodeStringElement(descriptor, 8);
                    mask |= 256;
                    break;
                case 9:
                    mobile = composite.decodeStringElement(descriptor, 9);
                    mask |= 512;
                    break;
                case 10:
                    uid = composite.decodeStringElement(descriptor, 10);
                    mask |= 1024;
                    break;
                default:
                    // An index outside 0–10 throws UnknownFieldException instead of being skipped.
                    throw new UnknownFieldException(index);
            }
        }

        composite.endStructure(descriptor);
        // The argument order is the mask followed by the values in descriptor order.
        return new UserInfo(mask, avatar, birthday, city, country, createdAt, gender, language, nickname, province, mobile, uid);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        UserInfo userInfo = (UserInfo) value;
        Intrinsics.checkNotNullParameter(userInfo, "value");
        SerialDescriptor descriptor = UserInfoSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        String mobile = userInfo.mobile;
        String uid = userInfo.uid;
        CompositeEncoder value2 = output;

        // The nine required elements are written unconditionally and in index order.
        value2.encodeStringElement(descriptor, 0, userInfo.avatar);
        value2.encodeStringElement(descriptor, 1, userInfo.birthday);
        value2.encodeStringElement(descriptor, 2, userInfo.city);
        value2.encodeStringElement(descriptor, 3, userInfo.country);
        value2.encodeStringElement(descriptor, 4, userInfo.createdAt);
        value2.encodeIntElement(descriptor, 5, userInfo.gender);
        value2.encodeStringElement(descriptor, 6, userInfo.language);
        value2.encodeStringElement(descriptor, 7, userInfo.nickname);
        value2.encodeStringElement(descriptor, 8, userInfo.province);
        // mobile and uid are left out when they equal "", unless the encoder asks for defaults. A
        // non-empty value is always written.
        if (value2.shouldEncodeElementDefault(descriptor, 9) || !Intrinsics.areEqual(mobile, "")) {
            value2.encodeStringElement(descriptor, 9, mobile);
        }
        if (value2.shouldEncodeElementDefault(descriptor, 10) || !Intrinsics.areEqual(uid, "")) {
            value2.encodeStringElement(descriptor, 10, uid);
        }
        output.endStructure(descriptor);
    }
}
