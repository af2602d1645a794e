/*
 * Holds one day's record state and saves it as JSON in Prefs. save() stamps the current date,
 * formatted yyyy-MM-dd in the default locale.
 */
package app.player2

import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONObject
import prefs.Prefs

class DailyRecord(
    date: String,
    val initIndex: Int,
    ids: ArrayList<String>,
    var showCount: Int
) {
    val recordIds: ArrayList<String> = ids

    fun save() {
        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val json = JSONObject()
        json.put("date", fmt.format(System.currentTimeMillis()))
        json.put("initIdx", initIndex)
        json.put("showCount", showCount)
        // Joins the ids with commas and no trailing separator, e.g. [a, b, c] becomes "a,b,c".
        val sb = StringBuilder()
        for (i in recordIds.indices) {
            if (i > 0) sb.append(",")
            sb.append(recordIds[i])
        }
        json.put("recordIds", sb.toString())
        Prefs.dailyRecord = json.toString()
    }
}
