package com.bumptech.glide

/** Glide's request manager, under the name the bundled code uses. */
typealias u30ac_2 = RequestManager
