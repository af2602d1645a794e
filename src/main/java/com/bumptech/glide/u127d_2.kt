package com.bumptech.glide

import android.app.Activity
import android.content.Context
import com.bumptech.glide.manager.RequestManagerRetriever

/**
 * The app's entry to Glide (its own class in Glide's package): the request manager of a context
 * ([㛞]), or Glide's request manager retriever ([ች]) whose [䇩] gives an activity's request
 * manager, so loads stop with that activity's lifecycle.
 */
class u127d_2 private constructor(private val retriever: RequestManagerRetriever) {

    /** The request manager of [activity]. */
    fun 䇩(activity: Activity): RequestManager = retriever.get(activity)

    companion object {
        /** The request manager of [context]. */
        @JvmStatic
        fun 㛞(context: Context): RequestManager = Glide.with(context)

        /** Glide's request manager retriever. */
        @JvmStatic
        fun ች(context: Context): u127d_2 = u127d_2(Glide.get(context).requestManagerRetriever)
    }
}
