package extensions

import java.io.File

/** Deletes [file], or a folder with everything in it; true when nothing is left at its path. */
fun deleteFile(file: File): Boolean = file.deleteRecursively()
