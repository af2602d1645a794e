package app.image

/** The image loader of a screen: Glide's request manager. */
typealias ImageRequestManager = com.bumptech.glide.RequestManager
