package store

import java.io.File

/** Works on a file that a file walk hands it. */
interface FileProcessor {
    /** The result of [file], or null when the walk should go on to the next file. */
    fun process(file: File): Any?
}
