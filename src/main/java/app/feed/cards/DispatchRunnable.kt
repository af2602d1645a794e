/*
 * Runs one of many small jobs chosen by an integer kind, and each job casts the same untyped
 * payload to the type it needs. A payload whose type does not match its kind fails with a
 * ClassCastException. Kind 1 reads the import table off the main thread and posts the rows back
 * through the main handler. Kind 2 counts down a shared tracker under its lock, and kind 3
 * releases playback analytics listeners. The final branch refreshes the main activity's pager.
 */
package app.feed.cards

import app.ads.AdManager
import analytics.PlaybackAnalytics
import analytics.ReleasedEvent
import android.net.Network
import android.webkit.WebView
import com.inmobi.media.A0
import com.inmobi.media.C1
import com.inmobi.media.E1
import com.inmobi.media.F
import com.inmobi.media.I
import com.inmobi.media.I2
import com.inmobi.media.P4
import com.inmobi.media.Q3
import com.inmobi.media.W1
import com.inmobi.media.Z2
import com.inmobi.media.a1
import com.inmobi.media.a7
import com.inmobi.media.aa
import com.inmobi.media.b
import com.inmobi.media.c
import com.inmobi.media.c0
import com.inmobi.media.cb
import com.inmobi.media.d
import com.inmobi.media.dd
import com.inmobi.media.e0
import com.inmobi.media.k
import com.inmobi.media.m3
import com.inmobi.media.n2
import com.inmobi.media.r1
import com.inmobi.media.v1
import com.inmobi.media.w4
import com.inmobi.media.xd
import com.inmobi.media.yd
import com.inmobi.media.z0
import com.quadevik.player.app.LpMainActivity
import com.quadevik.player.app.TheApplication
import com.quadevik.player.app.act.LpSplashActivity
import app.adapters.CursorUtil
import dbutil.DatabaseQuery
import app.download.DownloadTaskManager
import eventbus.FlushEvent
import eventbus.ListenerHolder
import app.tasks3.TaskListEvent
import java.util.concurrent.CopyOnWriteArraySet
import model.VideoInfo
import org.json.JSONObject
import persistence.RoomSqlQuery
import app.util.DatabaseHolder
import sync.CountdownTracker
import tasks.DeferredTask

/**
 * Both payload and kind are fixed at construction, so an instance performs the same job every time
 * it runs.
 */
