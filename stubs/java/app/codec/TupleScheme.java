package app.codec;

import analytics.internal.Job;
import analytics.internal.ProtocolFailure;
import analytics.internal.StructCodec;
import protocol.LayoutDialogWebviewBinding;

/**
 * Stand-in for a piece of the Umeng SDK's Thrift codec (not in the tree): the tuple scheme of the
 * same seven struct kinds as StructScheme. The tuple protocol is not part of the stand-in, so a
 * tuple scheme encodes and decodes field by field, as StructScheme(kind) does.
 */
public final class TupleScheme implements StructCodec {
    public final int kind;

    private final StructScheme fields;

    public TupleScheme(int kind) {
        this.kind = kind;
        this.fields = new StructScheme(kind);
    }

    @Override
    public void read(LayoutDialogWebviewBinding protocol, Job target) throws ProtocolFailure {
        fields.read(protocol, target);
    }

    @Override
    public void write(LayoutDialogWebviewBinding protocol, Job target) throws ProtocolFailure {
        fields.write(protocol, target);
    }
}
