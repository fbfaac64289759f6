package analytics.internal;

/**
 * Stand-in for the accessor of the Umeng cloud-config work dispatcher's single instance (not in
 * the tree).
 */
public final class DiaryEntriesResponseCompanion {
    public static final DiaryEntriesResponseSerializer instance = new DiaryEntriesResponseSerializer();

    private DiaryEntriesResponseCompanion() {
    }

    public static DiaryEntriesResponseSerializer create() {
        return instance;
    }
}
