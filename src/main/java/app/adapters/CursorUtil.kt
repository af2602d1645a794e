package app.adapters

import android.database.Cursor
import androidx.room.util.getColumnIndex as roomColumnIndex
import androidx.room.util.getColumnIndexOrThrow as roomColumnIndexOrThrow

/**
 * Column lookups for the hand-written DAO row mapping (Room's CursorUtil: a name also matches a
 * column reported as `name` in backticks or with a table prefix). Open, as the ad listeners extend
 * it.
 */
open class CursorUtil {
    companion object {
        /** The index of the named column, or -1 when the cursor has none. */
        @JvmStatic
        fun getColumnIndex(cursor: Cursor, name: String): Int = roomColumnIndex(cursor, name)

        /** The index of the named column; throws IllegalArgumentException when the cursor has none. */
        @JvmStatic
        fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = roomColumnIndexOrThrow(cursor, name)
    }
}
