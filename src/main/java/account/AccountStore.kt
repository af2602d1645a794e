package account

import app.account.UserIdPool
import appprefs.PrefsConfig
import channel.ChannelInfo
import org.json.JSONObject

/**
 * The operation accounts saved for a channel (the string set under ope_account, or
 * ope_account_<channel> for a channel other than "quickearn"; each entry is a JSON object with id,
 * name, email and avatar). The start loads them on a background thread and binds them to the
 * app's channel; refresh (the start's 5 s account poll) refetches the user-id pool when the
 * channel changed and reloads the accounts with it.
 */
object AccountStore {

    /** The accounts of [channel], as the start bound them. */
    @JvmField
    @Volatile
    var accounts: List<JSONObject> = emptyList()

    @JvmField
    @Volatile
    var channel: String = ""

    /** Reads the saved account set under [key] (blocking: preferences may be read from disk). */
    @JvmStatic
    fun load(key: String): Set<String> =
        PrefsConfig.defaultStore.mSharedPreferences.getStringSet(key, emptySet()) ?: emptySet()

    /**
     * Parses the loaded set and keeps it as [channel]'s accounts; entries that are not JSON are
     * left out. Returns the accounts.
     */
    @JvmStatic
    fun bindChannel(account: Any?, channel: String): List<JSONObject> {
        val parsed = ArrayList<JSONObject>()
        for (entry in (account as? Set<*>).orEmpty()) {
            try {
                parsed.add(JSONObject(entry as String))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        this.accounts = parsed
        this.channel = channel
        return parsed
    }

    /** The account poll: a changed channel refetches its user ids and reloads its accounts. */
    @JvmStatic
    fun refresh() {
        UserIdPool.refresh()
        val current = ChannelInfo.channel
        if (current != channel) {
            val key = if (current == "quickearn") "ope_account" else "ope_account_$current"
            bindChannel(load(key), current)
        }
    }
}
