package mapping

import functions.ValueMapper
import java.io.File

/**
 * Mapping step created with a target and a kind. Kind 9 (the settings page's cache size) maps a
 * file or folder to its size in bytes, counting every file below a folder.
 */
class MappingFunction(val target: Any?, val kind: Int) : ValueMapper {
    override fun apply(value: Any?): Any? = when (kind) {
        else -> sizeOf(value as File)
    }

    private fun sizeOf(file: File): Long {
        // A missing or unreadable folder lists as null and counts as empty.
        if (file.isDirectory) return file.listFiles()?.sumOf { sizeOf(it) } ?: 0L
        return file.length()
    }
}
