package format

/** Hears that the format of a track's incoming samples changed. */
interface FormatListener {
    fun onFormatChanged()
}
