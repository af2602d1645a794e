package fonts

import android.database.Cursor
import android.net.Uri

/** Queries a font provider through a content provider client, and releases the client. */
interface ContentQueryWrapper {
    fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor?
    fun close()
}
