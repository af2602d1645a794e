package comparators

import errorreport.ErrorReport
import report.ReportData

/**
 * Orders the stored reports of the bundled Facebook SDK newest first (kind 7: error reports, kind
 * 16: crash reports); a report without a time comes before one with a time.
 */
class ReportComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val (first, second) = when (kind) {
            7 -> (a as ErrorReport).timestamp to (b as ErrorReport).timestamp
            16 -> (a as ReportData).timestamp to (b as ReportData).timestamp
            else -> throw IllegalStateException("no report order of kind $kind")
        }
        if (first == null) return -1
        if (second == null) return 1
        return second.compareTo(first)
    }
}
