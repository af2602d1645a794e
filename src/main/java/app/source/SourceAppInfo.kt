package app.source

/** The app that opened this one: its package, and whether it came through an app link. */
class SourceAppInfo(
    @JvmField val callingApplicationPackage: String?,
    @JvmField val openedByApplink: Boolean,
)
