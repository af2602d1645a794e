package app.player2

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.bookmarks2.VideoRecordDao
import tasks.HideProgressTask

class PlaybackBinder(private val context: Context, private val binding: VideoRecordDao) {

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val refreshTask = HideProgressTask(this, 4)
}
