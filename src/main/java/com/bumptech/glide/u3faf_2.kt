package com.bumptech.glide

/** The obfuscated name of Glide's RequestBuilder as the image viewer uses it. */
typealias u3faf_2<T> = RequestBuilder<T>
