package adapters

import androidx.sqlite.db.SupportSQLiteStatement
import model.BookmarkItem

/**
 * Binds a bookmark to the 16 columns of table_app_bookmarks_record, in column order, from slot
 * [first] on; an id of 0 is bound as NULL so that SQLite assigns a new one. The uid is the row's
 * `userId` (the channel lookups and deletes match it), the title its `name`.
 */
internal fun bindBookmark(stmt: SupportSQLiteStatement, item: BookmarkItem, first: Int) {
    if (item.id == 0) stmt.bindNull(first) else stmt.bindLong(first, item.id.toLong())
    stmt.bindString(first + 1, item.linkId)
    stmt.bindString(first + 2, item.uid)
    stmt.bindString(first + 3, item.imageUrl)
    stmt.bindLong(first + 4, item.kind.toLong())
    stmt.bindString(first + 5, item.fileId)
    stmt.bindString(first + 6, item.title)
    stmt.bindString(first + 7, item.url)
    stmt.bindLong(first + 8, item.size)
    stmt.bindLong(first + 9, item.createdAt)
    stmt.bindLong(first + 10, item.duration)
    stmt.bindString(first + 11, item.resolution)
    stmt.bindString(first + 12, item.sourceLinkId)
    stmt.bindString(first + 13, item.mimeType)
    stmt.bindString(first + 14, item.platform)
    stmt.bindLong(first + 15, item.type.toLong())
}

internal const val BOOKMARK_COLUMNS =
    "`id`,`linkId`,`userId`,`email`,`user_type`,`fileId`,`name`,`url`,`size`,`updateTime`,`duration`,`resolution`,`thumbnail`,`mime_type`,`platform`,`book_type`"
