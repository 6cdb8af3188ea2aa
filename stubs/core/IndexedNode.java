package core;

/** Stand-in for the realtime database: an indexed node. */
public class IndexedNode {
    public final Node node;

    public IndexedNode(Node node) {
        this.node = node;
    }
}
