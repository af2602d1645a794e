package layout

/** Reading direction of a layout: left-to-right or right-to-left. */
enum class LayoutDirection {
    Ltr,
    Rtl,
}
