package account

import app.account.UserIdPool
import appprefs.PrefsConfig
import channel.ChannelInfo
import org.json.JSONObject
import profiles.Account

/**
 * The operation accounts saved for a channel (the string set under ope_account, or
 * ope_account_<channel> for a channel other than "quickearn"; each entry is a JSON object with id,
 * name, email and avatar). The start loads them on a background thread and binds them to the
 * app's channel; refresh (the start's 5 s account poll) refetches the user-id pool when the
 * channel changed and reloads the accounts with it. The push-pool code saves a channel's fetched
 * accounts here ([store]) and keeps them as [accounts].
 */
object AccountStore {

    /** The accounts of [channel], as the start bound them or the push-pool code last saved them. */
    @JvmField
    @Volatile
    var accounts: List<*> = emptyList<Account>()

    @JvmField
    @Volatile
    var channel: String = ""

    /** Where the account sets are saved: the app's main preferences, resolved on first use. */
    @JvmField
    val store: Lazy<PrefsConfig> = lazy { PrefsConfig.defaultStore }

    /** Reads the saved account set under [key] (blocking: preferences may be read from disk). */
    @JvmStatic
    fun load(key: String): Set<String> =
        store.value.mSharedPreferences.getStringSet(key, emptySet()) ?: emptySet()

    /**
     * Parses the loaded set and keeps it as [channel]'s accounts; entries that are not JSON are
     * left out. Returns the accounts.
     */
    @JvmStatic
    fun bindChannel(account: Any?, channel: String): List<Account> {
        val parsed = ArrayList<Account>()
        for (entry in (account as? Set<*>).orEmpty()) {
            try {
                val json = JSONObject(entry as String)
                parsed.add(Account(json.optString("id", null), json.optString("name", null),
                    json.optString("email", null), json.optString("avatar", null)))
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
