package transform

/** Glide's CenterCrop bitmap transformation. */
typealias CenterCrop = com.bumptech.glide.load.resource.bitmap.CenterCrop
