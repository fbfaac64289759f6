package analytics.internal;

/**
 * Stand-in for the Thrift runtime shaded into the Umeng SDK (not in the tree): a struct that breaks
 * the protocol, e.g. a required field that is missing (TProtocolException).
 */
public class ProtocolException2 extends ProtocolFailure {
    public ProtocolException2(String message) {
        super(message);
    }
}
