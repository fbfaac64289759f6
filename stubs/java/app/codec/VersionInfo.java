package app.codec;

import java.util.HashMap;
import java.util.Map;

import analytics.internal.FieldHeader;
import analytics.internal.Job;
import analytics.internal.LayoutChangeListener;
import analytics.internal.ProtocolFailure;
import protocol.LayoutDialogWebviewBinding;

/**
 * Stand-in for a struct of the Umeng SDK's Thrift codec (TBase; not in the tree): markers by key
 * with a version, StructScheme kind 4, nested in a Response as extra. version is required (bit 0
 * of bits).
 */
public class VersionInfo implements Job {
    public static final FieldHeader MARKERS_FIELD = new FieldHeader("markers", (byte) 13, (short) 1);
    public static final FieldHeader VERSION_FIELD = new FieldHeader("version", (byte) 8, (short) 2);
    public static final FieldHeader LABEL_FIELD = new FieldHeader("label", (byte) 11, (short) 3);

    /**
     * The scheme factories by scheme base; read and write use LayoutChangeListener.class.
     */
    public static final HashMap<Class<?>, SchemeFactory> SCHEMES = new HashMap<>();

    static {
        SCHEMES.put(LayoutChangeListener.class, new SchemeFactory(8));
        SCHEMES.put(TupleScheme.class, new SchemeFactory(9));
    }

    public Map<String, Marker> markers;
    public int version;
    public String label;
    public byte bits;

    /**
     * version is checked through bits and markers and label may stay null, so nothing is left to
     * check here.
     */
    public void validate() throws ProtocolFailure {
    }

    /**
     * Decodes this struct from the protocol (the scheme's write side).
     */
    public void read(LayoutDialogWebviewBinding protocol) throws ProtocolFailure {
        SCHEMES.get(LayoutChangeListener.class).getScheme().write(protocol, this);
    }

    /**
     * Encodes this struct onto the protocol (the scheme's read side).
     */
    public void write(LayoutDialogWebviewBinding protocol) throws ProtocolFailure {
        SCHEMES.get(LayoutChangeListener.class).getScheme().read(protocol, this);
    }
}
