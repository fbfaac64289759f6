package analytics.internal;

/**
 * Stand-in for the Thrift runtime shaded into the Umeng SDK (not in the tree): the checked
 * exception (TException) of every encode and decode.
 */
public class ProtocolFailure extends Exception {
    public ProtocolFailure(String message) {
        super(message);
    }
}
