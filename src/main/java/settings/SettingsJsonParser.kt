package settings

import app.profile.AppSettings
import org.json.JSONException
import org.json.JSONObject

/** Parses the crash-reporting settings JSON of one settings version. */
fun interface SettingsJsonParser {
    @Throws(JSONException::class)
    fun parseSettings(appSettings: AppSettings, json: JSONObject): Settings
}
