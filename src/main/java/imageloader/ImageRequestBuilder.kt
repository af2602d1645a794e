package imageloader

/** Glide's request manager of a context: load(url).apply(options).into(view). */
typealias ImageRequestBuilder = com.bumptech.glide.RequestManager
