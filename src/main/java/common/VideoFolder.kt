package common

/** An imported folder: its name and the videos in it, in list order. */
class VideoFolder(
    @JvmField var name: String,
    @JvmField var videos: MutableList<LocalVideo>,
)
