package com.quadevik.player.app.act.history

import com.quadevik.player.idleUntil
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.DatabaseHolder
import com.quadevik.player.R
import download.DownloadItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The play history is listed on resume, newest first; delete-all, once confirmed, empties list and table. */
@RunWith(RobolectricTestRunner::class)
class LpHistoryActivityTest {

    private fun <T> offMain(work: () -> T): T {
        var result: T? = null
        val t = Thread { result = work() }
        t.start()
        t.join()
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    private fun rowCount(): Long = offMain {
        DatabaseHolder.getDatabase()!!.openHelper.readableDatabase.query("select count(*) from table_play_history").use {
            it.moveToFirst(); it.getLong(0)
        }
    }

    /** The database outlives a test in Robolectric's reused sandbox: the test starts from empty tables. */
    @Before
    fun emptyTables() = offMain { DatabaseHolder.getDatabase()!!.clearAllTables() }

    @Test
    fun playedVideosAreListedAndDeleteAllAfterConfirmEmptiesThem() {
        // the player's own write of played videos (the download DAO's insert into table_play_history)
        offMain {
            DatabaseHolder.getDatabase()!!.getDownloadDao().insert(
                listOf(
                    DownloadItem(0, "f1", "old.mp4", "/v/old.mp4", "", 0L, 100L, 10L, "", "", "quickearn", 1L),
                    DownloadItem(0, "f2", "new.mp4", "/v/new.mp4", "", 0L, 100L, 50L, "", "", "quickearn", 2L),
                )
            )
        }
        val screen = Robolectric.buildActivity(LpHistoryActivity::class.java).setup().get()
        idleUntil { screen.adapter.itemCount == 2 }
        assertEquals(listOf("new.mp4", "old.mp4"), (0..1).map { (screen.adapter.getItem(it) as DownloadItem).name })

        screen.findViewById<View>(R.id.iv_all_delete).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals(2L, rowCount()) // nothing is deleted before the user confirms
        confirm.findViewById<View>(R.id.tv_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, screen.adapter.itemCount)
        assertEquals(0L, rowCount())
    }

    @Test
    fun aRowsSwipeButtonRemovesIt() {
        offMain {
            DatabaseHolder.getDatabase()!!.getDownloadDao().insert(
                listOf(DownloadItem(0, "f1", "a.mp4", "/v/a.mp4", "", 0L, 100L, 10L, "", "", "quickearn", 1L))
            )
        }
        val screen = Robolectric.buildActivity(LpHistoryActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_history)
        idleUntil { list.childCount == 1 }
        // the button the row's swipe uncovers: the row's second child
        val button = (list.getChildAt(0) as ViewGroup).getChildAt(1) as TextView
        assertEquals(screen.getString(R.string.c06_remove), button.text.toString())
        assertTrue(button.width > 0)
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, screen.adapter.itemCount)
        assertEquals(0L, rowCount())
    }
}
