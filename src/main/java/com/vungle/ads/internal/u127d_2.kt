package com.vungle.ads.internal

import app.bookmarks2.LabelRequest
import com.quadevik.player.app.TheApplication
import java.util.concurrent.Callable

/**
 * A background step as a Callable; kind picks it: 4 reads the stored id pool ("sec source", a
 * JSON array text) of the platform of a [LabelRequest], "[]" when none is stored; 5 runs a Kotlin
 * function and gives its result.
 */
class u127d_2(private val target: Any, private val kind: Int) : Callable<Any?> {

    override fun call(): Any? = when (kind) {
        4 -> {
            val platform = (target as LabelRequest).platform
            TheApplication.instance!!.getSharedPreferences("${platform}_sec_source", 0)
                .getString("content_list", "[]")
        }
        else -> (target as () -> Any?).invoke()
    }
}
