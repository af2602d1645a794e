package app.ui

/** The event a suspended pointer-input step resumes with (kept by its continuation as result). */
interface DialogCallback
