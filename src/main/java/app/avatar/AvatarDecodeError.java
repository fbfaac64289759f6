package app.avatar;

/**
 * Why a picked avatar image was refused; AvatarDialog.showAvatarError maps the ordinal to the
 * message.
 */
public enum AvatarDecodeError {
    TOO_LARGE,
    UNSUPPORTED,
    ANIMATED,
    DIMENSIONS,
    DECODE
}
