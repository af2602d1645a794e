package compat

/** AndroidX's context helpers (getNoBackupFilesDir: the app's directory left out of backups). */
typealias ContextHelper = androidx.core.content.ContextCompat
