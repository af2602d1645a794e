package app.dialog

/** The details of a local video (name, size, format, path, date): AppInfoDialog's video mode. */
typealias VideoDetailsDialog = AppInfoDialog
