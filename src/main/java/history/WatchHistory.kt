package history

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.player2.VideoFile
import app.util.DatabaseHolder

/** The play history (table_play_history). */
object WatchHistory {
    /**
     * Records [video] as played, with the position it reached: an earlier row of the same path is
     * replaced, so the video shows once, as the latest. Without a database nothing is written.
     */
    @JvmStatic
    fun record(video: VideoFile) {
        val db = DatabaseHolder.getDatabase() ?: return
        val params = video.reportParams
        val values = ContentValues().apply {
            put("file_id", params?.fileId ?: "")
            put("name", video.name)
            put("path", video.path)
            put("cover_url", "")
            put("size", video.size)
            put("duration", video.duration)
            put("position", video.lastPlayed)
            put("resolution", video.resolution)
            put("user_id", params?.channelId ?: "")
            put("platform", video.platform)
            put("time", System.currentTimeMillis())
        }
        Thread {
            val writable = db.openHelper.writableDatabase
            writable.beginTransaction()
            try {
                writable.delete("table_play_history", "path = ?", arrayOf(video.path))
                writable.insert("table_play_history", SQLiteDatabase.CONFLICT_REPLACE, values)
                writable.setTransactionSuccessful()
            } finally {
                writable.endTransaction()
            }
        }.start()
    }
}
