/*
 * One class plays several stream roles picked by mode. As a mapper it parses an id-pool JSON array
 * (0), pulls the "data" array from a JSON object (1), or turns stored label JSON strings into
 * UserLabel objects (any other mode). As a consumer it stores a channel list (2), applies loaded
 * labels (5) or swallows errors (3 and any other mode). The companion holds the shared instances
 * and the user-id lookup chain: database row first, then the id pool, with new pool picks passed
 * to a separate thread.
 */
package app.account

import entity.ChannelItem
import app.channel.UserIdEntity
import app.util.DatabaseHolder
import functions.EventConsumer
import functions.ValueMapper as EventFunction
import cloud.model.UserLabel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class UserIdSource(private val mode: Int) : EventFunction, EventConsumer {

    companion object {
        val parseIdPool = UserIdSource(0)
        val parseDataArray = UserIdSource(1)
        val storeLabelList = UserIdSource(2)
        val ignoreListError = UserIdSource(3)
        val parseLabelSet = UserIdSource(4)
        val applyLabels = UserIdSource(5)
        val ignoreLabelError = UserIdSource(6)

        /**
         * Tries uid's stored id, then the shared a123 id, then a random pool id, which is handed
         * to cacheUserId under a123. Returns an empty string when all three miss.
         */
        fun resolveUserId(uid: String, platform: String): String {
            var userId = readUserIdFromDb(uid, platform)
            if (userId.isNotEmpty()) return userId
            userId = readUserIdFromDb("a123", platform)
            if (userId.isNotEmpty()) return userId
            userId = UserIdPool.pickRandomUserId()
            if (userId.isNotEmpty()) {
                cacheUserId("a123", userId, platform)
            }
            return userId
        }

        /**
         * Returns the userId of the first matching row, or an empty string when the database, DAO,
         * rows or id are absent.
         */
        fun readUserIdFromDb(uid: String, platform: String): String {
            val db = DatabaseHolder.getDatabase()
            var result = ""
            if (db != null) {
                val dao = db.getBookmarkDao()
                if (dao != null) {
                    val entries = dao.findUserIds(uid, platform)
                    if (entries.isNotEmpty()) {
                        val entry = entries.first() as UserIdEntity
                        val id = entry.userId
                        if (id != null) {
                            result = id
                        }
                    }
                }
            }
            return result
        }

        /**
         * Starts a new thread with a runnable built from the three arguments; callers do not wait
         * for it to finish.
         */
        fun cacheUserId(uid: String, source: String, platform: String) {
            Thread(io.bidmachine.media3.exoplayer.source.ads.ua27_2(uid, source, platform, 7)).start()
        }
    }

    /**
     * Calls on one instance run one at a time. Unlike resolveUserId there is no a123 step: a miss
     * goes straight to the pool, and the pick is passed to cacheUserId under uid itself.
     */
    @Synchronized
    fun fetchUserId(uid: String, platform: String): String {
        var userId = readUserIdFromDb(uid, platform)
        if (userId.isNotEmpty()) return userId
        userId = UserIdPool.pickRandomUserId()
        if (userId.isNotEmpty()) {
            cacheUserId(uid, userId, platform)
        }
        return userId
    }

    @Throws(JSONException::class)
    override fun apply(data: Any): Any {
        return when (mode) {
            0 -> {
                val array = JSONArray(data as String)
                UserIdPool.parseStringArray(array)
            }
            1 -> {
                val json = JSONObject(data as String)
                json.getJSONArray("data")
            }
            else -> {
                // The set holds the JSON strings written by LabelManager.saveLabels. optString
                // gives an empty string for a missing field, so only unparseable entries are
                // dropped. Each kept id is also added to LabelManager.labelNames so saveLabels
                // treats it as known.
                val dataSet = data as Set<String>
                val result = ArrayList<UserLabel>()
                for (entry in dataSet) {
                    var label: UserLabel? = null
                    try {
                        val obj = JSONObject(entry)
                        val id = obj.optString("id")
                        val name = obj.optString("name")
                        val firstCode = obj.optString("firstCode")
                        val secondCode = obj.optString("secondCode")
                        label = UserLabel(id, name, firstCode, secondCode)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (label != null) {
                        val nameKey = label.labelId ?: ""
                        LabelManager.labelNames.add(nameKey)
                        result.add(label)
                    }
                }
                result
            }
        }
    }

    override fun accept(data: Any) {
        when (mode) {
            2 -> {
                val items = data as ArrayList<ChannelItem>
                PushPoolUploader.labelList = items
            }
            3 -> {
                // Errors are consumed without any action.
                data as Throwable
            }
            5 -> {
                val labelList = data as MutableList<UserLabel>
                // An empty list leaves the current labels untouched; a non-empty one replaces them
                // and starts an upload.
                if (labelList.isNotEmpty()) {
                    LabelManager.labels = labelList
                    PushPoolUploader.uploadLabels(null)
                }
            }
            else -> {
                data as Throwable
            }
        }
    }
}
