/*
 * Runs one of four jobs as a Callable, chosen by kind, with arg used as an event purpose, a
 * preference key part or a label name. Kind 0 counts the rows in table_tba_event and inserts a
 * CacheEventEntity row when fewer than 500 exist. Kinds 1 and 2 read string sets from shared
 * preferences. Any other kind, including the 3 set by the secondary constructor, filters the label
 * list by name and may put a stored channel in front.
 */
package app.tracking

import android.database.Cursor
import api.ApiHost
import app.account.LabelManager
import app.account.PushPoolUploader
import app.adapters.BannerLoadCallback
import app.adapters.InsertionAdapter
import app.util.DatabaseHolder
import com.quadevik.player.app.TheApplication
import com.quadevik.player.app.db.AppDatabase_Impl
import dbutil.DatabaseQuery
import entities.CacheEventEntity
import entity.ChannelItem
import androidx.room.RoomDatabase
import persistence.RoomSqlQuery
import app.common.HashCombiner
import java.util.concurrent.Callable

class BackgroundTask(
    val arg: String,
    val kind: Int
) : Callable<Any?> {

    /**
     * Kinds other than 0, 1 and 2 are not rejected; they all take the follow-event path.
     */
    override fun call(): Any? = when (kind) {
        0 -> execAllChannels(arg)

        1 -> execTrackingLabels(arg)

        2 -> execUserLabels(arg)

        else -> execAffectedByFollowEvent(arg)
    }

    /**
     * Names compare ignoring case. Only the first channel stored for the current user and platform
     * is checked, and it is kept only if its name also matches. Example: labelName "News" with two
     * matching labels and a matching channel gives three items, with the channel first.
     */
    private fun execAffectedByFollowEvent(labelName: String): List<ChannelItem> {
        val keep = PushPoolUploader.labelList.filter {
            it.name.equals(labelName, ignoreCase = true)
        }

        val liveTracking = TheApplication.versionName
        val searchRepo = DatabaseHolder.getDatabase()?.getSearchHotDao()
        val tracked = searchRepo?.getChannelsByUserAndPlatform(LabelManager.userId, ApiHost.platform)
            ?.firstOrNull()
            ?.takeIf { it.name.equals(labelName, ignoreCase = true) }

        // A matching stored channel goes in front of the matching labels.
        return if (tracked != null) {
            val merged = listOf(tracked)
            merged + keep
        } else {
            keep
        }
    }

    private fun execAllChannels(purpose: String): String {
        val liveTracking = TheApplication.versionName
        val eventDao = DatabaseHolder.getDatabase()?.getTbaEventDao()
        // Stays 0 when the DAO is null or the count returns no row, which counts as under the
        // limit.
        var rowCount = 0L
        if (eventDao != null) {
            val countQuery = RoomSqlQuery.acquire(0, "select count(*) from table_tba_event")
            val db: RoomDatabase = eventDao.database as AppDatabase_Impl
            db.assertNotSuspendingTransaction()
            val cursor: Cursor = DatabaseQuery.query(db, countQuery)
            try {
                if (cursor.moveToFirst()) {
                    rowCount = cursor.getLong(0)
                }
            } finally {
                // The cursor is closed and the pooled query released even if reading the count
                // throws.
                cursor.close()
                countQuery.release()
            }
        }

        // New events are only stored while fewer than 500 are queued.
        val underLimit: Boolean = rowCount < 500L
        val tba = eventDao

        if (underLimit) {
            if (tba != null) {
                val now = System.currentTimeMillis()
                val event = CacheEventEntity(0L, now, purpose)
                val db: RoomDatabase = tba.database as AppDatabase_Impl
                db.assertNotSuspendingTransaction()
                // The insert commits only if setTransactionSuccessful is reached. If insert
                // throws, endTransaction ends the transaction without committing the row.
                db.beginTransaction()
                try {
                    (tba.insertAdapter as InsertionAdapter).insert(event)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
        }

        // The result is an empty string whether or not a row was inserted.
        return ""
    }

    private fun execTrackingLabels(labelName: String): Set<String>? {
        val labels = PushPoolUploader.labelList
        val prefs = (PushPoolUploader.service.value as appprefs.PrefsConfig)
            .mSharedPreferences
        // A missing key yields the empty default set.
        return prefs.getStringSet(labelName, emptySet())
    }

    private fun execUserLabels(kind: String): Set<String>? {
        val prefsConfig = LabelManager.prefsLazy.value as appprefs.PrefsConfig
        // Kind "quickearn" reads the fixed "user_labels" key. Any other kind reads a key that
        // HashCombiner builds from the prefix and the kind.
        val prefKey = if ("quickearn" == kind) {
            "user_labels"
        } else {
            HashCombiner.combine("user_labels_", kind)
        }
        val prefs = prefsConfig.mSharedPreferences
        return prefs.getStringSet(prefKey, emptySet())
    }

    /**
     * Always selects kind 3, so call() treats the string as the label name on the follow-event
     * path.
     */
    constructor(callback: BannerLoadCallback, kind: String) : this(kind, 3)
}
