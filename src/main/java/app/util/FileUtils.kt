package app.util

import java.util.concurrent.CopyOnWriteArrayList

/** Path and list helpers of the segment downloader. */
object FileUtils {
    /**
     * A list for worker threads that finish while another thread walks the list, so reads never
     * see it change under them.
     */
    @JvmStatic
    fun <T> newChunkList(): MutableList<T> = CopyOnWriteArrayList()

    /** [dir] + [separator] + [name], as one path string. */
    @JvmStatic
    fun joinPath(dir: CharSequence, separator: String, name: String): String =
        StringBuilder(dir).append(separator).append(name).toString()
}
