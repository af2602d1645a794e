package meta

/** What the image viewer is told about a local file besides its path: source, name, times and resolution. */
class FileMeta {
    @JvmField var sourceId: String = ""
    @JvmField var fileName: String = ""
    @JvmField var thumbnail: String = ""
    @JvmField var resolution: String = ""
    @JvmField var createdAt: Long = 0L
    @JvmField var duration: Long = 0L

    fun setCreatedAt(value: Long) {
        createdAt = value
    }

    fun setDuration(value: Long) {
        duration = value
    }
}
