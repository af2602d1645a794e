package support

/** Relays an audio renderer's events to the player's component listener ([playerWrapper]). */
class AudioEventRelay(@JvmField val playerWrapper: Any?)
