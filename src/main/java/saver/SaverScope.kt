package saver

/** The scope a saver runs in, which says whether a value can be saved: Compose's SaverScope. */
typealias SaverScope = androidx.compose.runtime.saveable.SaverScope
