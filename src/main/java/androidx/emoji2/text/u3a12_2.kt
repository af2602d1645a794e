package androidx.emoji2.text

import android.content.Context

/**
 * The app's own emoji-font loader holder (not part of the emoji2 library): it keeps the
 * application context the emoji configuration loads its font with, and whether the load is
 * deferred ([deferred]).
 */
class u3a12_2(context: Context, @JvmField val deferred: Boolean) {
    @JvmField
    val context: Context = context.applicationContext ?: context
}
