package androidx.compose.ui.platform

object InspectorInfoDefaults {
    /** The inspector information of an element that gives none: it adds nothing. */
    @JvmField
    val none: (Any?) -> Unit = { }
}
