package files

import java.io.IOException
import java.nio.channels.FileChannel

/** Opens the file channel a reader reads from. */
interface ChannelOpener {
    @Throws(IOException::class)
    fun openChannel(): FileChannel
}
