package contentinfo

import android.view.ContentInfo

/** Wraps the platform's [ContentInfo] (API 31 and up). */
class PlatformContentInfo(@JvmField val wrapped: ContentInfo)
