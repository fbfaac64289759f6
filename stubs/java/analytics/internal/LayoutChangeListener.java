package analytics.internal;

/**
 * Stand-in for the Thrift runtime shaded into the Umeng SDK (not in the tree): the base of the
 * field-tagged schemes (StandardScheme). The structs' SCHEMES maps are keyed by this class.
 */
public abstract class LayoutChangeListener implements StructCodec {
}
