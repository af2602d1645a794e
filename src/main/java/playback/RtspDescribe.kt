package playback

/** The answer to OPTIONS: the numbers of the methods the server supports. */
class RtspDescribe(@JvmField val methods: List<Int>)
