package datastore.core

import handler.DefaultHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * A value kept in one file (produceFile), read and written through serializer; initTasks run
 * before the first read (the migrations), corruptionHandler decides about an unreadable file, and
 * scope is the store's lifetime.
 */
class HwInfoStorage<T>(
    val produceFile: () -> File,
    val serializer: DataSerializer<T>,
    val initTasks: List<suspend (InitDataUpdater<T>) -> Unit>,
    val corruptionHandler: DefaultHandler,
    val scope: CoroutineScope,
) {
    private val file: File by lazy(produceFile)

    /**
     * Writes value to a scratch file beside the store's file and renames it over the file, so a
     * reader never sees a half-written value.
     */
    suspend fun writeData(value: T) = withContext(Dispatchers.IO) {
        file.parentFile?.mkdirs()
        val scratch = File(file.absolutePath + ".tmp")
        FileOutputStream(scratch).use { out ->
            serializer.writeTo(value, out)
            out.fd.sync()
        }
        if (!scratch.renameTo(file)) {
            scratch.delete()
            throw IOException("Unable to rename $scratch to $file")
        }
    }
}
