package describe

/** The answer to a DESCRIBE request: the session description text and the request's method code. */
class DescribeResult(@JvmField val description: String, @JvmField val method: Int)
