/*
 * Concrete BaseNode subclass that adds no members of its own.
 */
package app.tree;

public final class LeafNode extends BaseNode {
}
