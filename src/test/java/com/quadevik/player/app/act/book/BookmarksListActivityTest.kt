package com.quadevik.player.app.act.book

import com.quadevik.player.idleUntil
import android.widget.TextView
import app.playback.VideoPlayLauncher
import app.util.DatabaseHolder
import com.quadevik.player.R
import com.quadevik.player.app.act.channel.LpUserChannelInfoActivity
import com.quadevik.player.app.act.sr.LandPageOpenParams
import com.quadevik.player.app.act.sr.LpShareReceiveActivity
import com.quadevik.player.pcore.LpVideoPlayActivity
import model.BookmarkItem
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Saved bookmarks are listed on every resume, and a tap opens the bookmark by its type. */
@RunWith(RobolectricTestRunner::class)
class BookmarksListActivityTest {

    /** The database outlives a test in Robolectric's reused sandbox: each test starts from empty tables. */
    @Before
    fun emptyTables() = Thread { DatabaseHolder.getDatabase()!!.clearAllTables() }.run { start(); join() }

    /** Stores [items] the way the app saves a bookmark (the bookmark DAO's insert), off the main thread. */
    private fun save(vararg items: BookmarkItem) {
        val t = Thread { items.forEach { DatabaseHolder.getDatabase()!!.getUserChannelDao().__insertionAdapterOfBookmarkItem.insert(it) } }
        t.start()
        t.join()
    }

    // columns in the app's order: id, linkId, title, imageUrl, kind, fileId, uid, url, size, time, duration,
    // resolution, sourceLinkId, mimeType, platform, type
    private fun bookmark(type: Int, title: String, time: Long, mime: String = "", url: String = "") =
        BookmarkItem(0, "L$type", title, "", 0, "F$type", "", url, 10L, time, 5L, "", "", mime, "quickearn", type)

    private fun tapRow(screen: BookmarksListActivity, position: Int) {
        val list = screen.binding.value.rvBookmarks
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.layout_content).performClick()
    }

    @Test
    fun savedBookmarksShowOnResumeAndALandingPageBookmarkOpensItsPage() {
        save(bookmark(1, "Shared link", 2L))
        val controller = Robolectric.buildActivity(BookmarksListActivity::class.java).setup()
        val screen = controller.get()
        idleUntil { screen.adapter.itemCount == 1 }
        assertEquals(1, screen.adapter.itemCount)

        // saved while the screen is in the background: the next resume lists it, newest first
        save(bookmark(3, "clip.mp4", 3L, "video/mp4", "https://x/clip.mp4"))
        controller.pause().resume()
        idleUntil { screen.adapter.itemCount == 2 }
        assertEquals(2, screen.adapter.itemCount)
        val list = screen.binding.value.rvBookmarks
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("Shared link", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_item_title).text.toString())

        tapRow(screen, 1)
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(LpShareReceiveActivity::class.java.name, started.component!!.className)
        assertEquals("L1", started.getParcelableExtra<LandPageOpenParams>("it_params_opn")!!.linkId)
    }

    @Test
    fun aFileBookmarkPlaysAsAOneItemListAndAChannelBookmarkOpensTheChannel() {
        save(bookmark(2, "Alice", 1L), bookmark(3, "clip.mp4", 2L, "video/mp4", "https://x/clip.mp4"))
        val screen = Robolectric.buildActivity(BookmarksListActivity::class.java).setup().get()
        idleUntil { screen.adapter.itemCount == 2 }

        tapRow(screen, 0)
        assertEquals(LpVideoPlayActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        val played = VideoPlayLauncher.params!!.items
        assertEquals(1, played.size)
        assertEquals("https://x/clip.mp4", (played[0] as app.player2.VideoFile).path)

        tapRow(screen, 1)
        assertEquals(LpUserChannelInfoActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
