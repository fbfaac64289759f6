/*
 * Carries the account fields returned after a login, filled by the serialization plugin through
 * the bitmask constructor. The constructor rejects input lacking any required field, then defaults
 * needAdoption and adoptionStatus when they are absent. equals compares all eleven fields in
 * declaration order. hashCode folds them into a 31-based chain in the same order, and toString
 * prints each one under its field name.
 */
package app.network.dto;

import a2.Strings;
import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class LoginResponse {
    public static final LoginResponseSerializerProvider Companion = new LoginResponseSerializerProvider();
    public final String userMobile;
    public final String bindChannel;
    public final String relateSign;
    public final String userSign;
    public final String photoPath;
    public final String relateName;
    public final String accessToken;
    public final int isFirst;
    public final boolean needAdoption;
    public final int adoptionStatus;
    public final int replaceResult;

    /**
     * Bit values follow parameter order: 1 userMobile through 128 isFirst, then 256 needAdoption,
     * 512 adoptionStatus and 1024 replaceResult.
     */
    public LoginResponse(int seen, String userMobile, String bindChannel, String relateSign, String userSign, String photoPath, String relateName, String accessToken, int isFirst, boolean needAdoption, int adoptionStatus, int replaceResult) {
        // every field except needAdoption and adoptionStatus is required
        if (1279 != (seen & 1279)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1279, LoginResponseSerializer.INSTANCE.getDescriptor());
            // The helper above does not return. This throw ends the path so the final fields need
            // no assignment on it.
            throw null;
        }
        this.userMobile = userMobile;
        this.bindChannel = bindChannel;
        this.relateSign = relateSign;
        this.userSign = userSign;
        this.photoPath = photoPath;
        this.relateName = relateName;
        this.accessToken = accessToken;
        this.isFirst = isFirst;
        if ((seen & 256) == 0) {
            this.needAdoption = false;
        } else {
            this.needAdoption = needAdoption;
        }
        if ((seen & 512) == 0) {
            // A missing adoptionStatus falls back to 1, not 0, so an absent status and an explicit
            // zero produce different objects.
            this.adoptionStatus = 1;
        } else {
            this.adoptionStatus = adoptionStatus;
        }
        this.replaceResult = replaceResult;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginResponse)) {
            return false;
        }
        LoginResponse loginResponse = (LoginResponse) other;
        if (!Intrinsics.areEqual(this.userMobile, loginResponse.userMobile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bindChannel, loginResponse.bindChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relateSign, loginResponse.relateSign)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userSign, loginResponse.userSign)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photoPath, loginResponse.photoPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relateName, loginResponse.relateName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessToken, loginResponse.accessToken)) {
            return false;
        }
        if (this.isFirst != loginResponse.isFirst) {
            return false;
        }
        if (this.needAdoption != loginResponse.needAdoption) {
            return false;
        }
        if (this.adoptionStatus != loginResponse.adoptionStatus) {
            return false;
        }
        return this.replaceResult == loginResponse.replaceResult;
    }

    public final int hashCode() {
        // Folds the seven strings first. Each combineHash call receives the running hash, the
        // multiplier 31 and the next string.
        int hash = Strings.combineHash(Strings.combineHash(Strings.combineHash(Strings.combineHash(Strings.combineHash(Strings.combineHash(this.userMobile.hashCode() * 31, 31, this.bindChannel), 31, this.relateSign), 31, this.userSign), 31, this.photoPath), 31, this.relateName), 31, this.accessToken);
        int withFirst = Strings.combineHashInt(this.isFirst, hash, 31);
        // isFirst, needAdoption and adoptionStatus are then folded in, and replaceResult's hash is
        // added at the end without a further multiply.
        return Integer.hashCode(this.replaceResult) + Strings.combineHashInt(this.adoptionStatus, Strings.combineHashBool(withFirst, 31, this.needAdoption), 31);
    }

    public final String toString() {
        StringBuilder sb = Strings.startBuilder("LoginResponse(userMobile=", this.userMobile, ", bindChannel=", this.bindChannel, ", relateSign=");
        Strings.appendFields(sb, this.relateSign, ", userSign=", this.userSign, ", photoPath=");
        Strings.appendFields(sb, this.photoPath, ", relateName=", this.relateName, ", accessToken=");
        Strings.appendMixed(sb, this.accessToken, ", isFirst=", this.isFirst, ", needAdoption=");
        sb.append(this.needAdoption);
        sb.append(", adoptionStatus=");
        sb.append(this.adoptionStatus);
        sb.append(", replaceResult=");
        // finishBuilder receives the last value and the closing parenthesis and returns the
        // finished string.
        return Strings.finishBuilder(sb, this.replaceResult, ")");
    }
}
