package imageload

/** One image load being built, whatever it decodes to: Glide's RequestBuilder. */
typealias ImageRequest = com.bumptech.glide.RequestBuilder<Any>
