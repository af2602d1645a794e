package com.bumptech.glide.manager

import android.content.Context
import com.bumptech.glide.GlideApp
import com.bumptech.glide.RequestManager

/** Makes the request manager for a lifecycle and its place in the tree of request managers. */
interface RequestManagerFactory {
    fun build(glide: GlideApp, lifecycle: Lifecycle, node: LeafRequestManagerTreeNode, context: Context): RequestManager
}
