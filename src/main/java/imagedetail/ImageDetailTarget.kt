package imagedetail

/** The image viewer's load target (kind 0 shows the bitmap): the same as ImageLoadTarget. */
typealias ImageDetailTarget = app.ui.listener.ImageLoadTarget
