/*
 * Holds a user profile reply of twelve fields, eleven strings plus an int gender, with value
 * equality over all of them. Every field is optional. The mask constructor fills any field whose
 * bit is clear with an empty string, or with 0 for gender, so a missing key never leaves a null.
 * equals, hashCode and toString all walk the fields in the same order, ending with mobile and uid.
 */
package app.network.dto;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import a2.Strings;

@Serializable
public final class UserInfoResponse {
    public static final UserInfoResponseSerializerProvider Companion = new UserInfoResponseSerializerProvider();
    public final String avatar;
    public final String birthday;
    public final String city;
    public final String country;
    public final String createdAt;
    public final int gender;
    public final String language;
    public final String mobile;
    public final String nickname;
    public final String nicknameAlt;
    public final String province;
    public final String uid;

    // Bits of i mark which fields were present when decoding; missing ones get their defaults.
    public UserInfoResponse(int i, String str, String str2, String str3, String str4, String str5, int i2, String str6, String str7, String str8, String str9, String str10, String str11) {
        // Bits follow constructor parameter order, not field declaration order: avatar 1, birthday
        // 2, city 4, country 8, createdAt 16, gender 32, language 64, nickname 128, nicknameAlt
        // 256, province 512, mobile 1024, uid 2048.
        if ((i & 1) == 0) {
            this.avatar = "";
        } else {
            this.avatar = str;
        }
        if ((i & 2) == 0) {
            this.birthday = "";
        } else {
            this.birthday = str2;
        }
        if ((i & 4) == 0) {
            this.city = "";
        } else {
            this.city = str3;
        }
        if ((i & 8) == 0) {
            this.country = "";
        } else {
            this.country = str4;
        }
        if ((i & 16) == 0) {
            this.createdAt = "";
        } else {
            this.createdAt = str5;
        }
        // gender is the one int field. A clear bit 32 gives 0, so a missing gender and an explicit
        // 0 cannot be told apart afterwards.
        if ((i & 32) == 0) {
            this.gender = 0;
        } else {
            this.gender = i2;
        }
        if ((i & 64) == 0) {
            this.language = "";
        } else {
            this.language = str6;
        }
        if ((i & 128) == 0) {
            this.nickname = "";
        } else {
            this.nickname = str7;
        }
        if ((i & 256) == 0) {
            this.nicknameAlt = "";
        } else {
            this.nicknameAlt = str8;
        }
        if ((i & 512) == 0) {
            this.province = "";
        } else {
            this.province = str9;
        }
        if ((i & 1024) == 0) {
            this.mobile = "";
        } else {
            this.mobile = str10;
        }
        // Example: a mask of 2176 (128 + 2048) keeps only nickname and uid from the arguments; the
        // other ten fields become empty strings or 0.
        if ((i & 2048) == 0) {
            this.uid = "";
        } else {
            this.uid = str11;
        }
    }

    /**
     * Returns false at the first differing field, comparing gender as an int and every string with
     * Intrinsics.areEqual.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserInfoResponse)) {
            return false;
        }
        UserInfoResponse userInfoResponse = (UserInfoResponse) obj;
        if (!Intrinsics.areEqual(this.avatar, userInfoResponse.avatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.birthday, userInfoResponse.birthday)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, userInfoResponse.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, userInfoResponse.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, userInfoResponse.createdAt)) {
            return false;
        }
        if (this.gender != userInfoResponse.gender) {
            return false;
        }
        if (!Intrinsics.areEqual(this.language, userInfoResponse.language)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nickname, userInfoResponse.nickname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nicknameAlt, userInfoResponse.nicknameAlt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.province, userInfoResponse.province)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobile, userInfoResponse.mobile)) {
            return false;
        }
        return Intrinsics.areEqual(this.uid, userInfoResponse.uid);
    }

    /**
     * Chains the fields from avatar to mobile with factor 31 through the Strings helpers, passing
     * gender through hashStep, then adds uid's own hash to the result.
     */
    public int hashCode() {
        int hash = Strings.hashString(Strings.hashString(Strings.hashString(Strings.hashString(this.avatar.hashCode() * 31, 31, this.birthday), 31, this.city), 31, this.country), 31, this.createdAt);
        int hash2 = Strings.hashString(Strings.hashString(Strings.hashString(Strings.hashString(Strings.hashString(Strings.hashStep(this.gender, hash, 31), 31, this.language), 31, this.nickname), 31, this.nicknameAlt), 31, this.province), 31, this.mobile);
        return this.uid.hashCode() + hash2;
    }

    /**
     * Builds text of the form UserInfoResponse(avatar=..., birthday=..., ..., uid=...) in the same
     * field order, passing gender to the int variant of the append helper.
     */
    public String toString() {
        StringBuilder startBuilder = Strings.startBuilder("UserInfoResponse(avatar=", this.avatar, ", birthday=", this.birthday, ", city=");
        Strings.appendFields(startBuilder, this.city, ", country=", this.country, ", createdAt=");
        Strings.appendFieldsInt(startBuilder, this.createdAt, ", gender=", this.gender, ", language=");
        Strings.appendFields(startBuilder, this.language, ", nickname=", this.nickname, ", nicknameAlt=");
        Strings.appendFields(startBuilder, this.nicknameAlt, ", province=", this.province, ", mobile=");
        return Strings.finish(startBuilder, this.mobile, ", uid=", this.uid, ")");
    }
}
