package app.codec;

import java.util.HashMap;

import analytics.internal.FieldHeader;
import analytics.internal.Job;
import analytics.internal.LayoutChangeListener;
import analytics.internal.ProtocolFailure;

/**
 * Stand-in for a struct of the Umeng SDK's Thrift codec (TBase; not in the tree): one entry of a
 * SnapshotBundle, StructScheme kind 1. Only ts is required (bit 0 of bits).
 */
public class EntryRecord implements Job {
    public static final FieldHeader NAME_FIELD = new FieldHeader("name", (byte) 11, (short) 1);
    public static final FieldHeader LABEL_FIELD = new FieldHeader("label", (byte) 11, (short) 2);
    public static final FieldHeader DETAIL_FIELD = new FieldHeader("detail", (byte) 11, (short) 3);
    public static final FieldHeader TIMESTAMP_FIELD = new FieldHeader("ts", (byte) 10, (short) 4);

    /**
     * The scheme factories by scheme base; StructScheme looks up LayoutChangeListener.class.
     */
    public static final HashMap<Class<?>, SchemeFactory> SCHEMES = new HashMap<>();

    static {
        SCHEMES.put(LayoutChangeListener.class, new SchemeFactory(2));
        SCHEMES.put(TupleScheme.class, new SchemeFactory(3));
    }

    public String name;
    public String label;
    public String detail;
    public long timestamp;
    public byte bits;

    /**
     * name, label and detail may stay null and ts is checked through bits, so nothing is left to
     * check here.
     */
    public void validate() throws ProtocolFailure {
    }
}
