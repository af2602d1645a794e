package app.dialog

/** A confirmation with one message, whose confirm action is onConfirm: ConfirmDialog2's text mode. */
typealias MessageDialog = ConfirmDialog2
