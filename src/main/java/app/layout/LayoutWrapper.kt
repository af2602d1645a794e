package app.layout

/** The placed position of an element in the layout tree: the node it is placed on. */
class LayoutWrapper(val layoutNode: TreeNode?)
