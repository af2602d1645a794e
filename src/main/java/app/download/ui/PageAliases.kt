package app.download.ui

// Names the downloads page's files use for classes of this package.

/** The page's factories: 0 its views, 1 the downloading tab, 2 the downloaded tab, 3 its presenter. */
typealias AdConfig2 = ProviderFunction

/** The downloading tab's buttons: 0 delete all, 1 pause or start all. */
typealias TabButtonClick = ActionClickListener

/** The downloaded tab's buttons: 0 delete all, 1 play all. */
typealias ViewClickListener = ClickAction

/** The page's presenter. */
typealias ChannelListHolder = ListUpdater

/** The downloading tab is a page of the screen. */
typealias LazyValue2 = PageView

/** The downloaded tab's list adapter. */
typealias FileDownloadTask = DownloadAdapter2
