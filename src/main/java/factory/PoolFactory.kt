package factory

import digest.DigestContainer
import java.security.MessageDigest

/** Creates the objects of a pool; [kind] 18 makes SHA-256 digest containers. */
class PoolFactory(@JvmField val kind: Int) {
    fun create(): Any = when (kind) {
        18 -> DigestContainer(MessageDigest.getInstance("SHA-256"))
        else -> throw IllegalStateException("no pool factory of kind $kind")
    }
}
