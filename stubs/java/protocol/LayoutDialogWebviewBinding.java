package protocol;

import analytics.internal.FieldHeader;
import analytics.internal.ProtocolFailure;
import analytics.internal.ProtocolListHeader;
import analytics.internal.ProtocolMapHeader;

/**
 * Stand-in for the Thrift runtime shaded into the Umeng SDK (not in the tree): a protocol
 * (TProtocol), with the reads and writes the app's codec makes. Nothing in the tree creates one;
 * an encoding subclasses it. Field, map and list ends have no call of their own.
 */
public abstract class LayoutDialogWebviewBinding {
    public abstract void writeStructBegin() throws ProtocolFailure;

    public abstract void writeStructEnd() throws ProtocolFailure;

    public abstract void writeFieldBegin(FieldHeader field) throws ProtocolFailure;

    /**
     * Closes a struct's fields: a header of type 0.
     */
    public abstract void writeFieldStop() throws ProtocolFailure;

    public abstract void writeMapBegin(ProtocolMapHeader map) throws ProtocolFailure;

    public abstract void writeListBegin(ProtocolListHeader list) throws ProtocolFailure;

    public abstract void writeInt(int value) throws ProtocolFailure;

    public abstract void writeLong(long value) throws ProtocolFailure;

    public abstract void writeString(String value) throws ProtocolFailure;

    public abstract void writeBinary(byte[] value) throws ProtocolFailure;

    public abstract void readStructBegin() throws ProtocolFailure;

    public abstract void readStructEnd() throws ProtocolFailure;

    /**
     * The next field's header; type 0 once the struct has no more fields.
     */
    public abstract FieldHeader readFieldBegin() throws ProtocolFailure;

    public abstract ProtocolMapHeader readMapBegin() throws ProtocolFailure;

    public abstract ProtocolListHeader readListBegin() throws ProtocolFailure;

    public abstract int readInt() throws ProtocolFailure;

    public abstract long readLong() throws ProtocolFailure;

    public abstract String readString() throws ProtocolFailure;

    public abstract byte[] readBinary() throws ProtocolFailure;
}
