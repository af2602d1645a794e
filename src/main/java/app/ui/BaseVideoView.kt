package app.ui

/**
 * The view side of a [PlayerHost] screen, held weakly by its presenter; the type argument names
 * the model the view shows and does not change the type.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias BaseVideoView<M> = mvp.MvpView
