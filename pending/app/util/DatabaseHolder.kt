package app.util

import com.quadevik.player.app.TheApplication
import com.quadevik.player.app.db.AppDatabase

/**
 * Process-wide holder: the app's Room database (built on first use by androidx.activity.u36de_2
 * kind 20, "lplayer_db") and the screen metrics TheApplication records at start (width the short
 * side, height the long side).
 */
object DatabaseHolder {
    @JvmField
    var screenWidth = 0

    @JvmField
    var screenHeight = 0

    @JvmField
    var density = 0f

    @JvmField
    var densityDpi = 0

    @JvmField
    var scaledDensity = 0f

    /** Bottom dialogs span the screen's width. */
    @JvmStatic
    val windowWidth: Int
        get() = screenWidth

    private val databaseLazy = lazy {
        androidx.activity.u36de_2(TheApplication.instance, 20).invoke() as AppDatabase
    }

    /** The database, or null when it cannot be opened (the failure is printed). */
    @JvmStatic
    fun getDatabase(): AppDatabase? = try {
        databaseLazy.value
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    @JvmStatic
    fun getInstance(): AppDatabase? = getDatabase()

    @JvmStatic
    fun database(): AppDatabase? = getDatabase()
}
