package media

/** The track description a caption track is set up with: language, MIME type, flags, label, channel. */
class ImageItemViewHolder {
    @JvmField var language: String? = null
    @JvmField var mimeType: String? = null
    @JvmField var selectionFlags = 0
    @JvmField var roleFlags = 0
    @JvmField var label: String? = null
    @JvmField var accessibilityChannel = -1
}
