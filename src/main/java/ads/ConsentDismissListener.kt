package ads

import android.database.Cursor
import android.net.Uri

/** Queries a content provider through one client, then releases the client. */
interface ConsentDismissListener {
    fun query(uri: Uri?, ss: Array<String>?, ss1: Array<String>?): Cursor?

    fun close()
}
