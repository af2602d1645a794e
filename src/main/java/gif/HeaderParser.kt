package gif

import com.bumptech.glide.gifdecoder.GifHeader
import java.nio.ByteBuffer

/** Reads a GIF's header from [rawData] into [header]; parsers are pooled and cleared between uses. */
class HeaderParser {
    @JvmField
    var rawData: ByteBuffer? = null

    @JvmField
    var header: GifHeader? = null
}
