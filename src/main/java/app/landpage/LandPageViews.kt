package app.landpage

/** The landing page's view as its loader and result handler name it. */
typealias LandpageView = landpage.LpShareReceiveView

/** The folder screen's view as its page results name it. */
typealias ShareReceiveView = landpage.LandPageView
