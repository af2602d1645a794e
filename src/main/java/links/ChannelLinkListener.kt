package links

/** A channel page's link opener (the same role as [web.UrlHandler]). */
typealias ChannelLinkListener = web.UrlHandler
