package app.node;

/**
 * A node of a key/value tree: parent is the node it hangs under (null at the root).
 */
public abstract class Node {
    public Node parent;
}
