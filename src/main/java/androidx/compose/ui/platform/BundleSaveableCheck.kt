package androidx.compose.ui.platform

import android.os.Binder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import java.io.Serializable

/**
 * The app's own class in this package (not Compose's): tells whether a value can go into a saved
 * state Bundle (the check a restorable registry's canSave asks).
 */
class BundleSaveableCheck : (Any) -> Boolean {
    override fun invoke(value: Any): Boolean = when (value) {
        is SparseArray<*> -> (0 until value.size()).all { value.valueAt(it)?.let(::invoke) ?: true }
        is Serializable, is Parcelable, is CharSequence, is Binder, is Size, is SizeF -> true
        else -> false
    }
}
