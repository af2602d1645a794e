package common

/**
 * A repeating timer's state: it fires once [interval] ms have passed since [lastTime], unless
 * [paused].
 */
class IntervalTimer(@JvmField var interval: Long) {
    @JvmField
    var lastTime: Long = 0L

    @JvmField
    var paused: Boolean = false
}
