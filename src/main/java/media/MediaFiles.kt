package media

import android.content.Context
import android.database.Cursor
import android.net.Uri
import java.io.File

/** Files of videos imported into the app's storage, and the picked videos' columns. */
object MediaFiles {
    /**
     * A new file in the app's import folder for the picked video at [uriString]: named after the
     * import time and the picked file's last path segment.
     */
    @JvmStatic
    fun createTargetFile(context: Context, uriString: String): File {
        val dir = File(context.filesDir, "import_video")
        dir.mkdirs()
        val segment = Uri.parse(uriString).lastPathSegment.orEmpty().replace(Regex("[^A-Za-z0-9._-]"), "_")
        return File(dir, System.currentTimeMillis().toString() + "_" + segment)
    }

    /** The text of [column] in the cursor's current row; "" when the column is missing or null. */
    @JvmStatic
    fun getString(cursor: Cursor, column: String): String {
        val index = cursor.getColumnIndex(column)
        if (index < 0 || cursor.isNull(index)) return ""
        return cursor.getString(index)
    }
}
