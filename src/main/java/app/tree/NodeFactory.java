/*
 * Contract for creating tree nodes, combining two nodes under a parent, and adding children.
 */
package app.tree;

public interface NodeFactory {
    TreeNode newNode();

    TreeNode combine(TreeNode x, TreeNode y, TreeNode parent);

    void addChild(TreeNode node);
}
