package databinding

/** The animation dialog's binding (loading_preview: a frame and its Lottie view). */
typealias AnimationDialogBinding = app.ui.player.AnimationViews
