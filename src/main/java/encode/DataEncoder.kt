package encode

/** Glide's encoder: writes a piece of data to a cache file and says whether it succeeded. */
typealias DataEncoder = com.bumptech.glide.load.Encoder<Any>
