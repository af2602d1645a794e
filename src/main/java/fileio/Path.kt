package fileio

import java.io.File

/** A path in the local file system. */
class Path(private val file: File) : Comparable<Path> {
    constructor(path: String) : this(File(path))

    /** The directory holding this path, or null at the root. */
    fun parent(): Path? = file.parentFile?.let { Path(it) }

    fun toFile(): File = file

    override fun compareTo(other: Path): Int = file.path.compareTo(other.file.path)

    override fun equals(other: Any?): Boolean = other is Path && file.path == other.file.path

    override fun hashCode(): Int = file.path.hashCode()

    override fun toString(): String = file.path
}
