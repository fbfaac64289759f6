package app.main;

/** The pages of MainActivity's navigation rail; CHAT, PET and HOME have no page of their own. */
public enum MainTab {
    CHAT,
    PET,
    HOME,
    DRESS,
    PERSONALITY,
    DIARY,
    SHOP,
    CLUB
}
