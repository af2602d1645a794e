package manifest

/** Where a media segment is: the [uri] and the byte range [start]..[start]+[length] (length -1: to the end). */
class SegmentUri(@JvmField val uri: String, @JvmField val start: Long, @JvmField val length: Long)
