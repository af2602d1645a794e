package keys

import java.security.MessageDigest

/** A cache entry's key: it feeds its identity into a digest, from which the stored name is made. */
interface CacheKey {
    fun updateDigest(digest: MessageDigest)
}
