package transformation

/** The image loader's rounded-corner transformation (Glide's), radius in pixels. */
typealias RoundedCorners = com.bumptech.glide.load.resource.bitmap.RoundedCorners
