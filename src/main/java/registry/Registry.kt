package registry

/** Glide's registry of the loaders, decoders and encoders it builds requests from. */
typealias Registry = com.bumptech.glide.Registry
