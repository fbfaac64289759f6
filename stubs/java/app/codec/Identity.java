package app.codec;

import java.util.HashMap;

import analytics.internal.FieldHeader;
import analytics.internal.Job;
import analytics.internal.LayoutChangeListener;

/**
 * Stand-in for a struct of the Umeng SDK's Thrift codec (TBase; not in the tree): an identity
 * snapshot, StructScheme kind 2. All three fields are required; bit 0 of bits records ts and
 * bit 1 version.
 */
public class Identity implements Job {
    public static final FieldHeader IDENTITY_FIELD = new FieldHeader("identity", (byte) 11, (short) 1);
    public static final FieldHeader TS_FIELD = new FieldHeader("ts", (byte) 10, (short) 2);
    public static final FieldHeader VERSION_FIELD = new FieldHeader("version", (byte) 8, (short) 3);

    /**
     * The scheme factories by scheme base; StructScheme looks up LayoutChangeListener.class.
     */
    public static final HashMap<Class<?>, SchemeFactory> SCHEMES = new HashMap<>();

    static {
        SCHEMES.put(LayoutChangeListener.class, new SchemeFactory(4));
        SCHEMES.put(TupleScheme.class, new SchemeFactory(5));
    }

    public String identity;
    public long ts;
    public int version;
    public byte bits;

    @Override
    public String toString() {
        return "Identity(identity:" + identity + ", ts:" + ts + ", version:" + version + ")";
    }
}
