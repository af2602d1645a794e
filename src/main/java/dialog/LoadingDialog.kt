package dialog

/** The centred loading square shown while a rewarded ad loads: app.dialog.GravityDialog. */
typealias LoadingDialog = app.dialog.GravityDialog
