package connector

import android.os.Bundle
import android.util.Log

/**
 * Where crash-report breadcrumbs go as analytics events: each event is logged with its origin
 * ("clx" for crash reporting), its name and its parameters.
 */
class DefaultAnalyticsConnector {
    fun logEvent(origin: String, name: String, params: Bundle) {
        val text = StringBuilder()
        for (key in params.keySet()) {
            if (text.isNotEmpty()) text.append(", ")
            text.append(key).append('=').append(params.get(key))
        }
        Log.i("AnalyticsConnector", "$origin/$name {$text}")
    }
}
