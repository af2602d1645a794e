package dbsupport

import androidx.sqlite.db.SupportSQLiteStatement
import entity.ChannelItem

/** The columns of table_user_channel after `_id`, in the order [bindChannel] binds them. */
internal const val CHANNEL_COLUMNS = "`_linkId`,`_userId`,`_channelId`,`_sub`,`_name`,`_email`,`_avatar`,`_time`,`_type`,`platform`"

/** Binds a channel's columns from slot [first] on, `_id` (subscriberCount) excluded. */
internal fun bindChannel(stmt: SupportSQLiteStatement, item: ChannelItem, first: Int) {
    val texts = listOf(item.uploadPlaylist, item.channelId, item.displayName)
    for ((i, value) in texts.withIndex()) {
        if (value == null) stmt.bindNull(first + i) else stmt.bindString(first + i, value)
    }
    stmt.bindLong(first + 3, item.videoCount.toLong())
    val more = listOf(item.channelTitle, item.email, item.avatarUrl)
    for ((i, value) in more.withIndex()) {
        if (value == null) stmt.bindNull(first + 4 + i) else stmt.bindString(first + 4 + i, value)
    }
    stmt.bindLong(first + 7, item.localRank)
    stmt.bindLong(first + 8, item.globalRank.toLong())
    val platform = item.host
    if (platform == null) stmt.bindNull(first + 9) else stmt.bindString(first + 9, platform)
}
