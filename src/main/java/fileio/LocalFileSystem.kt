package fileio

import okio.Source
import okio.sink
import okio.source
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.file.Files
import java.nio.file.StandardCopyOption

/** The device's own file system (java.io.File). */
class LocalFileSystem : FileSystem() {
    override fun source(file: Path): Source = file.toFile().source()

    override fun sink(file: Path): Sink = file.toFile().sink()

    override fun delete(path: Path) {
        val file = path.toFile()
        if (!file.delete() && file.exists()) throw IOException("failed to delete $path")
    }

    override fun list(dir: Path): List<Path> {
        val files = dir.toFile().listFiles() ?: throw FileNotFoundException("not a directory: $dir")
        return files.map { Path(it) }
    }

    override fun metadataOrNull(path: Path): FileMetadata? {
        val file = path.toFile()
        if (!file.exists()) return null
        return FileMetadata(
            isRegularFile = file.isFile,
            isDirectory = file.isDirectory,
            size = if (file.isFile) file.length() else null,
            lastModifiedAtMillis = file.lastModified().takeIf { it != 0L },
        )
    }

    override fun openReadOnly(file: Path): RandomAccessFile = RandomAccessFile(file.toFile(), "r")

    /** Moves [source] to [target] in one step, replacing what is there. */
    fun atomicMove(source: Path, target: Path) {
        Files.move(source.toFile().toPath(), target.toFile().toPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING)
    }

    override fun toString(): String = "LocalFileSystem"
}
