package utils

import android.content.Context
import android.net.Uri
import java.io.File

/** Copies content into files. */
object FileCopier {
    /** Copies the content at [uri] into [file]; false when it could not be read or written. */
    @JvmStatic
    fun copy(context: Context, file: File, uri: Uri): Boolean =
        try {
            val input = context.contentResolver.openInputStream(uri)
            if (input == null) {
                false
            } else {
                input.use { source -> file.outputStream().use { source.copyTo(it) } }
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            file.delete()
            false
        }
}
