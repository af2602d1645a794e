package content

import contentinfo.PlatformContentInfo

/** Content handed to a view (a paste, a drop, a keyboard image), over the platform's own object. */
class ContentPayload(@JvmField val info: PlatformContentInfo)
