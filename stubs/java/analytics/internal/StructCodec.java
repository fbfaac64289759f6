package analytics.internal;

import protocol.LayoutDialogWebviewBinding;

/**
 * Stand-in for the Thrift runtime shaded into the Umeng SDK (not in the tree): a scheme (IScheme)
 * for one struct type. The names are swapped as the app's copy of the codec has them: read
 * encodes the struct onto the protocol and write decodes it from the protocol.
 */
public interface StructCodec {
    void read(LayoutDialogWebviewBinding protocol, Job target) throws ProtocolFailure;

    void write(LayoutDialogWebviewBinding protocol, Job target) throws ProtocolFailure;
}
