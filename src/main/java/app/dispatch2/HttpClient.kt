package app.dispatch2

import com.google.android.exoplayer2.drm.DrmInitData

/** A track's format as the DRM manager looks at it: the DRM data it is protected with, if any. */
class HttpClient(@JvmField val drmData: DrmInitData?)
