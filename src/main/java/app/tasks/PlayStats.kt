package app.tasks

/**
 * What the player knows about the video it plays, for its play events: the length in whole
 * seconds, the resolution as "WIDTHxHEIGHT", the container format and the file size in bytes.
 */
class PlayStats {
    @JvmField var durationSeconds: Int = 0
    @JvmField var resolution: String = ""
    @JvmField var format: String = ""
    @JvmField var size: Long = 0L
}
