package billing

/** Builds log messages from a started StringBuilder. */
object LogMessageBuilder {
    /** Appends [value] and returns the message; [label] names the message for the caller. */
    @JvmStatic
    fun build(builder: StringBuilder, value: Any?, label: String): String = builder.append(value).toString()

    /** The same as [build]. */
    @JvmStatic
    fun appendToString(builder: StringBuilder, value: Any?, label: String): String = build(builder, value, label)

    /** Hands [length] bytes of [reader] to [output] as sample data (the short form of appendDelegateData). */
    @JvmStatic
    fun writeSampleData(output: track.TrackOutput, reader: util.ByteReader, length: Int) =
        output.appendDelegateData(length, reader)

    /**
     * Gives [output] the format of a caption track described by [track] (its MIME type, language,
     * flags, label and accessibility channel).
     */
    @JvmStatic
    fun configureTrack(track: media.ImageItemViewHolder, output: extractor.TrackOutput) {
        val builder = media.FormatBuilder()
        builder.sampleMimeType = track.mimeType
        builder.language = track.language
        builder.selectionFlags = track.selectionFlags
        builder.roleFlags = track.roleFlags
        builder.label = track.label
        builder.accessibilityChannel = track.accessibilityChannel
        output.format(app.dispatch2.Format(builder))
    }
}
