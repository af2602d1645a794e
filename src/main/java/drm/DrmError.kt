package drm

import java.io.IOException

/** A DRM session failed; [errorCode] says how (6001: the scheme is not supported). */
class DrmError(cause: Throwable?, @JvmField val errorCode: Int) : IOException(cause)
