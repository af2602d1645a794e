package com.bumptech.glide.manager

import com.bumptech.glide.RequestManager

/**
 * A node of the tree of request managers that follow nested fragments; a node without children
 * of its own has no descendants.
 */
interface LeafRequestManagerTreeNode : RequestManagerTreeNode {
    override fun getDescendants(): Set<RequestManager> = emptySet()
}
