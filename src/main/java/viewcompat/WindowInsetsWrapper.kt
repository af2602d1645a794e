package viewcompat

import androidx.core.view.WindowInsetsCompat

/** A window's insets as the coordinator layout handles them; [impl] is the insets themselves. */
class WindowInsetsWrapper(@JvmField val impl: WindowInsetsCompat) {
    /** The top system-window inset, in pixels. */
    fun topInset(): Int = impl.getInsets(WindowInsetsCompat.Type.systemBars()).top

    override fun equals(other: Any?): Boolean = other is WindowInsetsWrapper && other.impl == impl

    override fun hashCode(): Int = impl.hashCode()
}
