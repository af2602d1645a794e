package androidx.compose.ui.platform

object u11c5_2 {
    /** The inspector information of an element that gives none: it adds nothing. */
    @JvmField
    val ệ: (Any?) -> Unit = { }
}
