package ui.text.font

// Font style and synthesis travel as plain ints: style 0 normal, 1 italic; synthesis 0 none,
// 1 all, 2 weight only, 3 style only.

fun Int.styleEquals(other: Int): Boolean = this == other

fun Int.synthesisEquals(other: Int): Boolean = this == other

fun Int.synthesisToString(): String = when (this) {
    0 -> "None"
    1 -> "All"
    2 -> "Weight"
    3 -> "Style"
    else -> "Invalid"
}
