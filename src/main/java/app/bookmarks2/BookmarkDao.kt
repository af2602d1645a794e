/*
 * Reads and deletes rows of table_app_bookmarks_record in an AppDatabase_Impl and turns each read
 * row into a BookmarkItem. Deletes reuse statement holders built once in init: each delete
 * acquires a statement, binds its arguments, runs it inside a transaction and hands it back in a
 * finally block. Queries build a new RoomSqlQuery from literal SQL per call, run it through
 * DatabaseQuery.query and copy every cursor row into an ArrayList before closing the cursor and
 * releasing the query. Every method first calls assertNotSuspendingTransaction and blocks until
 * the database work is done.
 */
package app.bookmarks2

import app.adapters.CursorUtil
import adapters.DeleteOrUpdateAdapter
import adapters.RecordInsertionAdapter
import android.database.Cursor
import model.BookmarkItem
import com.quadevik.player.app.db.AppDatabase_Impl
import com.moloco.sdk.acm.db.AppDatabaseStatement
import dbutil.DatabaseQuery
import persistence.RoomSqlQuery
import sqlite.SqliteStatement

/**
 * Takes one database at construction; every statement holder and query below runs against this
 * same __db, so an instance stays tied to that database for its whole life.
 */
class BookmarkDao(@JvmField val __db: AppDatabase_Impl) {
    /**
     * Insert adapter for bookmark rows, created in init and also exposed through inserter; no
     * method of this class inserts rows itself.
     */
    @JvmField
    val __insertionAdapterOfBookmarkItem: RecordInsertionAdapter

    /**
     * Update adapter created in init against __db; none of the methods shown here calls it.
     */
    @JvmField
    val __updateAdapterOfBookmarkItem: DeleteOrUpdateAdapter

    /**
     * Statement holder used by deleteByLinkAndPlatform; each acquire() there is paired with
     * release() in a finally block, and any new caller must keep that pairing.
     */
    @JvmField
    val __preparedStmtOfDeleteByLinkAndPlatform: AppDatabaseStatement

    /**
     * Statement holder used by deleteByUrl, which binds url first and the book type second.
     */
    @JvmField
    val __preparedStmtOfDeleteByUrl: AppDatabaseStatement

    /**
     * Statement holder created in init like the others; anyone using it must pair acquire() with
     * release().
     */
    @JvmField
    val __preparedStmtOfDeleteByUserIdAndPlatform: AppDatabaseStatement

    /**
     * Statement holder created in init; as with the other holders, any caller must release what it
     * acquires.
     */
    @JvmField
    val __preparedStmtOfClearAll: AppDatabaseStatement

    /**
     * Statement holder created in init; any caller must release the statement it acquires, as the
     * delete methods do.
     */
    @JvmField
    val __preparedStmtOfClear: AppDatabaseStatement

    /** The database the queries run on. */
    val database: AppDatabase_Impl get() = __db

    /** The insert adapter of bookmark rows. */
    val inserter: RecordInsertionAdapter get() = __insertionAdapterOfBookmarkItem

    /**
     * Builds every adapter and statement holder before any method can run, so the delete methods
     * can acquire from them without null checks; the order of the assignments has no effect on how
     * they behave.
     */
    init {
        this.__insertionAdapterOfBookmarkItem = RecordInsertionAdapter(__db, 7)
        this.__updateAdapterOfBookmarkItem = DeleteOrUpdateAdapter(__db, 1)
        DeleteOrUpdateAdapter(__db, 2)
        this.__preparedStmtOfDeleteByLinkAndPlatform = AppDatabaseStatement(__db, 18)
        this.__preparedStmtOfDeleteByUrl = AppDatabaseStatement(__db, 19)
        this.__preparedStmtOfDeleteByUserIdAndPlatform = AppDatabaseStatement(__db, 20)
        this.__preparedStmtOfClearAll = AppDatabaseStatement(__db, 21)
        this.__preparedStmtOfClear = AppDatabaseStatement(__db, 22)
    }

