package com.bumptech.glide.manager

/** Glide's lifecycle a request manager follows, under the name the bundled code uses. */
typealias u41e9_2 = Lifecycle
