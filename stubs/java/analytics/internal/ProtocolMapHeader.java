package analytics.internal;

/**
 * Stand-in for the Thrift runtime shaded into the Umeng SDK (not in the tree): a map header
 * (TMap), the key and value types and the number of pairs that follow.
 */
public final class ProtocolMapHeader {
    public final byte keyType;
    public final byte valueType;
    public final int size;

    public ProtocolMapHeader(byte keyType, byte valueType, int size) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.size = size;
    }
}
