package app.ui

/** The model side of a page's MVP (see mvp.DataSource). */
typealias BaseModel = mvp.DataSource

/** The view side of a page's MVP over the model M (see mvp.MvpView). */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias BaseVideoView<M> = mvp.MvpView

/** Marks the pages that can host paid (ad or purchase) events (see mvp.PaidEventHandler). */
typealias PaidEventListener = mvp.PaidEventHandler
