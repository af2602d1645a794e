package app.filetype

/** The kind of file an animation is stored as (JSON, ZIP), with its cache extension. */
typealias FileExtension = com.airbnb.lottie.network.FileExtension
