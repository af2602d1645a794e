package com.quadevik.player.app.act.book

import app.adapters.CursorUtil
import app.util.DatabaseHolder
import dbquery.QueryRunner
import model.BookmarkItem
import storage.SqlQuery

/** The saved bookmarks. */
object BookmarkStore {
    /** Every bookmark, newest first; empty without a database. */
    fun loadAll(): List<BookmarkItem> {
        val db = DatabaseHolder.getDatabase() ?: return emptyList()
        val query = SqlQuery.acquire(0, "select * from table_app_bookmarks_record order by updateTime desc, id desc")
        val cursor = QueryRunner.query(db, query)
        try {
            val columns = listOf("id", "linkId", "name", "email", "user_type", "fileId", "userId", "url", "size",
                "updateTime", "duration", "resolution", "thumbnail", "mime_type", "platform", "book_type")
                .map { CursorUtil.getColumnIndexOrThrow(cursor, it) }
            val text = { i: Int -> if (cursor.isNull(columns[i])) null else cursor.getString(columns[i]) }
            val result = ArrayList<BookmarkItem>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(
                    BookmarkItem(
                        cursor.getInt(columns[0]), text(1), text(2), text(3), cursor.getInt(columns[4]), text(5),
                        text(6), text(7), cursor.getLong(columns[8]), cursor.getLong(columns[9]),
                        cursor.getLong(columns[10]), text(11), text(12), text(13), text(14), cursor.getInt(columns[15])
                    )
                )
            }
            return result
        } finally {
            cursor.close()
            query.release()
        }
    }
}
