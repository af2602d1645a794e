package com.quadevik.player.app.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.channel.UserIdEntity
import app.models.PaidEventHandler
import androidx.activity.u36de_2
import com.ironsource.sdk.controller.u3408_2
import com.quadevik.player.app.act.channel.ChannelInfo
import entity.ChannelItem
import model.BookmarkItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app database through AppDatabase_Impl and its DAOs, on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "lplayer_db")
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() {
        db.close()
    }

    private fun bookmark(linkId: String, fileId: String, type: Int) =
        BookmarkItem(0, linkId, "title", "", 0, fileId, "u1", "https://x/a", 10L, 1L, 0L, "", "", "video/mp4", "gd", type)

    @Test
    fun bookmarksAreStoredFoundAndDeleted() {
        val dao = db.getUserChannelDao()
        dao.__insertionAdapterOfBookmarkItem.insert(bookmark("L1", "F1", 1))
        dao.__insertionAdapterOfBookmarkItem.insert(bookmark("L2", "F1", 2))

        // the link lookup only returns book_type 1 rows of that link and platform
        val byLink = dao.queryByLinkIdAndPlatform("L1", "gd")
        assertEquals(1, byLink.size)
        assertEquals("L1", byLink[0].linkId)
        assertTrue(byLink[0].id > 0)
        assertEquals(2, dao.queryByFileAndPlatform("F1", "gd").size)
        assertTrue(dao.queryByLinkIdAndPlatform("L1", null).isEmpty())

        dao.deleteByLinkAndPlatform("L1", "gd")
        assertTrue(dao.queryByLinkIdAndPlatform("L1", "gd").isEmpty())
        assertEquals(1, db.getBookmarkDao().query("F1", "gd").size)
    }

    @Test
    fun aChannelBookmarkIsStoredOnceAndFoundByItsUid() {
        val dao = db.getUserChannelDao()
        val channel = ChannelInfo("u9", "Ann", "", "", "l1", 0, "gd")
        // as the channel page adds it: built by u36de_2 kind 9 unless u3408_2 kind 13 finds it stored
        repeat(2) {
            if (u3408_2(channel, 13).invoke(dao) != true) dao.__insertionAdapterOfBookmarkItem.insert(u36de_2(channel, 9).invoke()!!)
        }
        assertEquals("Ann", dao.queryByUserIdAndPlatform("u9", "gd").single().title)
    }

    @Test
    fun reopenedDatabaseKeepsItsRows() {
        db.getUserChannelDao().__insertionAdapterOfBookmarkItem.insert(bookmark("L3", "F3", 1))
        db.close()
        open()
        assertEquals(1, db.getUserChannelDao().queryByLinkIdAndPlatform("L3", "gd").size)
    }

    @Test
    fun channelsComeBackBySubscriptionThenNewestAndReplaceById() {
        val dao = db.getSearchHotDao()
        dao.replaceChannels(
            ChannelItem("l", "u1", "c1", "one", "", "", "gd", 0, 0, 0, 5L),
            ChannelItem("l", "u1", "c2", "two", "", "", "gd", 0, 1, 0, 1L),
            ChannelItem("l", "u2", "c3", "three", "", "", "gd", 0, 0, 0, 9L),
        )
        assertEquals(listOf("two", "three", "one"), dao.getAllChannels().map { it.name })
        val two = dao.getChannelsByUserAndPlatform("u1", "gd").first { it.name == "two" }
        dao.replaceChannels(ChannelItem("l", "u1", "c2", "two again", "", "", "gd", two.subscriberCount, 1, 0, 1L))
        assertEquals(3, dao.getAllChannels().size)
        assertTrue(dao.getAllChannels().any { it.name == "two again" })
    }

    @Test
    fun downloadStatusIsUpdatedByFileId() {
        val values = ContentValues().apply {
            put("create_time", 1L); put("fileid", "F9"); put("size", 0L); put("width", 0); put("height", 0)
            put("status", 0); put("privacy", 0); put("`from`", 0); put("duration", 0L)
        }
        db.openHelper.writableDatabase.insert("table_download_record", SQLiteDatabase.CONFLICT_NONE, values)

        db.getVideoMgrDao().deleteByIdAndUrl(3, "F9")
        db.openHelper.readableDatabase.query("select status from table_download_record where fileid = ?", arrayOf("F9")).use {
            assertTrue(it.moveToFirst())
            assertEquals(3, it.getInt(0))
        }
    }

    @Test
    fun userIdSourcesAreFoundByUidAndPlatform() {
        db.getUserSourceDao().task!!.insert(UserIdEntity(0, "id-a", "uid1", "gd"))
        db.getUserSourceDao().task!!.insert(UserIdEntity(0, "id-b", "uid1", "td"))
        val found = db.getBookmarkDao().findUserIds("uid1", "gd")
        assertEquals(listOf("id-a"), found.map { it.userId })
        assertTrue(db.getBookmarkDao().findUserIds("uid2", "gd").isEmpty())
    }

    @Test
    fun customEventsAreCounted() {
        val dao = db.getImportDataDao()
        assertEquals(0L, dao.count())
        dao.insertAdapter!!.insert(PaidEventHandler(0L, 1L, "u1", "gd"))
        dao.insertAdapter!!.insert(PaidEventHandler(0L, 2L, "u1", "gd"))
        assertEquals(2L, dao.count())
    }
}
