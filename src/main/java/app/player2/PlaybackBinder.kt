/*
 * Pairs a video record binding with a main-thread handler and a refresh task built from this
 * binder, so the task can be posted to or removed from the UI thread.
 */
package app.player2

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.bookmarks2.VideoRecordDao
import app.viewbridge.HideProgressTask

class PlaybackBinder(private val context: Context, val binding: VideoRecordDao) {

    val handler = Handler(Looper.getMainLooper())

    val refreshTask = HideProgressTask(this, 4)
}
