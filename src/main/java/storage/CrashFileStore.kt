package storage

import android.content.Context
import java.io.File

/** The directory crash data and cached settings are kept in, under the app's files directory. */
class CrashFileStore(context: Context) {
    @JvmField
    val rootDir: File = File(context.filesDir, ".com.google.firebase.crashlytics.files.v1").also { it.mkdirs() }
}
