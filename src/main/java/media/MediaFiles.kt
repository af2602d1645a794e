package media

import android.content.Context
import android.database.Cursor
import android.net.Uri
import java.io.File

/** Files of videos imported into the app's storage, and the picked videos' columns. */
object MediaFiles {
    /**
     * A new file in the app's import folder for the picked video at [uriString]: named after the
     * import time and the picked file's last path segment, ending in the picked file's extension
     * (a picked video's URI often ends in its id, "103", while its name is "cat.mp4") when the
     * part of the name after its last dot is one, a few letters and digits ("holiday v1.2 final"
     * has none).
     */
    @JvmStatic
    fun createTargetFile(context: Context, uriString: String): File {
        val dir = File(context.filesDir, "import_video")
        dir.mkdirs()
        val uri = Uri.parse(uriString)
        val name = context.contentResolver.query(uri, arrayOf("_display_name"), null, null, null)
            ?.use { if (it.moveToFirst()) getString(it, "_display_name") else "" }.orEmpty()
        val extension = Regex("\\.[A-Za-z0-9]{1,5}$").find(name)?.value.orEmpty()
        val segment = (uri.lastPathSegment.orEmpty().removeSuffix(extension) + extension)
            .replace(Regex("[^A-Za-z0-9._-]"), "_")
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
