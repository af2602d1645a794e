package filesystem

import java.io.IOException
import fileio.FileMetadata
import fileio.FileSystem
import fileio.LocalFileSystem
import fileio.Path
import fileio.Sink

internal class ValidatingFileSystem(
  val delegate: LocalFileSystem,
) : FileSystem() {
  override fun toString(): String = "${ValidatingFileSystem::class.simpleName}($delegate)"

  override fun source(file: Path) =
    run {
      validateArgs(file, "source", "file")
      delegate.source(file)
    }

  override fun sink(file: Path): Sink {
    // Missing parent directories are created before the sink opens; a path with no parent skips
    // this.
    file.parent()?.let { parentDir ->
      var expectDir = true

      val directories = ArrayDeque<Path>().apply {
        var dir: Path? = parentDir

        // Once an existing ancestor is found, expectDir stays false and the walk stops. addFirst
        // puts the outermost missing directory first: writing a/b/c/f with only a present creates
        // a/b, then a/b/c.
        while (dir != null) { // Walk up the tree until we find a directory that exists.
          expectDir = expectDir && !exists(dir)
          if (expectDir) {
            addFirst(dir)
            dir = dir.parent()
          } else {
            dir = null
          }
        }
      }

      for (dir in directories) {
        validateArgs(dir, "createDirectory", "dir")
        // Try to create the directory, but don't validate the error result. The directory may already
        // exist.
        if (!dir.toFile().mkdir()) {
          // Check if we got an error because the directory already exists.
          val existingDir = delegate.metadataOrNull(dir)
          if (existingDir == null || !existingDir.isDirectory) {
            // We got an error attempting to create a new directory, and it isn't because it already
            // exists.
            throw IOException("failed to create directory: $dir")
          }
        }
      }
    }

    validateArgs(file, "sink", "file")
    return delegate.sink(file)
  }

  override fun delete(path: Path) {
    validateArgs(path, "delete", "path")
    delegate.delete(path)
  }

  override fun list(dir: Path): List<Path> {
    validateArgs(dir, "list", "dir")
    // Sorted so callers get a stable order whatever order the delegate returns.
    return delegate.list(dir).toMutableList().apply {
      sort()
    }
  }

  override fun metadataOrNull(path: Path): FileMetadata? {
    validateArgs(path, "metadataOrNull", "path")
    val metadataOrNull = delegate.metadataOrNull(path) ?: return null

    // With a symlink target, a copy with identical fields is returned; otherwise the delegate's
    // metadata is returned as is.
    return metadataOrNull.symlinkTarget?.let { symlinkPath ->
      FileMetadata(
        isRegularFile = metadataOrNull.isRegularFile,
        isDirectory = metadataOrNull.isDirectory,
        symlinkTarget = symlinkPath,
        size = metadataOrNull.size,
        lastAccessedAtMillis = metadataOrNull.lastAccessedAtMillis,
        createdAtMillis = metadataOrNull.createdAtMillis,
        lastModifiedAtMillis = metadataOrNull.lastModifiedAtMillis,
        extras = metadataOrNull.extras,
      )
    } ?: metadataOrNull
  }

  fun atomicMove(source: Path, target: Path) {
    validateArgs(source, "atomicMove", "source")
    validateArgs(target, "atomicMove", "target")
    delegate.atomicMove(source, target)
  }

  override fun openReadOnly(file: Path) =
    run {
      validateArgs(file, "openReadOnly", "file")
      delegate.openReadOnly(file)
    }

  companion object {
    // Hook for checking path arguments; performs no checks here.
    fun validateArgs(path: Path, functionName: String, parameterName: String) {
    }
  }
}
