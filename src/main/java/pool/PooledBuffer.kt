package pool

/** A reusable byte buffer kept in a pool between uses. */
class PooledBuffer {
    @JvmField
    val data: ByteArray = ByteArray(SIZE)

    companion object {
        const val SIZE = 8192
    }
}
