/*
 * Serializable user profile with nine required fields and two optional ones, mobile and uid, which
 * default to empty strings. The mask constructor requires all of the lowest nine bits and raises a
 * missing-field error otherwise; bits 512 and 1024 mark mobile and uid. The plain constructor and
 * copy$default null-check every string. Both constructors set avatarUrl from avatar, so the two
 * always hold the same value.
 */
package app.repository;

import a2.Strings;

@kotlinx.serialization.Serializable
public final class UserInfo {
    public static final UserInfoCompanion Companion = new UserInfoCompanion();
    public final String avatar;
    /** avatar under the name the profile page reads. */
    public final String avatarUrl;
    public final String birthday;
    public final String city;
    public final String country;
    public final String createdAt;
    public final int gender;
    public final String language;
    public final String nickname;
    public final String province;
    public final String mobile;
    public final String uid;

    /**
     * For example, a mask of 511 passes with mobile and uid left empty, and 1535 (511 + 1024) also
     * takes uid from str10. A mask of 510 fails because avatar's bit is clear;
     * throwMissingFieldException throws, so the throw null after it is never reached.
     */
    public UserInfo(int i, String str, String str2, String str3, String str4, String str5, int i2, String str6, String str7, String str8, String str9, String str10) {
        if (511 != (i & 511)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 511, UserInfoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.avatar = str;
        // Assigned after avatar so that it copies the value just set.
        this.avatarUrl = this.avatar;
        this.birthday = str2;
        this.city = str3;
        this.country = str4;
        this.createdAt = str5;
        this.gender = i2;
        this.language = str6;
        this.nickname = str7;
        this.province = str8;
        // A clear bit gives an empty string rather than null, so mobile and uid are never null on
        // this path.
        if ((i & 512) == 0) {
            this.mobile = "";
        } else {
            this.mobile = str9;
        }
        if ((i & 1024) == 0) {
            this.uid = "";
        } else {
            this.uid = str10;
        }
    }

    /**
     * Only avatar (bit 1), createdAt (bit 16) and nickname (bit 128) can be replaced; every other
     * field is copied unchanged. A set bit keeps the current value and a clear bit takes the
     * argument. For example, i = 145 (1 + 16 + 128) returns an equal copy, while i = 17 replaces
     * only nickname with str3.
     */
    public static UserInfo copy$default(UserInfo userInfo, String str, String str2, String str3, int i) {
        String str4 = (i & 1) != 0 ? userInfo.avatar : str;
        String str5 = userInfo.birthday;
        String str6 = userInfo.city;
        String str7 = userInfo.country;
        String str8 = (i & 16) != 0 ? userInfo.createdAt : str2;
        int i2 = userInfo.gender;
        String str9 = userInfo.language;
        String str10 = (i & 128) != 0 ? userInfo.nickname : str3;
        String str11 = userInfo.province;
        String str12 = userInfo.mobile;
        String str13 = userInfo.uid;
        // A null argument for a cleared bit fails one of these checks before any object is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str4, "avatar");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str5, "birthday");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str6, "city");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str7, "country");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str8, "createdAt");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str9, "language");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str10, "nickname");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str11, "province");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str12, "mobile");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str13, "uid");
        return new UserInfo(str4, str5, str6, str7, str8, i2, str9, str10, str11, str12, str13);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserInfo)) {
            return false;
        }
        UserInfo userInfo = (UserInfo) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.avatar, userInfo.avatar)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.birthday, userInfo.birthday)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.city, userInfo.city)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.country, userInfo.country)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.createdAt, userInfo.createdAt)) {
            return false;
        }
        if (this.gender != userInfo.gender) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.language, userInfo.language)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.nickname, userInfo.nickname)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.province, userInfo.province)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.mobile, userInfo.mobile)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.uid, userInfo.uid);
    }

    @Override
    public final int hashCode() {
        int combine = Strings.combine(Strings.combine(Strings.combine(Strings.combine(this.avatar.hashCode() * 31, 31, this.birthday), 31, this.city), 31, this.country), 31, this.createdAt);
        int combine2 = Strings.combine(Strings.combine(Strings.combine(Strings.combine(Strings.combineInt(this.gender, combine, 31), 31, this.language), 31, this.nickname), 31, this.province), 31, this.mobile);
        return this.uid.hashCode() + combine2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserInfo(avatar=");
        sb.append(this.avatar);
        sb.append(", birthday=");
        sb.append(this.birthday);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", gender=");
        sb.append(this.gender);
        sb.append(", language=");
        sb.append(this.language);
        sb.append(", nickname=");
        sb.append(this.nickname);
        sb.append(", province=");
        sb.append(this.province);
        sb.append(", mobile=");
        sb.append(this.mobile);
        sb.append(", uid=");
        return Strings.finish(sb, this.uid, ")");
    }

    /**
     * On this path mobile and uid have no defaults: every string must be passed and non-null.
     */
    public UserInfo(String avatar, String birthday, String city, String country, String createdAt, int gender, String language, String nickname, String province, String mobile, String uid) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(avatar, "avatar");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(birthday, "birthday");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(city, "city");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(country, "country");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(language, "language");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nickname, "nickname");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(province, "province");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mobile, "mobile");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uid, "uid");
        this.avatar = avatar;
        this.avatarUrl = this.avatar;
        this.birthday = birthday;
        this.city = city;
        this.country = country;
        this.createdAt = createdAt;
        this.gender = gender;
        this.language = language;
        this.nickname = nickname;
        this.province = province;
        this.mobile = mobile;
        this.uid = uid;
    }

    /** The generated serializer, as Kotlin callers name it. */
    @SuppressWarnings("unchecked")
    public static kotlinx.serialization.KSerializer<UserInfo> serializer() {
        return (kotlinx.serialization.KSerializer<UserInfo>) Companion.serializer();
    }
}
