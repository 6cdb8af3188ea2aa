package core;

import java.util.Map;
import java.util.TreeMap;

/** Stand-in for the realtime database: a tree node (value, priority, children by key). */
public class Node {
    public Object value;
    public Object priority;
    public final Map<String, Node> children = new TreeMap<>();

    public Node getPriority() {
        Node node = new Node();
        node.value = priority;
        return node;
    }

    public Object getValue() {
        return value;
    }
}
