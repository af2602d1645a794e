package drm

/** A DRM key request handed to the session factory; nothing reads its contents here. */
class DrmRequest
