/*
 * Shared function objects chosen by kind; the companion holds five preset instances, so callers
 * reuse them instead of constructing their own.
 */
package app.feed.cards

import android.util.Log
import debug.DebugConfig
import functions.EventConsumer
import functions.ValueMapper
import org.json.JSONArray

// accept 只做类型检查；apply 把 JSON 数组解析成非空字符串列表
class HotListParser(val kind: Int) : EventConsumer, ValueMapper {

    companion object {
        val ERROR_LOGGER = HotListParser(0)
        val HOT_LIST_PARSER = HotListParser(1)
        val ERROR_IGNORER = HotListParser(2)
        val UNIT_IGNORER = HotListParser(3)
        val DEFAULT_ERROR_LOGGER = HotListParser(4)
    }

    override fun accept(t: Any?) {
        when (kind) {
            // Kind 3 expects Unit and every other kind expects a Throwable; a wrong type throws
            // ClassCastException.
            3 -> t as Unit
            else -> t as Throwable
        }
    }

    override fun apply(t: Any?): Any {
        val body = t as String
        val logMsg = "hot - $body"
        if (DebugConfig.enabled) {
            Log.i("network_disk", logMsg)
        }
        val list = ArrayList<String>()
        // JSONArray throws on malformed text, so a bad body makes apply fail rather than return an
        // empty list. Example: ["a","",3] gives [a, 3].
        val arr = JSONArray(body)
        for (i in 0 until arr.length()) {
            val item = arr.optString(i) ?: ""
            if (item.isNotEmpty()) {
                list.add(item)
            }
        }
        return list
    }
}
