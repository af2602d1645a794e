package encode

/** Glide's options handed to an encoder. */
typealias EncodeOptions = com.bumptech.glide.load.Options
