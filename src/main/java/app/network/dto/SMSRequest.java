/*
 * Builds the body of an SMS code request: the caller supplies only the mobile number, while the
 * device code, channel and purpose take fixed values. The mask constructor, used when decoding,
 * requires userMobile and fills any absent field with the same fixed values. As a result, a
 * decoded payload with just the mobile number equals one built by the public constructor.
 */
package app.network.dto;

import a2.Strings;
import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SMSRequest {
    public static final SmsRequestCompanion Companion = new SmsRequestCompanion();
    public final String userMobile;
    public final int codeDevice;
    public final String codeChannel;
    public final String sendFor;

    public SMSRequest(String str) {
        // Rejects a null mobile number by throwing, with userMobile named in the message.
        Intrinsics.checkNotNullParameter(str, "userMobile");
        this.userMobile = str;
        this.codeDevice = 1;
        this.codeChannel = "JDOVPET";
        this.sendFor = "jdo-login";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SMSRequest)) {
            return false;
        }
        SMSRequest request = (SMSRequest) obj;
        return Intrinsics.areEqual(this.userMobile, request.userMobile) && this.codeDevice == request.codeDevice && Intrinsics.areEqual(this.codeChannel, request.codeChannel) && Intrinsics.areEqual(this.sendFor, request.sendFor);
    }

    public final int hashCode() {
        int result = this.userMobile.hashCode() * 31;
        int h1 = Strings.mixHash(this.codeDevice, result, 31);
        int h2 = Strings.mixHashString(h1, 31, this.codeChannel);
        return this.sendFor.hashCode() + h2;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SMSRequest(userMobile=");
        builder.append(this.userMobile);
        builder.append(", codeDevice=");
        builder.append(this.codeDevice);
        builder.append(", codeChannel=");
        return Strings.appendFieldsAndClose(builder, this.codeChannel, ", sendFor=", this.sendFor, ")");
    }

    public SMSRequest(int i, int i2, String str, String str2, String str3) {
        // Bit 1 stands for userMobile; without it, the serializer descriptor is used to throw
        // MissingFieldException.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, SmsRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.userMobile = str;
        // Bits 2, 4 and 8 select the decoded codeDevice, codeChannel and sendFor. For example, a
        // mask of 3 keeps the decoded device code but uses the default channel and purpose
        // strings.
        this.codeDevice = (i & 2) == 0 ? 1 : i2;
        this.codeChannel = (i & 4) == 0 ? "JDOVPET" : str2;
        this.sendFor = (i & 8) == 0 ? "jdo-login" : str3;
    }
}
