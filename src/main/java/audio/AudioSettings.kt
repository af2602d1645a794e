package audio

/** The audio attributes a player plays with, as android.media.AudioAttributes takes them. */
class AudioSettings(
    @JvmField val contentType: Int,
    @JvmField val flags: Int,
    @JvmField val usage: Int,
    @JvmField val allowedCapturePolicy: Int,
    @JvmField val spatializationBehavior: Int
)
