package app.tracking

/**
 * The Play install referrer as the start kept it: the referrer text, the install version, and the
 * click and install-begin times (device and server, seconds) with the install and update times.
 */
class ReferrerInfo(
    @JvmField val referrer: String,
    @JvmField val version: String,
    @JvmField val clickTime: Long,
    @JvmField val beginTime: Long,
    @JvmField val clickServerTime: Long,
    @JvmField val beginServerTime: Long,
    @JvmField val installTime: Long,
    @JvmField val updateTime: Long,
)
