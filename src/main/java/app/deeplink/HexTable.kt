package app.deeplink

/** Hex digits by value, for writing digests as text (lower case, like the app's other MD5 names). */
object HexTable {
    @JvmField
    val DIGITS: CharArray = "0123456789abcdef".toCharArray()
}
