package com.facebook.internal

import java.io.File
import java.io.FilenameFilter

/**
 * Picks the stored report files of one kind in the bundled Facebook SDK's report folder (the app's
 * own bundled class in this package): kind 3 the error reports, kind 4 the crash, crash-shield and
 * thread-check reports, kind 6 the exception-analysis reports.
 */
class ReportFileFilter(@JvmField val kind: Int) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean {
        val pattern = when (kind) {
            3 -> "^error_log_([0-9]+)\\.json$"
            4 -> "^(crash_log_|shield_log_|thread_check_log_)[0-9]+\\.json$"
            6 -> "^analysis_log_[0-9]+\\.json$"
            else -> throw IllegalStateException("no report file filter of kind $kind")
        }
        return Regex(pattern).matches(name)
    }
}
