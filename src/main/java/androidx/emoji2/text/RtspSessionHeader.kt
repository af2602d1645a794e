package androidx.emoji2.text

/** A header value of a streaming session: [value] is the value, [kind] what it is (3: the session id). */
class RtspSessionHeader(@JvmField val value: String, @JvmField val kind: Int)
