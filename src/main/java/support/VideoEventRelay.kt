package support

/** Relays a video renderer's events to the player's component listener ([playerWrapper]). */
class VideoEventRelay(@JvmField val playerWrapper: Any?)
