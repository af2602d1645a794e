package prefs

import android.content.SharedPreferences

/** Holds the preferences file of the performance settings once it has been opened. */
class SharedPrefsHolder {
    @JvmField
    var prefs: SharedPreferences? = null
}
