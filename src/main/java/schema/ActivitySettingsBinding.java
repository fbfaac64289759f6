package schema;

/**
 * One column mapping of a foreign key as PRAGMA foreign_key_list gives it (as Room's
 * ForeignKeyWithSequence), ordered by id, then seq.
 */
public final class ActivitySettingsBinding implements Comparable<ActivitySettingsBinding> {
    public final int id;
    public final int sequence;
    public final String from;
    public final String to;

    public ActivitySettingsBinding(int id, int sequence, String from, String to) {
        this.id = id;
        this.sequence = sequence;
        this.from = from;
        this.to = to;
    }

    @Override
    public int compareTo(ActivitySettingsBinding other) {
        int byId = Integer.compare(id, other.id);
        return byId != 0 ? byId : Integer.compare(sequence, other.sequence);
    }
}
