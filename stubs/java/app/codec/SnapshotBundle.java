package app.codec;

import java.util.List;
import java.util.Map;

import analytics.internal.FieldHeader;
import analytics.internal.Job;

/**
 * Stand-in for a struct of the Umeng SDK's Thrift codec (TBase; not in the tree): identity
 * snapshots by key with their entries, StructScheme kind 3. Only snapshots is required.
 */
public class SnapshotBundle implements Job {
    public static final FieldHeader SNAPSHOTS_FIELD = new FieldHeader("snapshots", (byte) 13, (short) 1);
    public static final FieldHeader ENTRIES_FIELD = new FieldHeader("entries", (byte) 15, (short) 2);
    public static final FieldHeader TAG_FIELD = new FieldHeader("tag", (byte) 11, (short) 3);

    public Map<String, Identity> snapshots;
    public List<EntryRecord> entries;
    public String tag;

    @Override
    public String toString() {
        return "SnapshotBundle(snapshots:" + snapshots + ", entries:" + entries + ", tag:" + tag + ")";
    }
}
