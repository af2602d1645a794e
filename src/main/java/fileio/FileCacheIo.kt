package fileio

import okio.Source
import okio.source
import java.io.File
import java.io.FileNotFoundException

/** File access of the disk cache. */
object FileCacheIo {
    /** A source over [file]; throws [FileNotFoundException] when it is missing. */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun openSource(file: File): Source = file.source()
}
