/*
 * Implements AppDatabase on Room. Each DAO is created lazily on its first getter call and cached,
 * so repeated calls return the same instance. The invalidation tracker watches the eleven tables
 * that clearAllTables empties in a single transaction. createOpenHelper builds the SQLite helper
 * from Room's configuration with a schema callback. No type converters, auto-migration specs or
 * auto-migrations are declared.
 */
package com.quadevik.player.app.db

import adapter.DaoTask
import adapter.DaoTaskHelper
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.AdConfig2
import app.bookmarks2.BookmarkDao
import app.bookmarks2.Callback
import app.bookmarks2.ChannelItemBinding
import app.bookmarks2.ConstraintItemBinding
import dao.DaoHelper
import app.bookmarks2.HistoryBinding
import app.bookmarks2.LabelRequest
import app.bookmarks2.MraidController
import dao.NetDiskView
import app.bookmarks2.UserIdDao
import app.bookmarks2.VideoRecordDao
import java.util.Arrays

class AppDatabase_Impl : AppDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create only one DAO
     * per database instance.
     */
    private  val _videoRecordDao: Lazy<VideoRecordDao> = lazy {
        VideoRecordDao(this)
    }
    private  val _mraidTaskDao: Lazy<MraidController> = lazy {
        MraidController(this)
    }
    private  val _constraintItemDao: Lazy<ConstraintItemBinding> = lazy {
       ConstraintItemBinding(this)
    }
    /**
     * This DAO is built with a no-argument constructor and its fields set afterwards. The lazy
     * block returns it only once database, task and helper are all assigned.
     */
    private  val _linkItemDao: Lazy<NetDiskView> = lazy {
        val mDao =NetDiskView()
        mDao.database = this
        mDao.task = DaoTask(this, 16)
        mDao.helper = DaoTaskHelper(this, 11)
        mDao
    }

    private  val _userChannelDao: Lazy<BookmarkDao> = lazy {
        BookmarkDao(this)
    }
    private  val _clientContextDao: Lazy<UserIdDao> = lazy {
        UserIdDao(this)
    }
   private  val _historyRecordDao: Lazy<HistoryBinding> = lazy {
        val mDao = HistoryBinding(0)
        mDao.database = this
        mDao.task = DaoTask(this, 13)
        mDao.helper = DaoHelper(this, 7)
        mDao
    }
    private  val _folderItemDao: Lazy<AdConfig2> = lazy {
        val mDao = AdConfig2()
        mDao.database = this
        mDao.task = DaoTask(this, 12)
        mDao.helper = DaoHelper(this, 6)
        mDao
    }
    private  val _searchHotDao: Lazy<LabelRequest> = lazy {
        LabelRequest(this)
    }
    private  val _subPopDao: Lazy<app.bookmarks2.Callback> = lazy {
        Callback(this)
    }
    private  val _importDataItemDao: Lazy<ChannelItemBinding> = lazy {
       ChannelItemBinding(this)
    }
    /**
     * Both maps are empty because no shadow tables or views are declared. The listed names are the
     * tables whose changes are tracked.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, shadowTablesMap, viewTables, "table_download_record","table_play_history","table_video_mgr_record","table_user_channel","table_custom_event","table_tba_event","table_search_hot","table_app_bookmarks_record","table_app_user_source","table_user_sub_pop","table_import_data")
    }

    /**
     * Room's assertNotMainThread throws when called on the main thread. All DELETEs share one
     * transaction, so if any fails, none are committed.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val _db = this.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `table_download_record`")
            _db.execSQL("DELETE FROM `table_play_history`")
            _db.execSQL("DELETE FROM `table_video_mgr_record`")
            _db.execSQL("DELETE FROM `table_user_channel`")
            _db.execSQL("DELETE FROM `table_custom_event`")
            _db.execSQL("DELETE FROM `table_tba_event`")
            _db.execSQL("DELETE FROM `table_search_hot`")
            _db.execSQL("DELETE FROM `table_app_bookmarks_record`")
            _db.execSQL("DELETE FROM `table_app_user_source`")
            _db.execSQL("DELETE FROM `table_user_sub_pop`")
            _db.execSQL("DELETE FROM `table_import_data`")

            super.setTransactionSuccessful()
        } finally {
            // This runs even if a DELETE throws; without setTransactionSuccessful the transaction
            // rolls back. VACUUM cannot run inside a transaction, so it is skipped when an outer
            // transaction is still open, for example when clearAllTables is called within one.
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }
    /**
     * Room compares the two hash arguments with the value stored in the opened database when
     * validating the schema.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback = RoomOpenHelper(
            config, com.moloco.sdk.acm.db.AppDatabaseSchema(this),
            "28d43906a0f2210fa18f406a23299ab2", "6e03fa5e6fc449b63226a1ffb2ea795f")
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build()
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }
    /**
     * Every DAO maps to an empty list, so none of them requires a type converter.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap[VideoRecordDao::class.java] = emptyList()
        _typeConvertersMap[MraidController::class.java] = emptyList()
        _typeConvertersMap[ConstraintItemBinding::class.java] = emptyList()
        _typeConvertersMap[BookmarkDao::class.java] = emptyList()
        _typeConvertersMap[UserIdDao::class.java] = emptyList()
        _typeConvertersMap[HistoryBinding::class.java] = emptyList()
        _typeConvertersMap[AdConfig2::class.java] = emptyList()
        _typeConvertersMap[LabelRequest::class.java] = emptyList()
        _typeConvertersMap[ChannelItemBinding::class.java] = emptyList()
        _typeConvertersMap[NetDiskView::class.java] = emptyList()
        _typeConvertersMap[app.bookmarks2.Callback::class.java] = emptyList()
        return _typeConvertersMap
    }
    /**
     * The set is empty and getAutoMigrations returns an empty list, so only explicit migrations
     * can apply.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return Arrays.asList<Migration>()
    }

    /**
     * Each getter reads its Lazy, so the DAO is created on the first call only.
     */
    override fun getDownloadDao(): VideoRecordDao {
        return _videoRecordDao.value
    }
    override fun getPlayHistoryDao(): ConstraintItemBinding {
        return _constraintItemDao.value
    }
    override fun getVideoMgrDao(): MraidController {
        return _mraidTaskDao.value
    }
    override fun getUserChannelDao(): BookmarkDao {
        return _userChannelDao.value
    }

    /**
     * This returns a UserIdDao. The bookmarkDao alias in AppDatabase returns a different object,
     * the BookmarkDao.
     */
    override fun getBookmarkDao(): UserIdDao {
        return _clientContextDao.value
    }

    override fun getUserSourceDao(): HistoryBinding {
        return _historyRecordDao.value
    }

    override fun getSearchHotDao(): LabelRequest {
        return _searchHotDao.value
    }
    override fun getUserSubPopDao(): app.bookmarks2.Callback {
        return _subPopDao.value
    }

    override fun getCustomEventDao(): NetDiskView {
        return _linkItemDao.value
    }
    override fun getTbaEventDao(): AdConfig2 {
        return _folderItemDao.value
    }
    override fun getImportDataDao(): ChannelItemBinding {
        return _importDataItemDao.value
    }
}
