package imageload

/** Glide request options (placeholder, error image, transformation). */
typealias ImageOptions = com.bumptech.glide.request.RequestOptions
