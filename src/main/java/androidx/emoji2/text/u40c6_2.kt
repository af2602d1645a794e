package androidx.emoji2.text

/** A header value of a streaming session: 㣑 is the value, [kind] what it is (3: the session id). */
class u40c6_2(@JvmField val 㣑: String, @JvmField val kind: Int)
