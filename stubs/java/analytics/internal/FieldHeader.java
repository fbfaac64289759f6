package analytics.internal;

/**
 * Stand-in for the Thrift runtime shaded into the Umeng SDK (not in the tree): a field header
 * (TField). type 0 is the stop header that closes a struct.
 */
public final class FieldHeader {
    public final String name;
    public final byte type;
    public final short id;

    public FieldHeader(String name, byte type, short id) {
        this.name = name;
        this.type = type;
        this.id = id;
    }
}
