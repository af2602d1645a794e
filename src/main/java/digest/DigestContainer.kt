package digest

import java.security.MessageDigest

/** A message digest kept in a pool so that keys can be hashed without a new digest each time. */
class DigestContainer(@JvmField val digest: MessageDigest)
