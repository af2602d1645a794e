package app.tree;

/**
 * Base type for all tree nodes.
 */
public abstract class TreeNode {
    // Taken from the current registry entry when the node is created
    public int index = NodeRegistry.current().getId();

    /**
     * Public field; how getParent and setParent use it is left to subclasses.
     */
    public TreeNode parent;

    public abstract TreeNode getParent();

    public abstract void setParent(TreeNode treeNode);
}
