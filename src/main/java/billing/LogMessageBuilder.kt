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
}
