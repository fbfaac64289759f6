package analytics.internal;

/**
 * Stand-in for the Thrift runtime shaded into the Umeng SDK (not in the tree): a list header
 * (TList), the element type and the number of elements that follow.
 */
public final class ProtocolListHeader {
    public final byte elemType;
    public final int size;

    public ProtocolListHeader(byte elemType, int size) {
        this.elemType = elemType;
        this.size = size;
    }
}
