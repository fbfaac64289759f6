package app.codec;

import java.util.HashMap;

import analytics.internal.FieldHeader;
import analytics.internal.Job;
import analytics.internal.LayoutChangeListener;

/**
 * Stand-in for a struct of the Umeng SDK's Thrift codec (TBase; not in the tree): one marker of a
 * VersionInfo, StructScheme kind 5. No field is required; bit 0 of bits records that value is
 * set.
 */
public class Marker implements Job {
    public static final FieldHeader KEY_FIELD = new FieldHeader("key", (byte) 11, (short) 1);
    public static final FieldHeader VALUE_FIELD = new FieldHeader("value", (byte) 10, (short) 2);
    public static final FieldHeader NOTE_FIELD = new FieldHeader("note", (byte) 11, (short) 3);

    /**
     * The scheme factories by scheme base; StructScheme looks up LayoutChangeListener.class.
     */
    public static final HashMap<Class<?>, SchemeFactory> SCHEMES = new HashMap<>();

    static {
        SCHEMES.put(LayoutChangeListener.class, new SchemeFactory(10));
        SCHEMES.put(TupleScheme.class, new SchemeFactory(11));
    }

    public String key;
    public long value;
    public String note;
    public byte bits;

    public boolean isKeySet() {
        return key != null;
    }
}