    /**
     * Binds linkId to the first placeholder and platform to the second, then runs the statement in
     * its own transaction; the row count from executeUpdateDelete is dropped, so the caller cannot
     * tell how many rows were removed.
     */
    public fun deleteByLinkAndPlatform(linkId: String?, platform: String?) {
        // Checked before acquire(), so if this throws no statement has been taken from the holder
        // yet.
        __db.assertNotSuspendingTransaction()
        val _stmt: SqliteStatement = __preparedStmtOfDeleteByLinkAndPlatform.acquire()
        var _argIndex: Int = 1
        // A null argument is bound as SQL NULL and not as an empty string, so the two are never
        // treated as the same value.
        if (linkId == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, linkId)
        }
        _argIndex = 2
        if (platform == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, platform)
        }
        // setTransactionSuccessful is reached only when executeUpdateDelete returns normally; if
        // it throws, endTransaction closes the transaction without that mark.
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            // The transaction is closed before the statement is released, on success and on
            // failure alike.
            __db.endTransaction()
            __preparedStmtOfDeleteByLinkAndPlatform.release(_stmt)
        }
    }

    /**
     * Bound order differs from parameter order: url goes to placeholder 1 and bookType to
     * placeholder 2, so deleteByUrl(3, "a") binds ("a", 3). The transaction and release steps are
     * the same as in deleteByLinkAndPlatform.
     */
    public fun deleteByUrl(bookType: Int, url: String?) {
        __db.assertNotSuspendingTransaction()
        val _stmt: SqliteStatement = __preparedStmtOfDeleteByUrl.acquire()
        var _argIndex: Int = 1
        // A null url is bound as SQL NULL; the book type is never null because it is an Int.
        if (url == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, url)
        }
        _argIndex = 2
        // The book type is widened to Long for bindLong, e.g. 2 becomes 2L with no change in
        // value.
        _stmt.bindLong(_argIndex, bookType.toLong())
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfDeleteByUrl.release(_stmt)
        }
    }

    /**
     * Returns every row whose linkId and platform equal the arguments and whose book_type is 1;
     * the book type is fixed here and not taken from the caller. Because the SQL compares with =,
     * a null linkId or platform binds NULL and matches no row, so the result is an empty list, not
     * an error.
     */
    public fun queryByLinkIdAndPlatform(linkId: String?, platform: String?): ArrayList<BookmarkItem> {
        // select * relies on the column lookups below by name, not by position, so the column
        // order in the table does not matter.
        val _sql: String = "select * from table_app_bookmarks_record where linkId=? and book_type=? and platform=?"
        // The capacity 3 equals the number of ? in _sql; adding or removing a placeholder means
        // changing this count and the bind calls below together.
        val _statement: RoomSqlQuery = RoomSqlQuery.acquire(3, _sql)
        var _argIndex: Int = 1
        // Bind positions follow the placeholders left to right: linkId 1, book_type 2, platform 3.
        if (linkId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, linkId)
        }
        _argIndex = 2
        // Fixed book_type 1 for this lookup; queryByUserIdAndPlatform binds 2 in the same
        // position, so the two methods never return the same row.
        _statement.bindLong(_argIndex, 1)
        _argIndex = 3
        if (platform == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, platform)
        }
        // Runs after binding but before the query, so no cursor is open yet if it throws.
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = DatabaseQuery.query(__db, _statement)
        try {
            // Each column index is found by name once per query and then reused for every row; a
            // table without one of these sixteen columns makes the query fail here before any row
            // is read.
            val _columnIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
            val _columnIndexOfLinkId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "linkId")
            val _columnIndexOfUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userId")
            val _columnIndexOfEmail: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "email")
            val _columnIndexOfUserType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type")
            val _columnIndexOfFileId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId")
            val _columnIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
            val _columnIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "url")
            val _columnIndexOfSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "size")
            val _columnIndexOfUpdateTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime")
            val _columnIndexOfDuration: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "duration")
            val _columnIndexOfResolution: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution")
            val _columnIndexOfThumbnail: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail")
            val _columnIndexOfMimeType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type")
            val _columnIndexOfPlatform: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "platform")
            val _columnIndexOfBookType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type")
            // The list is sized from the row count in advance; with zero rows the method returns
            // an empty list, never null.
            val _result: ArrayList<BookmarkItem> = ArrayList<BookmarkItem>(_cursor.getCount())
            // The cursor starts before the first row, so moveToNext visits each row exactly once
            // and the loop body never runs when there are no rows.
            while (_cursor.moveToNext()) {
                val _item: BookmarkItem
                // id, user_type, size, updateTime, duration and book_type are read with no isNull
                // check into non-null types, so they can never reach BookmarkItem as null.
                val _tmpId: Int = _cursor.getInt(_columnIndexOfId)
                // Each text column is tested with isNull first, so a SQL NULL becomes a Kotlin
                // null instead of depending on what getString returns for NULL.
                val _tmpLinkId: String?
                if (_cursor.isNull(_columnIndexOfLinkId)) {
                    _tmpLinkId = null
                } else {
                    _tmpLinkId = _cursor.getString(_columnIndexOfLinkId)
                }
                val _tmpUserId: String?
                if (_cursor.isNull(_columnIndexOfUserId)) {
                    _tmpUserId = null
                } else {
                    _tmpUserId = _cursor.getString(_columnIndexOfUserId)
                }
                val _tmpEmail: String?
                if (_cursor.isNull(_columnIndexOfEmail)) {
                    _tmpEmail = null
                } else {
                    _tmpEmail = _cursor.getString(_columnIndexOfEmail)
                }
                val _tmpUserType: Int = _cursor.getInt(_columnIndexOfUserType)
                val _tmpFileId: String?
                if (_cursor.isNull(_columnIndexOfFileId)) {
                    _tmpFileId = null
                } else {
                    _tmpFileId = _cursor.getString(_columnIndexOfFileId)
                }
                val _tmpName: String?
                if (_cursor.isNull(_columnIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_columnIndexOfName)
                }
                val _tmpUrl: String?
                if (_cursor.isNull(_columnIndexOfUrl)) {
                    _tmpUrl = null
                } else {
                    _tmpUrl = _cursor.getString(_columnIndexOfUrl)
                }
                // size, updateTime and duration are read as Long and the other numeric columns as
                // Int; a value in an Int column above Int.MAX_VALUE would not fit.
                val _tmpSize: Long = _cursor.getLong(_columnIndexOfSize)
                val _tmpUpdateTime: Long = _cursor.getLong(_columnIndexOfUpdateTime)
                val _tmpDuration: Long = _cursor.getLong(_columnIndexOfDuration)
                val _tmpResolution: String?
                if (_cursor.isNull(_columnIndexOfResolution)) {
                    _tmpResolution = null
                } else {
                    _tmpResolution = _cursor.getString(_columnIndexOfResolution)
                }
                val _tmpThumbnail: String?
                if (_cursor.isNull(_columnIndexOfThumbnail)) {
                    _tmpThumbnail = null
                } else {
                    _tmpThumbnail = _cursor.getString(_columnIndexOfThumbnail)
                }
                val _tmpMimeType: String?
                if (_cursor.isNull(_columnIndexOfMimeType)) {
                    _tmpMimeType = null
                } else {
                    _tmpMimeType = _cursor.getString(_columnIndexOfMimeType)
                }
                val _tmpPlatform: String?
                if (_cursor.isNull(_columnIndexOfPlatform)) {
                    _tmpPlatform = null
                } else {
                    _tmpPlatform = _cursor.getString(_columnIndexOfPlatform)
                }
                val _tmpBookType: Int = _cursor.getInt(_columnIndexOfBookType)
                // The argument order follows BookmarkItem's parameters, not the order the columns
                // were read: name is third, email fourth and userId seventh, so a row with userId
                // "u1" and name "n1" passes "n1" third and "u1" seventh. Swapping two String
                // arguments here would compile and silently mix up fields; the same call appears
                // in all four query methods.
                _item = BookmarkItem(_tmpId,_tmpLinkId,_tmpName,_tmpEmail,_tmpUserType,_tmpFileId,_tmpUserId,_tmpUrl,_tmpSize,_tmpUpdateTime,_tmpDuration,
                _tmpResolution,_tmpThumbnail,_tmpMimeType,_tmpPlatform,_tmpBookType)
                _result.add(_item)
            }
            // The return happens inside try, so the finally block below still closes the cursor
            // and releases the query after the list is built.
            return _result
        } finally {
            // Closing the cursor and releasing the query run both on normal return and when
            // reading a row throws.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Returns rows where url and book_type equal the arguments; unlike the other query methods,
     * the caller supplies the book type, in the same url-then-type bind order that deleteByUrl
     * uses.
     */
    public fun queryByUrlAndType(bookType: Int, url: String?): ArrayList<BookmarkItem> {
        val _sql: String = "select * from table_app_bookmarks_record where url=? and book_type=?"
        // Two placeholders, url and book_type, so the capacity is 2.
        val _statement: RoomSqlQuery = RoomSqlQuery.acquire(2, _sql)
        var _argIndex: Int = 1
        // A null url binds NULL and, with url=?, matches no row, giving an empty list.
        if (url == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, url)
        }
        _argIndex = 2
        // Placeholder 2 holds the caller's type, e.g. queryByUrlAndType(1, "x") looks for url "x"
        // with book_type 1.
        _statement.bindLong(_argIndex, bookType.toLong())
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = DatabaseQuery.query(__db, _statement)
        try {
            // The column lookup and row copying below match queryByLinkIdAndPlatform step for
            // step; a change to the table columns or to BookmarkItem must be made in all four
            // query methods.
            val _columnIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
            val _columnIndexOfLinkId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "linkId")
            val _columnIndexOfUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userId")
            val _columnIndexOfEmail: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "email")
            val _columnIndexOfUserType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type")
            val _columnIndexOfFileId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId")
            val _columnIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
            val _columnIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "url")
            val _columnIndexOfSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "size")
            val _columnIndexOfUpdateTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime")
            val _columnIndexOfDuration: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "duration")
            val _columnIndexOfResolution: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution")
            val _columnIndexOfThumbnail: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail")
            val _columnIndexOfMimeType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type")
            val _columnIndexOfPlatform: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "platform")
            val _columnIndexOfBookType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type")
            val _result: ArrayList<BookmarkItem> = ArrayList<BookmarkItem>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: BookmarkItem
                val _tmpId: Int = _cursor.getInt(_columnIndexOfId)
                val _tmpLinkId: String?
                if (_cursor.isNull(_columnIndexOfLinkId)) {
                    _tmpLinkId = null
                } else {
                    _tmpLinkId = _cursor.getString(_columnIndexOfLinkId)
                }
                val _tmpUserId: String?
                if (_cursor.isNull(_columnIndexOfUserId)) {
                    _tmpUserId = null
                } else {
                    _tmpUserId = _cursor.getString(_columnIndexOfUserId)
                }
                val _tmpEmail: String?
                if (_cursor.isNull(_columnIndexOfEmail)) {
                    _tmpEmail = null
                } else {
                    _tmpEmail = _cursor.getString(_columnIndexOfEmail)
                }
                val _tmpUserType: Int = _cursor.getInt(_columnIndexOfUserType)
                val _tmpFileId: String?
                if (_cursor.isNull(_columnIndexOfFileId)) {
                    _tmpFileId = null
                } else {
                    _tmpFileId = _cursor.getString(_columnIndexOfFileId)
                }
                val _tmpName: String?
                if (_cursor.isNull(_columnIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_columnIndexOfName)
                }
                val _tmpUrl: String?
                if (_cursor.isNull(_columnIndexOfUrl)) {
                    _tmpUrl = null
                } else {
                    _tmpUrl = _cursor.getString(_columnIndexOfUrl)
                }
                val _tmpSize: Long = _cursor.getLong(_columnIndexOfSize)
                val _tmpUpdateTime: Long = _cursor.getLong(_columnIndexOfUpdateTime)
                val _tmpDuration: Long = _cursor.getLong(_columnIndexOfDuration)
                val _tmpResolution: String?
                if (_cursor.isNull(_columnIndexOfResolution)) {
                    _tmpResolution = null
                } else {
                    _tmpResolution = _cursor.getString(_columnIndexOfResolution)
                }
                val _tmpThumbnail: String?
                if (_cursor.isNull(_columnIndexOfThumbnail)) {
                    _tmpThumbnail = null
                } else {
                    _tmpThumbnail = _cursor.getString(_columnIndexOfThumbnail)
                }
                val _tmpMimeType: String?
                if (_cursor.isNull(_columnIndexOfMimeType)) {
                    _tmpMimeType = null
                } else {
                    _tmpMimeType = _cursor.getString(_columnIndexOfMimeType)
                }
                val _tmpPlatform: String?
                if (_cursor.isNull(_columnIndexOfPlatform)) {
                    _tmpPlatform = null
                } else {
                    _tmpPlatform = _cursor.getString(_columnIndexOfPlatform)
                }
                val _tmpBookType: Int = _cursor.getInt(_columnIndexOfBookType)
                // Same argument order as the other queries: name third, email fourth, userId
                // seventh.
                _item = BookmarkItem(_tmpId,_tmpLinkId,_tmpName,_tmpEmail,_tmpUserType,_tmpFileId,_tmpUserId,_tmpUrl,_tmpSize,_tmpUpdateTime,_tmpDuration,
                _tmpResolution,_tmpThumbnail,_tmpMimeType,_tmpPlatform,_tmpBookType)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Same shape as queryByLinkIdAndPlatform, but filters on userId and on the fixed book_type 2;
     * a null userId or platform binds NULL and returns an empty list.
     */
    public fun queryByUserIdAndPlatform(userId: String?, platform: String?): ArrayList<BookmarkItem> {
        val _sql: String = "select * from table_app_bookmarks_record where userId=? and book_type=? and platform=?"
        // Three placeholders: userId, book_type and platform, in that order.
        val _statement: RoomSqlQuery = RoomSqlQuery.acquire(3, _sql)
        var _argIndex: Int = 1
        if (userId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, userId)
        }
        _argIndex = 2
        // Fixed book_type 2, the value that sets these rows apart from the book_type 1 rows of
        // queryByLinkIdAndPlatform.
        _statement.bindLong(_argIndex, 2)
        _argIndex = 3
        if (platform == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, platform)
        }
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = DatabaseQuery.query(__db, _statement)
        try {
            val _columnIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
            val _columnIndexOfLinkId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "linkId")
            val _columnIndexOfUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userId")
            val _columnIndexOfEmail: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "email")
            val _columnIndexOfUserType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type")
            val _columnIndexOfFileId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId")
            val _columnIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
            val _columnIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "url")
            val _columnIndexOfSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "size")
            val _columnIndexOfUpdateTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime")
            val _columnIndexOfDuration: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "duration")
            val _columnIndexOfResolution: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution")
            val _columnIndexOfThumbnail: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail")
            val _columnIndexOfMimeType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type")
            val _columnIndexOfPlatform: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "platform")
            val _columnIndexOfBookType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type")
            val _result: ArrayList<BookmarkItem> = ArrayList<BookmarkItem>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: BookmarkItem
                val _tmpId: Int = _cursor.getInt(_columnIndexOfId)
                val _tmpLinkId: String?
                if (_cursor.isNull(_columnIndexOfLinkId)) {
                    _tmpLinkId = null
                } else {
                    _tmpLinkId = _cursor.getString(_columnIndexOfLinkId)
                }
                val _tmpUserId: String?
                if (_cursor.isNull(_columnIndexOfUserId)) {
                    _tmpUserId = null
                } else {
                    _tmpUserId = _cursor.getString(_columnIndexOfUserId)
                }
                val _tmpEmail: String?
                if (_cursor.isNull(_columnIndexOfEmail)) {
                    _tmpEmail = null
                } else {
                    _tmpEmail = _cursor.getString(_columnIndexOfEmail)
                }
                val _tmpUserType: Int = _cursor.getInt(_columnIndexOfUserType)
                val _tmpFileId: String?
                if (_cursor.isNull(_columnIndexOfFileId)) {
                    _tmpFileId = null
                } else {
                    _tmpFileId = _cursor.getString(_columnIndexOfFileId)
                }
                val _tmpName: String?
                if (_cursor.isNull(_columnIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_columnIndexOfName)
                }
                val _tmpUrl: String?
                if (_cursor.isNull(_columnIndexOfUrl)) {
                    _tmpUrl = null
                } else {
                    _tmpUrl = _cursor.getString(_columnIndexOfUrl)
                }
                val _tmpSize: Long = _cursor.getLong(_columnIndexOfSize)
                val _tmpUpdateTime: Long = _cursor.getLong(_columnIndexOfUpdateTime)
                val _tmpDuration: Long = _cursor.getLong(_columnIndexOfDuration)
                val _tmpResolution: String?
                if (_cursor.isNull(_columnIndexOfResolution)) {
                    _tmpResolution = null
                } else {
                    _tmpResolution = _cursor.getString(_columnIndexOfResolution)
                }
                val _tmpThumbnail: String?
                if (_cursor.isNull(_columnIndexOfThumbnail)) {
                    _tmpThumbnail = null
                } else {
                    _tmpThumbnail = _cursor.getString(_columnIndexOfThumbnail)
                }
                val _tmpMimeType: String?
                if (_cursor.isNull(_columnIndexOfMimeType)) {
                    _tmpMimeType = null
                } else {
                    _tmpMimeType = _cursor.getString(_columnIndexOfMimeType)
                }
                val _tmpPlatform: String?
                if (_cursor.isNull(_columnIndexOfPlatform)) {
                    _tmpPlatform = null
                } else {
                    _tmpPlatform = _cursor.getString(_columnIndexOfPlatform)
                }
                val _tmpBookType: Int = _cursor.getInt(_columnIndexOfBookType)
                _item = BookmarkItem(_tmpId,_tmpLinkId,_tmpName,_tmpEmail,_tmpUserType,_tmpFileId,_tmpUserId,_tmpUrl,_tmpSize,_tmpUpdateTime,_tmpDuration,
                _tmpResolution,_tmpThumbnail,_tmpMimeType,_tmpPlatform,_tmpBookType)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * The only query without a book_type filter, so it returns matching rows of every type; a type
     * 1 row and a type 2 row with the same fileId and platform both come back.
     */
    public fun queryByFileAndPlatform(fileId: String?, platform: String?): ArrayList<BookmarkItem> {
        val _sql: String = "select * from table_app_bookmarks_record where fileId=? and platform=?"
        // Two placeholders, fileId then platform, so the capacity is 2.
        val _statement: RoomSqlQuery = RoomSqlQuery.acquire(2, _sql)
        var _argIndex: Int = 1
        if (fileId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, fileId)
        }
        _argIndex = 2
        // A null platform binds NULL and, with platform=?, makes the whole query return no rows
        // even when fileId matches.
        if (platform == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, platform)
        }
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = DatabaseQuery.query(__db, _statement)
        try {
            val _columnIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
            val _columnIndexOfLinkId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "linkId")
            val _columnIndexOfUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userId")
            val _columnIndexOfEmail: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "email")
            val _columnIndexOfUserType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type")
            val _columnIndexOfFileId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId")
            val _columnIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
            val _columnIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "url")
            val _columnIndexOfSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "size")
            val _columnIndexOfUpdateTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime")
            val _columnIndexOfDuration: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "duration")
            val _columnIndexOfResolution: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution")
            val _columnIndexOfThumbnail: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail")
            val _columnIndexOfMimeType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type")
            val _columnIndexOfPlatform: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "platform")
            val _columnIndexOfBookType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type")
            val _result: ArrayList<BookmarkItem> = ArrayList<BookmarkItem>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: BookmarkItem
                val _tmpId: Int = _cursor.getInt(_columnIndexOfId)
                val _tmpLinkId: String?
                if (_cursor.isNull(_columnIndexOfLinkId)) {
                    _tmpLinkId = null
                } else {
                    _tmpLinkId = _cursor.getString(_columnIndexOfLinkId)
                }
                val _tmpUserId: String?
                if (_cursor.isNull(_columnIndexOfUserId)) {
                    _tmpUserId = null
                } else {
                    _tmpUserId = _cursor.getString(_columnIndexOfUserId)
                }
                val _tmpEmail: String?
                if (_cursor.isNull(_columnIndexOfEmail)) {
                    _tmpEmail = null
                } else {
                    _tmpEmail = _cursor.getString(_columnIndexOfEmail)
                }
                val _tmpUserType: Int = _cursor.getInt(_columnIndexOfUserType)
                val _tmpFileId: String?
                if (_cursor.isNull(_columnIndexOfFileId)) {
                    _tmpFileId = null
                } else {
                    _tmpFileId = _cursor.getString(_columnIndexOfFileId)
                }
                val _tmpName: String?
                if (_cursor.isNull(_columnIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_columnIndexOfName)
                }
                val _tmpUrl: String?
                if (_cursor.isNull(_columnIndexOfUrl)) {
                    _tmpUrl = null
                } else {
                    _tmpUrl = _cursor.getString(_columnIndexOfUrl)
                }
                val _tmpSize: Long = _cursor.getLong(_columnIndexOfSize)
                val _tmpUpdateTime: Long = _cursor.getLong(_columnIndexOfUpdateTime)
                val _tmpDuration: Long = _cursor.getLong(_columnIndexOfDuration)
                val _tmpResolution: String?
                if (_cursor.isNull(_columnIndexOfResolution)) {
                    _tmpResolution = null
                } else {
                    _tmpResolution = _cursor.getString(_columnIndexOfResolution)
                }
                val _tmpThumbnail: String?
                if (_cursor.isNull(_columnIndexOfThumbnail)) {
                    _tmpThumbnail = null
                } else {
                    _tmpThumbnail = _cursor.getString(_columnIndexOfThumbnail)
                }
                val _tmpMimeType: String?
                if (_cursor.isNull(_columnIndexOfMimeType)) {
                    _tmpMimeType = null
                } else {
                    _tmpMimeType = _cursor.getString(_columnIndexOfMimeType)
                }
                val _tmpPlatform: String?
                if (_cursor.isNull(_columnIndexOfPlatform)) {
                    _tmpPlatform = null
                } else {
                    _tmpPlatform = _cursor.getString(_columnIndexOfPlatform)
                }
                val _tmpBookType: Int = _cursor.getInt(_columnIndexOfBookType)
                // Same field order as the other queries, so each mapping must be changed together
                // if BookmarkItem changes.
                _item = BookmarkItem(_tmpId,_tmpLinkId,_tmpName,_tmpEmail,_tmpUserType,_tmpFileId,_tmpUserId,_tmpUrl,_tmpSize,_tmpUpdateTime,_tmpDuration,
                _tmpResolution,_tmpThumbnail,_tmpMimeType,_tmpPlatform,_tmpBookType)
                _result.add(_item)
            }
            // The result may hold rows of any book_type, so callers that need one type must filter
            // it themselves.
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

}
