package app.personality;

/** The picture shown for a settled personality type. */
public final class PersonalityAvatar {
    public final int imageRes;

    public PersonalityAvatar(int imageRes) {
        this.imageRes = imageRes;
    }
}
