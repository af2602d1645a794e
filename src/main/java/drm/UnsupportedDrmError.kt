package drm

/** The device or build cannot play protected content. */
class UnsupportedDrmError : Exception("DRM is not supported")
