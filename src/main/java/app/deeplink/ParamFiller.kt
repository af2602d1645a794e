/*
 * A function object that writes value into the map or Intent passed in, with type choosing the
 * key. For type 3 it instead looks up bookmarks. It returns a Boolean for type 3 and Unit for
 * every other type. The source must match the type's expected class, or the cast throws
 * ClassCastException.
 */
package app.deeplink

import android.content.Intent
import app.bookmarks2.BookmarkDao
import app.account.SubscriptionState as PaywallActivity

// type selects which key the value is written under
class ParamFiller(val value: String, val type: Int) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(source: Any?): Any {
        when (type) {
            0 -> (source as HashMap<String, String>).put("value", value)
            1 -> (source as Intent).putExtra("url", value)
            2 -> (source as HashMap<String, String>).put("value", value)
            // True when queryByUrlAndType with 4 and value finds at least one row.
            3 -> return !(source as BookmarkDao).queryByUrlAndType(4, value).isEmpty()
            4 -> (source as Intent).putExtra("data_url", value)
            5 -> (source as Intent).putExtra("open_from", value)
            6 -> (source as HashMap<String, String>).put("value", value)
            // After value, three fixed entries are added to the same map.
            7 -> {
                (source as HashMap<String, String>).put("value", value)
                source.put("premium_type", "popup")
                source.put("method", "auto")
                source.put("source", "AD")
            }
            else -> {
                // Any other type, negatives included, writes land_source. uid is added only when
                // dismissedValue is non-empty, and otherwise any existing uid entry is left as it
                // was.
                val map = source as HashMap<String, String>
                map.put("land_source", value)
                val dismissedValue = PaywallActivity.dismissedValue
                if (dismissedValue.isNotEmpty()) {
                    map.put("uid", dismissedValue)
                }
            }
        }
        return Unit
    }
}
