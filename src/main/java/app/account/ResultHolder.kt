package app.account

/** The result of a background check: the matching entry, or null when there is none. */
class ResultHolder(@JvmField val value: Any?)
