package rtsp

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.Socket

/**
 * The RTSP message connection to the server: [open] starts reading the socket on its own thread
 * and hands each message (its lines up to the blank line) to [listener]; a read failure goes to
 * [Listener.onError] unless the channel was closed.
 */
class MessageChannel(private val listener: Listener) {
    /** Hears the messages that arrive and a failure of the connection. */
    interface Listener {
        fun onMessage(lines: List<String>)

        fun onError(error: IOException)
    }

    @Volatile
    private var closed = false
    private var socket: Socket? = null

    fun open(socket: Socket) {
        this.socket = socket
        val reader = BufferedReader(InputStreamReader(socket.getInputStream(), Charsets.UTF_8))
        Thread({
            val lines = ArrayList<String>()
            try {
                while (!closed) {
                    val line = reader.readLine() ?: throw IOException("Connection closed by server")
                    if (line.isEmpty()) {
                        if (lines.isNotEmpty()) listener.onMessage(ArrayList(lines))
                        lines.clear()
                    } else {
                        lines.add(line)
                    }
                }
            } catch (e: IOException) {
                if (!closed) listener.onError(e)
            }
        }, "RtspMessageChannel").start()
    }

    fun close() {
        closed = true
        try {
            socket?.close()
        } catch (ignored: IOException) {
        }
    }
}
