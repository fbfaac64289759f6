/*
 * The avatar a user picked: owner key, preset id, local file path and remote URL, with avatarUrl
 * copying remoteUrl. The three-string constructor builds a selection in code with an empty local
 * path. The constructor with a leading int takes presence bits for the elements and fills in
 * defaults. equals, hashCode and toString cover the four stored strings but not avatarUrl, which
 * always equals remoteUrl.
 */
package app.repository;

import a2.Strings;
import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class UserAvatarSelection {
    public static final UserAvatarSelectionCompanion Companion = new UserAvatarSelectionCompanion();
    public final String localPath;
    public final String ownerKey;
    public final String presetId;
    public final String remoteUrl;
    /** remoteUrl under the name the profile page reads. */
    public final String avatarUrl;

    /**
     * Every selection built by this constructor has an empty localPath.
     */
    public UserAvatarSelection(String ownerKey, String presetId, String remoteUrl) {
        Intrinsics.checkNotNullParameter(ownerKey, "ownerKey");
        Intrinsics.checkNotNullParameter(presetId, "presetId");
        Intrinsics.checkNotNullParameter(remoteUrl, "remoteUrl");
        this.ownerKey = ownerKey;
        this.presetId = presetId;
        this.localPath = "";
        this.remoteUrl = remoteUrl;
        this.avatarUrl = this.remoteUrl;
    }

    public UserAvatarSelection(int i, String ownerKey, String presetId, String localPath, String remoteUrl) {
        // Bits 1 and 2 stand for ownerKey and presetId, which are required. Mask 5, for example,
        // lacks bit 2 and throws the missing-field exception.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, UserAvatarSelectionSerializer.instance.getDescriptor());
            throw null;
        }
        this.ownerKey = ownerKey;
        this.presetId = presetId;
        // Bits 4 and 8 mark localPath and remoteUrl. An absent one becomes "", so mask 3 gives an
        // empty localPath, remoteUrl and avatarUrl.
        if ((i & 4) == 0) {
            this.localPath = "";
        } else {
            this.localPath = localPath;
        }
        if ((i & 8) == 0) {
            this.remoteUrl = "";
            this.avatarUrl = this.remoteUrl;
        } else {
            this.remoteUrl = remoteUrl;
            this.avatarUrl = this.remoteUrl;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserAvatarSelection)) {
            return false;
        }
        UserAvatarSelection userAvatarSelection = (UserAvatarSelection) obj;
        return Intrinsics.areEqual(this.ownerKey, userAvatarSelection.ownerKey) && Intrinsics.areEqual(this.presetId, userAvatarSelection.presetId) && Intrinsics.areEqual(this.localPath, userAvatarSelection.localPath) && Intrinsics.areEqual(this.remoteUrl, userAvatarSelection.remoteUrl);
    }

    public int hashCode() {
        // Mixes ownerKey, presetId, localPath and then remoteUrl, the same fields equals compares.
        return this.remoteUrl.hashCode() + Strings.mixString(Strings.mixString(this.ownerKey.hashCode() * 31, 31, this.presetId), 31, this.localPath);
    }

    public String toString() {
        return Strings.finishDescription(Strings.startStringDescription("UserAvatarSelection(ownerKey=", this.ownerKey, ", presetId=", this.presetId, ", localPath="), this.localPath, ", remoteUrl=", this.remoteUrl, ")");
    }

    // The shared serializer, for Kotlin callers that write ClassName.serializer().
    @SuppressWarnings("unchecked")
    public static kotlinx.serialization.KSerializer<UserAvatarSelection> serializer() {
        return Companion.serializer();
    }
}
