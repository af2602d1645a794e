package media

/**
 * The values a [app.dispatch2.Format] is made from, set field by field by the parsers; unset
 * numbers are -1 (no value).
 */
class FormatBuilder {
    @JvmField var id: String? = null
    @JvmField var label: String? = null
    @JvmField var language: String? = null
    @JvmField var selectionFlags = 0
    @JvmField var roleFlags = 0
    @JvmField var sampleMimeType: String? = null
    @JvmField var channelCount = -1
    @JvmField var sampleRate = -1
    @JvmField var accessibilityChannel = -1
}
