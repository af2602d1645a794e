package com.bumptech.glide

import android.app.Activity
import android.content.Context
import com.bumptech.glide.manager.RequestManagerRetriever

/**
 * The app's entry to Glide (its own class in Glide's package): the request manager of a context
 * ([with]), or Glide's request manager retriever ([getRetriever]) whose [get] gives an activity's request
 * manager, so loads stop with that activity's lifecycle.
 */
class GlideApp private constructor(private val retriever: RequestManagerRetriever) {

    /** The request manager of [activity]. */
    fun get(activity: Activity): RequestManager = retriever.get(activity)

    companion object {
        /** The request manager of [context]. */
        @JvmStatic
        fun with(context: Context): RequestManager = Glide.with(context)

        /** Glide's request manager retriever. */
        @JvmStatic
        fun getRetriever(context: Context): GlideApp = GlideApp(Glide.get(context).requestManagerRetriever)
    }
}
