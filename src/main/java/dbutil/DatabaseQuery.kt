package dbutil

import android.content.Context
import android.database.Cursor
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import java.nio.ByteBuffer

/**
 * A write window over [buffer]: bytes go in at [offset], up to [limit]; [advance] moves the
 * offset past what was written. The companion holds the database helpers of the DAOs.
 */
class DatabaseQuery(
    @JvmField val buffer: ByteBuffer,
    @JvmField var offset: Int,
    @JvmField val limit: Int,
) {
    /** Marks [count] more bytes as written. */
    fun advance(count: Int) {
        require(count >= 0 && offset + count <= limit) {
            "Unable to advance by $count bytes: only ${limit - offset} bytes are free"
        }
        offset += count
    }

    companion object {
        /** Runs [query] on [db] and returns its cursor (not copied into memory). */
        @JvmStatic
        fun query(db: RoomDatabase, query: SupportSQLiteQuery): Cursor = db.query(query, null)

        /** A builder of the Room database [klass] stored in the file [name]. */
        @JvmStatic
        fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String): RoomDatabase.Builder<T> =
            Room.databaseBuilder(context, klass, name)

        /** [value] itself; a null throws. */
        @JvmStatic
        fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException()

        /** [value] as a provider hands it out; a provider may not give null. */
        @JvmStatic
        fun <T> prepare(value: T?): T =
            value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}
