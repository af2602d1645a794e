/*
 * Room database contract with eleven abstract DAO getters and three aliases that delegate to them.
 */
package com.quadevik.player.app.db

import androidx.room.RoomDatabase
import dao.AdConfig2
import app.bookmarks2.BookmarkDao
import app.bookmarks2.Callback
import app.bookmarks2.ChannelItemBinding
import app.bookmarks2.ConstraintItemBinding
import app.bookmarks2.HistoryBinding
import app.bookmarks2.LabelRequest
import app.bookmarks2.MraidController
import dao.NetDiskView
import app.bookmarks2.UserIdDao
import app.bookmarks2.VideoRecordDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun getDownloadDao(): VideoRecordDao
    abstract fun getPlayHistoryDao(): ConstraintItemBinding
    abstract fun getVideoMgrDao(): MraidController
    abstract fun getUserChannelDao(): BookmarkDao
    abstract fun getCustomEventDao(): NetDiskView
    abstract fun getSearchHotDao(): LabelRequest
    abstract fun getBookmarkDao(): UserIdDao
    abstract fun getUserSourceDao(): HistoryBinding
    abstract fun getTbaEventDao(): AdConfig2
    abstract fun getUserSubPopDao(): app.bookmarks2.Callback
    abstract fun getImportDataDao(): ChannelItemBinding
    fun userSubPopDao(): app.bookmarks2.Callback = getUserSubPopDao()
    /**
     * Both fileDao and bookmarkDao return the same object as getUserChannelDao. They do not use
     * getBookmarkDao, which returns a UserIdDao.
     */
    fun fileDao(): BookmarkDao = getUserChannelDao()
    fun bookmarkDao(): BookmarkDao = getUserChannelDao()

}
