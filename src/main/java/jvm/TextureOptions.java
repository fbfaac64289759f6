package jvm;

/**
 * A shared mutable object cell (kotlin's Ref.ObjectRef) under the name the location collector
 * uses; value holds the fallback job.
 */
public final class TextureOptions {
    public Object value;
}
