package common

/** A byte buffer of [size] bytes, each set to [fill]. */
class ByteArrayBuffer(fill: Byte, size: Int) {
    @JvmField
    val data = ByteArray(size) { fill }
}
