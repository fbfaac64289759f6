/*
 * Unchecked exception carrying an AvatarDecodeError, with the constant's name as its message.
 */
package app.avatar;

public final class AvatarDecodeException extends IllegalArgumentException {
    public final AvatarDecodeError reason;

    public AvatarDecodeException(AvatarDecodeError reason) {
        super(reason.name());
        this.reason = reason;
    }
}
