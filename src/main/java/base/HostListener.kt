package base

/** The view side of a page's MVP, as a page hands itself to its presenter (see mvp.MvpView). */
typealias HostListener = mvp.MvpView
