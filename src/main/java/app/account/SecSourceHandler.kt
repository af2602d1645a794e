/*
 * Serves as a request-chain mapper and consumer whose behaviour is chosen by `mode`, with
 * `platform` tagging logs, keys and items. `accept` stores a fetched id list in `UserIdPool` for
 * mode 1 and logs a failure otherwise. `apply` mode 0 saves a JSON array under a platform key and
 * parses it into strings. Mode 3 turns accounts into `ChannelItem`s ranked from the search-hot
 * DAO. Any other mode parses a set of JSON strings into `ChannelItem`s. `PushPoolUploader` uses
 * mode 3.
 */
package app.account

import android.util.Log
import com.moloco.sdk.internal.publisher.u1021_2
import cloud.model.OpeAccount
import entity.ChannelItem
import app.util.DatabaseHolder
import debug.DebugConfig
import functions.EventConsumer
import functions.ValueMapper
import org.json.JSONArray
import org.json.JSONObject

class SecSourceHandler(@JvmField val platform: String, @JvmField val mode: Int) : ValueMapper, EventConsumer {
    /**
     * Every mode other than 1 treats `arg` as a `Throwable`.
     */
    override fun accept(arg: Any) {
        when (mode) {
            1 -> {
                val ids = arg as ArrayList<String>
                // Replaces the whole pool rather than merging with earlier ids.
                UserIdPool.userIds = ids
                val log = "sec host fetch suc $platform ${ids.size}"
                if (DebugConfig.enabled) {
                    Log.e("network_disk", log)
                }
            }
            else -> {
                val err = arg as Throwable
                val log = "sec host fetch failed $platform ${err.message}"
                if (DebugConfig.enabled) {
                    Log.e("network_disk", log)
                }
            }
        }

    }

    override fun apply(data: Any): Any {
        return when (mode) {
            0 -> {
                val jsonArray = data as JSONArray
                val content = jsonArray.toString()
                // For example, platform "abc" gives the key "abc_sec_source". The raw array text
                // is passed to `u1021_2.㾯` before parsing.
                val key = "${platform}_sec_source"
                u1021_2.㾯(key, "content_list", content)
                val res = UserIdPool.parseStringArray(jsonArray)
                res
            }
            3 -> {
                val users = data as List<OpeAccount>
                val labels = PushPoolUploader.labelList
                val host = platform
                val db = DatabaseHolder.getDatabase()
                val output = ArrayList<ChannelItem>()
                // One item per account, in input order; a null uid, name or picture becomes "".
                users.forEach { user ->
                    val uid = user.uid ?: ""
                    val name = user.userName ?: ""
                    val avatar = user.picture ?: ""
                    var rank = 0
                    // With no database or no matching rows, rank stays 0; only the first row is
                    // read. The rank goes into `videoCount`, and `globalRank` is 1 here but 0 in
                    // the string branch.
                    val hotResult = db?.getSearchHotDao()?.getChannelsByUserAndPlatform(uid, host)
                    val first = hotResult?.firstOrNull()
                    if (first != null) {
                        rank = first.rank
                    }
                    val item = ChannelItem(
                        uploadPlaylist = "",
                        channelId = uid,
                        displayName = "",
                        channelTitle = name,
                        email = "",
                        avatarUrl = avatar,
                        host = host,
                        subscriberCount = 0,
                        videoCount = rank,
                        globalRank = 1,
                        localRank = 0L
                    )
                    output.add(item)
                }
                output
            }
            else -> {
                // Each string is parsed as a JSON object, and `optString` gives "" for missing
                // keys. A malformed string is printed and skipped. Output follows the set's
                // iteration order.
                val items = data as Set<String>
                val result = ArrayList<ChannelItem>()
                items.forEach { item ->
                    val labels = PushPoolUploader.labelList
                    val host = platform
                    var parsed: ChannelItem? = null
                    try {
                        val obj = JSONObject(item)
                        val id = obj.optString("id")
                        val name = obj.optString("name")
                        val email = obj.optString("email")
                        val avatar = obj.optString("avatar")
                        parsed = ChannelItem(
                            uploadPlaylist = "",
                            channelId = id,
                            displayName = "",
                            channelTitle = name,
                            email = email,
                            avatarUrl = avatar,
                            host = host,
                            subscriberCount = 0,
                            videoCount = 0,
                            globalRank = 0,
                            localRank = 0L
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (parsed != null) {
                        result.add(parsed)
                    }
                }
                result
            }
        }
    }

}
