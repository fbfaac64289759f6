package analytics.internal;

import android.content.Context;

import protocol.LayoutDialogWebviewBinding;

/**
 * Stand-in for the Umeng common SDK's work dispatch (UMWorkDispatch.sendEvent; not in the tree).
 * The analytics stand-in sends nothing, so an event is dropped. The name also stands for the
 * shaded Thrift runtime's TProtocolUtil, whose skip the app's codec calls.
 */
public final class NetworkDispatcher {
    private NetworkDispatcher() {
    }

    public static void dispatch(Context context, int event, Object callback, Object payload) {
    }

    /**
     * Reads past one value of the given wire type: 8 int, 10 long, 11 string or binary, 12 struct,
     * 13 map, 15 list. The protocol has no reads for the other types, so they are refused.
     */
    public static void skip(LayoutDialogWebviewBinding protocol, byte type) throws ProtocolFailure {
        switch (type) {
            case 8:
                protocol.readInt();
                return;
            case 10:
                protocol.readLong();
                return;
            case 11:
                protocol.readBinary();
                return;
            case 12:
                protocol.readStructBegin();
                while (true) {
                    FieldHeader header = protocol.readFieldBegin();
                    if (header.type == 0) {
                        break;
                    }
                    skip(protocol, header.type);
                }
                protocol.readStructEnd();
                return;
            case 13:
                ProtocolMapHeader map = protocol.readMapBegin();
                for (int i = 0; i < map.size; i++) {
                    skip(protocol, map.keyType);
                    skip(protocol, map.valueType);
                }
                return;
            case 15:
                ProtocolListHeader list = protocol.readListBegin();
                for (int i = 0; i < list.size; i++) {
                    skip(protocol, list.elemType);
                }
                return;
            default:
                throw new ProtocolException2("Cannot skip a field of type " + type);
        }
    }
}
