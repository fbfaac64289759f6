package analytics.internal;

/**
 * Stand-in for the Thrift runtime shaded into the Umeng SDK (not in the tree): the struct type
 * (TBase) that a scheme encodes and decodes. The schemes cast it to the struct they handle.
 */
public interface Job {
}
