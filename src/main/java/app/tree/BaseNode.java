package app.tree;

/**
 * A tree node whose parent is the public parent field.
 */
public class BaseNode extends TreeNode {
    @Override
    public TreeNode getParent() {
        return parent;
    }

    @Override
    public void setParent(TreeNode treeNode) {
        parent = treeNode;
    }
}
