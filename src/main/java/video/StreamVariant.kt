package video

/** One variant stream of an HLS master playlist: its resolution ("WxH", may be empty) and address. */
class StreamVariant {
    @JvmField
    var resolution: String = ""

    @JvmField
    var url: String = ""
}
