package imagetransform

/** The transformation of round icons such as avatars: the picture cropped to a circle. */
typealias IconTransformation = com.bumptech.glide.load.resource.bitmap.CircleCrop
