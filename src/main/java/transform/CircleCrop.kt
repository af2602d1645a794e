package transform

/** Glide's CircleCrop bitmap transformation. */
typealias CircleCrop = com.bumptech.glide.load.resource.bitmap.CircleCrop
