package app.avatar;

/**
 * Carries the failure reason; the exception message is the constant's name.
 */
public final class AvatarDecodeException extends IllegalArgumentException {
    public final PlaybackSession reason;

    public AvatarDecodeException(PlaybackSession reason) {
        super(reason.name());
        this.reason = reason;
    }
}
