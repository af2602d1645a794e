package com.facebook

import errorreport.ErrorReport
import report.ReportData

/**
 * The callback of a Graph API request that sent stored reports (the app's own bundled class in this
 * package): once the server answers success, [kind] 1 deletes the error reports in [target] (a list)
 * kind 2 the crash-shield report in [target] and kind 3 the
 * report files named in [target].
 */
open class ReportsSentCallback(private val target: Any?, @JvmField val kind: Int) {
    open fun onCompleted(response: org.json.JSONObject?) {
        if (response == null || !response.optBoolean("success")) return
        when (kind) {
            1 -> (target as List<*>).forEach { (it as ErrorReport).clear() }
            2 -> (target as ReportData).clear()
            3 -> (target as List<*>).forEach { instrument.ReportFiles.deleteReport(it as String?) }
            else -> throw IllegalStateException("no request callback of kind $kind")
        }
    }
}
