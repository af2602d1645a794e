/*
 * Timestamped per-platform list of ints; toString prints only the list.
 */
package app.ads

class AdReport(
    val timestamp: Long,
    val platform: String,
    val data: List<Int>
) {
    override fun toString(): String = data.toString()
}
