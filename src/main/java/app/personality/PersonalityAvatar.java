package app.personality;

/** The picture shown for a settled personality type. */
public final class PersonalityAvatar {
    public final int imageRes;
    /** imageRes under the name the state binder reads. */
    public final int drawableRes;

    public PersonalityAvatar(int imageRes) {
        this.imageRes = imageRes;
        this.drawableRes = imageRes;
    }
}
