package transformation

/** The image loader's centre-crop transformation (Glide's). */
typealias CenterCrop = com.bumptech.glide.load.resource.bitmap.CenterCrop
