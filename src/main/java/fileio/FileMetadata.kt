package fileio

import kotlin.reflect.KClass

/** What the file system knows of one path; null fields are not known. */
class FileMetadata(
    val isRegularFile: Boolean = false,
    val isDirectory: Boolean = false,
    val symlinkTarget: Path? = null,
    val size: Long? = null,
    val lastAccessedAtMillis: Long? = null,
    val createdAtMillis: Long? = null,
    val lastModifiedAtMillis: Long? = null,
    val extras: Map<KClass<*>, Any> = emptyMap(),
)
