package app.options

/** Options of an image load (placeholder, error image, transformations): Glide's request options. */
typealias ImageOptions = com.bumptech.glide.request.RequestOptions
