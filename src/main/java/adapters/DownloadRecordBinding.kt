package adapters

import androidx.sqlite.db.SupportSQLiteStatement
import model.DownloadRecord

/**
 * Binds a download record to the 20 columns of table_download_record, in column order, from slot
 * [first] on; an id of 0 is bound as NULL so that SQLite assigns a new one.
 */
internal fun bindDownloadRecord(stmt: SupportSQLiteStatement, record: DownloadRecord, first: Int) {
    if (record.id == 0) stmt.bindNull(first) else stmt.bindLong(first, record.id.toLong())
    stmt.bindLong(first + 1, record.createTime)
    stmt.bindString(first + 2, record.name)
    stmt.bindString(first + 3, record.fileId)
    stmt.bindString(first + 4, record.url)
    stmt.bindLong(first + 5, record.size)
    stmt.bindString(first + 6, record.localPath)
    stmt.bindLong(first + 7, record.width.toLong())
    stmt.bindLong(first + 8, record.height.toLong())
    stmt.bindString(first + 9, record.iconUrl)
    stmt.bindLong(first + 10, record.status.toLong())
    stmt.bindString(first + 11, record.linkId)
    stmt.bindString(first + 12, record.userId)
    stmt.bindString(first + 13, record.channelId)
    stmt.bindLong(first + 14, record.privacy.toLong())
    stmt.bindString(first + 15, record.referer)
    stmt.bindLong(first + 16, record.origin.toLong())
    stmt.bindString(first + 17, record.mimeType)
    stmt.bindLong(first + 18, record.duration)
    stmt.bindString(first + 19, record.platform)
}

internal const val DOWNLOAD_RECORD_COLUMNS =
    "`id`,`create_time`,`name`,`fileid`,`url`,`size`,`local_path`,`width`,`height`,`icon_url`,`status`,`link_id`,`userId`,`channelId`,`privacy`,`referer`,`from`,`mime_type`,`duration`,`platform`"
