package rtsp

import android.net.Uri
import android.util.SparseArray
import app.io.FileSystemException
import app.tasks3.TaskListEvent
import collect.FrozenList
import collect.RtspWriter
import headers.HeaderBuilder
import java.io.OutputStream
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The client side of one RTSP session with the server at [sessionUri], writing its requests to
 * [out]. [state] is -1 closed, 0 initialised, 1 ready, 2 playing. Answers are matched to the
 * requests still [pending] by CSeq (TaskListEvent kind 12 handles what arrives).
 */
class RtspSession(
    @JvmField var sessionUri: Uri,
    @JvmField val userAgent: String,
    @JvmField val listener: Listener,
    out: OutputStream
) {
    /** The user name and password given in the session's URI. */
    class UserInfo(@JvmField val username: String, @JvmField val password: String)

    /** A server's authentication challenge: [scheme] 1 Basic, 2 Digest. */
    class AuthInfo(@JvmField val scheme: Int, @JvmField val realm: String, @JvmField val nonce: String, @JvmField val opaque: String)

    /** Hears that the session failed. */
    fun interface Listener {
        fun setError(message: String, cause: Throwable?)
    }

    /** A request waiting for its answer: its method number. */
    class PendingRequest(@JvmField val code: Int)

    /** Writes messages to the server on a writer thread (TaskListEvent kind 13). */
    class Channel(private val out: OutputStream) {
        @JvmField
        var closed = false

        /** The session whose messages go through this channel. */
        @JvmField
        var holder: RtspSession? = null

        private val executor: ExecutorService = Executors.newSingleThreadExecutor()

        fun send(lines: List<String>) {
            if (closed) return
            val bytes = (lines.joinToString("\r\n") + "\r\n").toByteArray(RtspPatterns.charset)
            executor.execute(TaskListEvent(Dispatcher2(out, this), bytes, FrozenList.copyOf(lines)))
        }

        fun close() {
            closed = true
            executor.shutdown()
        }
    }

    /** Builds and sends the session's requests: 㣑 the next CSeq, 㙶 the session. */
    class Sender(@JvmField val 㙶: Any) {
        @JvmField
        var 㣑 = 0

        private var lastRequest: List<String>? = null

        @Synchronized
        private fun send(method: Int, uri: Uri, sessionId: String?, extra: Map<String, String>) {
            val session = 㙶 as RtspSession
            val cseq = 㣑++
            val writer = RtspWriter()
            writer.add("${RtspPatterns.describe(method)} $uri RTSP/1.0")
            val headers = HeaderBuilder(session.userAgent, sessionId, cseq).build()
            for (key in headers.entries().keySet()) {
                for (value in headers.entries().get(key)) writer.add("$key: $value")
            }
            for ((key, value) in extra) writer.add("$key: $value")
            writer.add("")
            val lines = writer.build()
            pending(session).put(cseq, PendingRequest(method))
            lastRequest = lines
            session.writer.send(lines)
        }

        /** Asks the server which methods it supports (OPTIONS). */
        fun 㨒(uri: Uri, sessionId: String?) {
            send(4, uri, sessionId, emptyMap())
        }

        /** Sends the last request again (after the server asked for credentials). */
        fun 㾯() {
            val lines = lastRequest ?: return
            (㙶 as RtspSession).writer.send(lines)
        }

        fun play(uri: Uri, startUs: Long, sessionId: String?) {
            send(6, uri, sessionId, mapOf("Range" to "npt=%.3f-".format(java.util.Locale.US, startUs / 1_000_000.0)))
        }

        fun keepAlive(uri: Uri, sessionId: String?) {
            send(4, uri, sessionId, emptyMap())
        }
    }

    @JvmField
    var state = 0

    /** The session description once DESCRIBE has answered. */
    @JvmField
    var sdp: String? = null

    @JvmField
    var userInfo: UserInfo? = null

    @JvmField
    var auth = AuthInfo(0, "", "", "")

    @JvmField
    var authenticated = false

    @JvmField
    var sessionId: String? = null

    @JvmField
    var cancelled = false

    /** Where a PLAY is to start (ms); Long.MIN_VALUE + 1 when no seek is waiting. */
    @JvmField
    var seekTime = Long.MIN_VALUE + 1

    @JvmField
    val writer = Channel(out).also { it.holder = this }

    @JvmField
    val messageSender = Sender(this)

    private val pendingRequests = SparseArray<PendingRequest>()
    private var keepAliveTimer: Timer? = null

    /** Plays from [startUs] microseconds. */
    fun play(startUs: Long) {
        messageSender.play(sessionUri, startUs, sessionId)
    }

    /** Keeps the session alive with an OPTIONS request every 30 seconds. */
    fun startTimers() {
        keepAliveTimer?.cancel()
        val timer = Timer("rtsp-keep-alive", true)
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (state != -1) messageSender.keepAlive(sessionUri, sessionId)
            }
        }, 30_000L, 30_000L)
        keepAliveTimer = timer
    }

    companion object {
        @JvmStatic
        fun pending(session: RtspSession): SparseArray<PendingRequest> = session.pendingRequests

        @JvmStatic
        fun sender(session: RtspSession): Sender = session.messageSender

        /** The URI the session's requests go to. */
        @JvmStatic
        fun cseq(session: RtspSession): Uri = session.sessionUri

        /** Ends the session with [error]: it closes and its listener hears why. */
        @JvmStatic
        fun fail(session: RtspSession, error: FileSystemException) {
            session.state = -1
            session.keepAliveTimer?.cancel()
            session.writer.close()
            session.listener.setError(error.message ?: "RTSP session failed", error)
        }
    }
}
