package transform

/** Glide's RoundedCorners bitmap transformation. */
typealias RoundedCorners = com.bumptech.glide.load.resource.bitmap.RoundedCorners
