package app.network.dto;

@na.e_2
public final class UserAvatarUpdateResponse {
    public static final SMSRequestSerializerProvider Companion = new SMSRequestSerializerProvider();

    public final String avatar;

    /**
     * No bit is required here. When bit 1 is clear, avatar becomes "" and construction still
     * completes.
     */
    public UserAvatarUpdateResponse(int seen, String avatar) {
        if ((seen & 1) == 0) {
            this.avatar = "";
        } else {
            this.avatar = avatar;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserAvatarUpdateResponse)) {
            return false;
        }
        if (!m9.j.a(this.avatar, ((UserAvatarUpdateResponse) obj).avatar)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.avatar.hashCode();
    }

    @Override
    public final String toString() {
        return a2.b_2.j("UserAvatarUpdateResponse(avatar=", this.avatar, ")");
    }
}
