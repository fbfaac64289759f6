package app.codec;

/**
 * Stand-in for a piece of the Umeng SDK's Thrift codec (not in the tree): the field ids of a
 * Marker (its _Fields enum), as StructScheme names the one it reads.
 */
public enum Dispatchers {
    VALUE((short) 2, "value");

    public final short id;
    public final String fieldName;

    Dispatchers(short id, String fieldName) {
        this.id = id;
        this.fieldName = fieldName;
    }
}
