package fileio

import okio.Source
import java.io.IOException
import java.io.RandomAccessFile

/** Read and write access to files by [Path]. */
abstract class FileSystem {
    @Throws(IOException::class)
    abstract fun source(file: Path): Source

    /** A sink that replaces the content of [file]. */
    @Throws(IOException::class)
    abstract fun sink(file: Path): Sink

    @Throws(IOException::class)
    abstract fun delete(path: Path)

    /** The entries of the directory [dir]. */
    @Throws(IOException::class)
    abstract fun list(dir: Path): List<Path>

    /** Metadata of [path], or null when nothing is there. */
    @Throws(IOException::class)
    abstract fun metadataOrNull(path: Path): FileMetadata?

    @Throws(IOException::class)
    abstract fun openReadOnly(file: Path): RandomAccessFile

    fun exists(path: Path): Boolean = metadataOrNull(path) != null
}
