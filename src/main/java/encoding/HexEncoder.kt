package encoding

/** Lower-case hex digits, and the shared buffer a SHA-256 digest (32 bytes, 64 characters) is written into. */
object HexEncoder {
    @JvmField
    val hexDigits: CharArray = "0123456789abcdef".toCharArray()

    @JvmField
    val hexBuffer = CharArray(64)
}
