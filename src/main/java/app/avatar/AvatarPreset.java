package app.avatar;

/**
 * A bundled avatar: the key stored as presetId and the drawable shown for it.
 */
public final class AvatarPreset {
    public final String key;
    public final int resId;

    public AvatarPreset(String key, int resId) {
        this.key = key;
        this.resId = resId;
    }
}
