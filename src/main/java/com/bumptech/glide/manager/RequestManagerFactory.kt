package com.bumptech.glide.manager

import android.content.Context
import com.bumptech.glide.u127d_2
import com.bumptech.glide.RequestManager

/** Makes the request manager for a lifecycle and its place in the tree of request managers. */
interface RequestManagerFactory {
    fun build(glide: u127d_2, lifecycle: Lifecycle, node: LeafRequestManagerTreeNode, context: Context): RequestManager
}
