package app.ads

import app.util.DatabaseHolder
import java.util.concurrent.Callable

/**
 * After the custom events of [platform] were sent: deletes the stored ones up to id [maxId];
 * answers how many went (0 without a database).
 */
class PlatformRequest(private val maxId: Long, private val platform: String) : Callable<Int> {
    override fun call(): Int = DatabaseHolder.getDatabase()?.getImportDataDao()?.deleteSent(platform, maxId) ?: 0
}