class DispatchRunnable(
    val payload: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            // 激励广告等待超时
            0 -> {
                // Timeout path: the wait flag is cleared and the callback, if set, receives false.
                val listener = payload as RewardedAdListener
                listener.awaitingShow = false
                listener.resultCallback?.invoke(false)
            }
            // 读取导入记录并回到主线程通知
            1 -> {
                // A null database or DAO gives an empty list, but the event is still posted and
                // loading is still reset.
                val db = DatabaseHolder.getDatabase()
                val dao = db?.getUserSubPopDao()
                val list = if (dao != null) {
                    val rq = RoomSqlQuery.acquire(0, "select * from table_import_data order by time desc")
                    val roomDb = dao.db
                    // This kind is meant for a background thread; HomeController.requestRewardAd
                    // starts it on a new Thread.
                    roomDb.assertNotMainThread()
                    val cursor = DatabaseQuery.query(roomDb, rq)
                    try {
                        val colId = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                        val colPath = CursorUtil.getColumnIndexOrThrow(cursor, "path")
                        val colName = CursorUtil.getColumnIndexOrThrow(cursor, "name")
                        val colSize = CursorUtil.getColumnIndexOrThrow(cursor, "size")
                        val colDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration")
                        val colResolution = CursorUtil.getColumnIndexOrThrow(cursor, "resolution")
                        val colTime = CursorUtil.getColumnIndexOrThrow(cursor, "time")
                        // Capacity is presized to the row count, and rows arrive newest first
                        // because of the ORDER BY time DESC query.
                        val result = ArrayList<VideoInfo>(cursor.count)
                        while (cursor.moveToNext()) {
                            // Only path, name and resolution keep SQL NULL as null; id, size,
                            // duration and time are read directly as numbers.
                            result.add(
                                VideoInfo(
                                    id = cursor.getInt(colId),
                                    path = if (cursor.isNull(colPath)) null else cursor.getString(colPath),
                                    name = if (cursor.isNull(colName)) null else cursor.getString(colName),
                                    size = cursor.getLong(colSize),
                                    duration = cursor.getLong(colDuration),
                                    resolution = if (cursor.isNull(colResolution)) null else cursor.getString(colResolution),
                                    time = cursor.getLong(colTime)
                                )
                            )
                        }
                        result
                    } finally {
                        // The cursor is closed and the query object released even when reading
                        // throws.
                        cursor.close()
                        rq.release()
                    }
                } else {
                    emptyList()
                }
                val task = payload as ImportTask
                // Posting through the main handler delivers the task and its rows on the main
                // thread.
                TheApplication.mainHandler.post(TaskListEvent(19, task, list))
                // The flag is reset only after posting; requestRewardAd checks it before starting
                // another read.
                task.loading = false
            }
            // 计数减一，归零时完成，小于零时报错
            2 -> {
                val tracker = payload as CountdownTracker
                // The finished check, the decrement and the completion decision happen together
                // under tracker.lock.
                synchronized(tracker.lock) {
                    if (!tracker.finished) {
                        tracker.pending -= 1L
                        val remaining = tracker.pending
                        // Example: pending 1 becomes 0 and completes; pending 0 becomes -1 and
                        // fails with IllegalStateException; pending 3 becomes 2 and nothing more
                        // happens.
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                tracker.fail(IllegalStateException())
                            } else {
                                tracker.complete()
                            }
                        }
                    }
                }
            }
            // 发送释放事件并释放所有监听
            3 -> {
                val analytics = payload as PlaybackAnalytics
                val eventTime = analytics.currentEventTime()
                // The same event time is used for the send and for the ReleasedEvent itself.
                analytics.sendEvent(eventTime, 1028, ReleasedEvent(eventTime))
                val listenerSet = analytics.listeners
                @Suppress("UNCHECKED_CAST")
                val set = listenerSet.`㟐` as CopyOnWriteArraySet<ListenerHolder>
                // Every holder is marked released, but only holders with needsFlush get a final
                // onFlush with their built flags. The flag is cleared first so that each holder is
                // flushed once.
                for (holder in set) {
                    holder.released = true
                    if (holder.needsFlush) {
                        holder.needsFlush = false
                        val flags = holder.flagsBuilder.build()
                        val listener = holder.listener
                        (listenerSet.`㙶` as FlushEvent).onFlush(listener, flags)
                    }
                }
                // After the loop the set is emptied and the marker field is set to true.
                set.clear()
                listenerSet.`ழ` = true
            }
            // Kinds 4 to 26 each pass the payload, cast as shown, to one static method: 7 expects
            // an ArrayList, 13 a JSONObject, 20 a Network and 21 a WebView.
            4 -> C1.`a`(payload as C1)
            5 -> E1.`a`(payload as E1)
            6 -> F.`a`(payload as I)
            7 -> I2.`a`(payload as ArrayList<*>)
            8 -> P4.`a`(payload as Q3)
            9 -> W1.`a`(payload as W1)
            10 -> Z2.`a`(payload as Z2)
            11 -> a1.`a`(payload as a1)
            12 -> a7.`a`(payload as a7)
            13 -> aa.b(payload as JSONObject)
            14 -> b.b(payload as b)
            15 -> c0.`a`(payload as c0)
            16 -> cb.`a`(payload as cb)
            17 -> dd.`a`(payload as dd)
            18 -> e0.`a`(payload as c as Function0<*>)
            19 -> e0.b(payload as d)
            20 -> m3.b(payload as Network)
            21 -> n2.`a`(payload as WebView)
            22 -> r1.b(payload as k)
            23 -> v1.`a`(payload as v1)
            24 -> w4.`a`(payload as w4)
            25 -> xd.`a`(payload as yd)
            26 -> z0.`a`(payload as A0)
            27 -> AdManager.loadOpenAd(
                "cold_open",
                (payload as LpSplashActivity).callbackHolder
            )
            28 -> (payload as DeferredTask).execute()
            // 当前标签页不可见时刷新页面和任务数
            else -> {
                // Every kind above 28, and any negative kind, lands here and needs an
                // LpMainActivity payload.
                val activity = payload as LpMainActivity
                val currentView = activity.tabViews()[activity.fragmentTabIndex]
                // Visibility 0 is View.VISIBLE, so the refresh runs only while the current tab's
                // view is invisible or gone.
                if (currentView.visibility != 0) {
                    activity.addStartupFragment()
                    val requests = activity.fragments
                    val adapter = activity.pagerAdapter
                    // The adapter's page list is replaced in place with the activity's fragments
                    // before notifyDataSetChanged.
                    adapter.pages.run { clear(); addAll(requests) }
                    adapter.notifyDataSetChanged()
                    val activeCount = (DownloadTaskManager.activeTasks).size
                    val waitingCount = (DownloadTaskManager.waitingTasks).size
                    // Example: 2 active and 3 waiting downloads give a badge count of 5.
                    activity.updateTabBadge(waitingCount + activeCount)
                }
            }
        }
    }
}
