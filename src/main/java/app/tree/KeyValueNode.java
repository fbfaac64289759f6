package app.tree;

import app.node.Node;

/**
 * A tree node holding one key and its value; the chain of parents gives its context.
 */
public class KeyValueNode extends Node {
    public final String key;
    public final Object value;

    public KeyValueNode(String key, Object value, Node parent) {
        this.key = key;
        this.value = value;
        this.parent = parent;
    }

    @Override
    public String toString() {
        return this.key + "=" + this.value;
    }
}
