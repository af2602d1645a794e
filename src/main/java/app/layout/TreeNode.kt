package app.layout

import app.platform.DefaultFocusManager

/** The screen a layout tree belongs to, with the focus manager of that screen. */
class TreeOwner(val focusManager: DefaultFocusManager)

/** A node of the layout tree: its parent, its children in order and the owner of the tree. */
class TreeNode(val owner: TreeOwner?) {
    private var parent: TreeNode? = null
    private val children = ArrayList<TreeNode>()

    /** Number of ancestors: 0 for the root. */
    val depth: Int
        get() = parent?.let { it.depth + 1 } ?: 0

    fun parentNode(): TreeNode? = parent

    fun children(): List<TreeNode> = children

    fun addChild(child: TreeNode) {
        child.parent?.children?.remove(child)
        child.parent = this
        children.add(child)
    }
}
