/*
 * Runs one of many deferred actions, picked by an integer code, against two untyped arguments that
 * each branch casts to its own types. The constructors only store the code and the arguments, and
 * run() does all the work later, so the arguments must match the casts of the chosen branch or a
 * ClassCastException follows. Most branches forward to a single call, while a few keep shared
 * state: a timer per dispatcher, a reference count for the audio executor, an event buffer with a
 * counter, and an RTSP session whose pending requests are matched by CSeq. The largest branch
 * parses one RTSP message, settles its pending request, and answers any incoming request with a
 * 405 reply.
 */
package app.tasks3

import android.content.Context
import android.database.SQLException
import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.impl.workers.㙶
import androidx.work.impl.workers.㣑
import androidx.work.impl.workers.㰄
import audio.AudioReleaser
import backend.BackendRequest
import app.browser.BrowserController
import collect.FrozenCollection
import collect.FrozenList
import collect.RtspWriter
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAudio
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.B1
import com.inmobi.media.C1
import com.inmobi.media.C7
import com.inmobi.media.G6
import com.inmobi.media.I0
import com.inmobi.media.Ic
import com.inmobi.media.Mc
import com.inmobi.media.P7
import com.inmobi.media.Q0
import com.inmobi.media.md
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.moloco.sdk.internal.u1ec7_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.u3a12_2
import concurrent.ListenableResult
import delivery.DeliveryContext
import delivery.DeliveryRuntime
import describe.DescribeResult
import app.download.DownloadTaskManager
import events.EventGate
import feed.FeedFragment
import app.feed.cards.HomeController
import app.feed.cards.ImportTask
import app.ad.MapFiller
import guard.ExceptionGuard
import headers.HeaderBuilder
import holders.ImageItemViewHolder
import app.feed.cards.HomeFragment
import home.HomeState
import index.IndexListener
import checks.Checks
import media.IndexSource
import media.MediaUtil
import app.ads.mediation.MaxAdNetwork
import parsing.MalformedMessageException
import parsing.VideoRow
import payload.MessageTask
import playback.ClientHolder
import playback.RtspDescribe
import playback.RtspTiming
import prefs.SharedPrefsHolder
import priority.UploadPriority
import rtsp.Dispatcher2
import app.io.FileSystemException
import rtsp.Headers
import rtsp.RtpParser
import rtsp.RtspPatterns
import rtsp.RtspRange
import rtsp.RtspSession
import app.video.VideoSniffer
import settings.BrowserSettings
import text.RtspBody
import upload.UploadTask
import app.util.DatabaseHolder
import worklog.WorkerTags
import java.util.Timer
import java.util.concurrent.CountDownLatch

// Deferred action picked by kind; first and second carry that action's arguments.
class TaskListEvent : Runnable {
    /**
     * Selects the branch in run(): codes 0 to 28 have their own branches, and any other value,
     * negative ones included, falls into the final else branch.
     */
    @JvmField
    val kind: Int
    /**
     * first and second are read only inside run() and are cast there, so a mismatch shows up when
     * the action runs, not when it is built.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        // Takes the arguments in kind, first, second order, which is the reverse of the
        // constructor below.
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Same fields as above with the parameter order reversed, and first typed as String; either
     * constructor can make any kind.
     */
    constructor(second: Any?, first: String?, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    // The lines argument is not kept.
    constructor(messageHolder: Dispatcher2?, data: ByteArray?, lines: FrozenCollection<*>?) {
        // Always builds a kind 13 action, so run() writes data to the out stream of messageHolder.
        this.kind = 13
        this.first = messageHolder
        this.second = data
    }

    /**
     * Used by kind 15. Flushes and releases the track, and the finally block opens the condition
     * and decrements the shared count even when flush or release throws. The decrement runs under
     * AudioReleaser.lock, so only the caller that takes the count to zero shuts the executor down.
     * For example, a count of 2 drops to 1 and the executor keeps running, then the next release
     * drops it to 0, which shuts it down and clears the field.
     */
    private fun releaseAudioTrack() {
        val track = first as AudioTrack
        val holder = second as android.os.ConditionVariable
        try {
            track.flush()
            track.release()
        } finally {
            holder.open()
            synchronized(AudioReleaser.lock) {
                if (--AudioReleaser.count == 0) {
                    AudioReleaser.executor.shutdown()
                    AudioReleaser.executor = null
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch casts first and second to its own types, so the constructor arguments must
        // match the kind passed in.
        when (kind) {
            0 -> {
                val name = first as String
                val params = second as Bundle
                // When ExceptionGuard has disabled the class, the event is skipped; any throwable
                // raised while building or sending is reported to the guard and not rethrown.
                if (ExceptionGuard.isDisabled(PaidEventHandler::class.java)) return
                try {
                    val ctx = com.facebook.FacebookSdkSettings.applicationContext()
                    // Hands the bundle and event name to 㐈 on an object built from the SDK
                    // application context, with null as its second argument.
                    com.facebook.appevents.u3d70(ctx, null).㐈(params, name)
                } catch (t: Throwable) {
                    ExceptionGuard.report(PaidEventHandler::class.java, t)
                }
            }
            1 -> {
                val dispatcher = first as EventDispatcher
                val task = second as NetDiskView
                if (ExceptionGuard.isDisabled(EventDispatcher::class.java)) return
                try {
                    try {
                        // The earlier timer is cancelled first, so only one periodic task runs per
                        // dispatcher. Clearing cache also lets the next kind 2 message through
                        // even if it repeats the last one.
                        dispatcher.timer?.cancel()
                        dispatcher.cache = null
                        val timer = Timer()
                        // A delay of 0 runs the task right away, and then every 1000 ms.
                        timer.scheduleAtFixedRate(task, 0L, 1000L)
                        dispatcher.timer = timer
                    } catch (ex: Exception) {
                        // Exceptions from scheduling are only logged. The outer catch reports any
                        // other throwable to the guard.
                        Log.e(EventDispatcher.mode, "Error scheduling indexing job", ex)
                    }
                } catch (t: Throwable) {
                    ExceptionGuard.report(EventDispatcher::class.java, t)
                }
            }
            2 -> {
                val message = first as String
                val dispatcher = second as EventDispatcher
                if (ExceptionGuard.isDisabled(EventDispatcher::class.java)) return
                try {
                    // The message is hashed over its UTF-8 bytes, so equal strings always give
                    // equal hashes.
                    val hash = com.facebook.internal.u133d_2.㣑("MD5", message.toByteArray(Charsets.UTF_8))
                    val accessToken = DatabaseHolder.currentToken()
                    // A message is sent when its hash cannot be computed or differs from the
                    // dispatcher cache; a message with the same hash as the cache is dropped.
                    if (hash == null || hash != dispatcher.cache) {
                        val tag = EventDispatcher.mode
                        val request = BackendRequest.build(
                            message,
                            accessToken,
                            com.facebook.FacebookSdkSettings.getApplicationId()
                        )
                        // Passes the built request and the hash to encodeMessage.
                        dispatcher.encodeMessage(request, hash)
                    }
                } catch (t: Throwable) {
                    ExceptionGuard.report(EventDispatcher::class.java, t)
                }
            }
            3 -> {
                val task = first as UploadTask
                try {
                    val contextHolder = task.contextHolder
                    val priority = UploadPriority.HIGHEST
                    // Copies the delivery context from the task holder with HIGHEST priority
                    // before handing it to the uploader.
                    val context = (contextHolder.㣑 as DeliveryContext).withPriority(priority)
                    DeliveryRuntime.getInstance().uploader.upload(context, 1)
                } catch (e: SQLException) {
                }
                (second as CountDownLatch).countDown()
            }
            4 -> {
                val binding = second as BrowserController
                // The URL field is read as an EditText, and the view shows the raw URL as given.
                val urlField: TextView = binding.binding.urlField as EditText
                val rawUrl = first as String
                urlField.setText(rawUrl)
                BrowserSettings.setLastBrowserLoadUrl(rawUrl)
                binding.updateNetworkState()
                // The sniffer referer is updated only after the controller has loaded; before
                // that, only the field and the stored setting change.
                if (binding.loaded) {
                    binding.sniffer.referer = rawUrl
                }
                com.facebook.appevents.u30ac_2.Å("browser_website_and", rawUrl)
            }
            5 -> {
                val worker = first as ConstraintTrackingWorker
                val inner = second as ListenableResult
                // Holds the lock object 㣑 of the worker, so the flag check and the future update
                // happen as one step.
                synchronized(worker.㣑) {
                    // When 㰄 is set, the future 㙶 completes with Retry and inner is not used;
                    // otherwise 㙶 follows the result of inner.
                    if (worker.㰄) {
                        val future = worker.㙶
                        val tag = WorkerTags.tag
                        future.set(androidx.work.ListenableWorker.Result.Retry())
                    } else {
                        worker.㙶.setFuture(inner)
                    }
                }
            }
            6 -> {
                val v = first as View
                val owner = second as ImageItemViewHolder
                if (ExceptionGuard.isDisabled(ImageItemViewHolder::class.java)) return
                try {
                    // Only an EditText is bound; any other view is ignored.
                    if (v is EditText) {
                        owner.bind(v)
                    }
                } catch (t: Throwable) {
                    ExceptionGuard.report(ImageItemViewHolder::class.java, t)
                }
            }
            7 -> {
                val items = second as List<Nothing>
                val seenObj = EventGate.seen
                val id = first as Int?
                if (!seenObj.contains(id)) {
                    if (EventGate.recent.contains(id)) {
                        // The counter caps buffering. While it is 0 to 4, each qualifying event
                        // puts its items at the front of the buffer and adds one; on the event
                        // where it is 5, the buffer is cleared and the counter goes back to 0.
                        if (EventGate.count >= 5) {
                            EventGate.buffer().clear()
                            EventGate.count = 0
                        } else {
                            EventGate.buffer().addAll(0, items)
                            EventGate.count++
                        }
                    }
                }
            }
            8 -> {
                val listener = second as SdkInitializationListener?
                val token = first as String?
                InMobiSdk.c(listener, token)
            }
            9 -> {
                val holder = first as SharedPrefsHolder
                val ctx = second as Context?
                if (holder.prefs == null && ctx != null) {
                    holder.prefs = ctx.getSharedPreferences(
                        "FirebasePerfSharedPrefs",
                        Context.MODE_PRIVATE,
                    )
                }
            }
            10 -> {
                val banner = first as InMobiBanner?
                val callback = second
                // second is passed on as a nullable Function0, so a null callback is forwarded as
                // null.
                val f = callback as Function0<*>?
                InMobiBanner.a(banner, f)
            }
            11 -> {
                val net = first as MaxAdNetwork
                val lambda = second as MapFiller
                // The enabled flag makes the callback fire only on the first run for this network;
                // later runs with the same network do nothing.
                if (!net.enabled) {
                    net.enabled = true
                    val rawBool = java.lang.Boolean.TRUE
                    lambda.invoke(rawBool)
                }
            }
            12 -> {
                // A response completes its pending request; an incoming request is answered with 405.
                val holder = first as ClientHolder
                val lineList = second as FrozenList<String>
                val session = holder.owner as RtspSession
                // The first line decides the branch: if it matches the response pattern it is
                // handled as a response, otherwise it must match the request pattern below.
                val firstLine = lineList.get(0)
                val isResponse = RtspPatterns.response.matcher(firstLine).matches()
                val sender = session.messageSender

                if (isResponse) {
                    val responseLine = lineList.get(0)
                    val matcher = RtspPatterns.response.matcher(responseLine)
                    Checks.checkArgument(matcher.matches())
                    // Group 1 of the response pattern is read as the status code, so a non-numeric
                    // group throws NumberFormatException.
                    val statusCode = matcher.group(1)!!.toInt()
                    val separatorIndex = lineList.indexOf("")
                    Checks.checkArgument(separatorIndex > 0)
                    val headerLines = lineList.subList(1, separatorIndex)
                    val headerBuilder = HeaderBuilder(19)
                    headerBuilder.addAll(headerLines)
                    val parsedHeaders = Headers(headerBuilder)
                    val body = RtspBody(RtspPatterns.charset)
                        .join(lineList.subList(separatorIndex + 1, lineList.size))
                    val response = u3a12_2(statusCode, parsedHeaders, body)
                    val responseHeaders = response.㰄 as Headers
                    val cseqHeaderValue = responseHeaders.get("CSeq")
                    Checks.checkNotNull(cseqHeaderValue)
                    // CSeq is required and must be an integer; a missing value fails checkNotNull.
                    val cseq = cseqHeaderValue!!.toInt()
                    // A response whose CSeq has no pending request is ignored. The entry is
                    // removed before handling, so a second response with the same CSeq is dropped.
                    val pending = RtspSession.pending(session).get(cseq)
                    if (pending != null) {
                        RtspSession.pending(session).remove(cseq)
                        val code = response.㣑
                        val pendingCode = pending.code
                        try {
                            // Non-200 outcomes: 301 and 302 redirect, 401 retries with credentials
                            // once, and every other code fails the session.
                            if (code != 200) {
                                if (code != 401) {
                                    if (code == 301 || code == 302) {
                                        // A session in state -1 stays there; any other state is
                                        // reset to 0 before the redirect.
                                        if (session.state != -1) {
                                            session.state = 0
                                        }
                                        val location = responseHeaders.get("Location")
                                        if (location == null) {
                                            // A redirect without a Location header reports an
                                            // error and stops without failing the session.
                                            session.listener.setError(
                                                "Redirection without new location.",
                                                null
                                            )
                                            return
                                        }
                                        val newUri = Uri.parse(location)
                                        // The new URI is split: the session URI loses its user
                                        // info, and userInfo keeps the part that carries it.
                                        session.sessionUri = RtspPatterns.uriWithoutUserInfo(newUri)
                                        session.userInfo = RtspPatterns.uriWithUserInfo(newUri)
                                        // Calls 㨒 on the session sender with the session cseq and
                                        // id, then returns before the failure call below.
                                        RtspSession.sender(session)
                                            .㨒(RtspSession.cseq(session), session.sessionId)
                                        return
                                    }
                                } else if (session.userInfo != null && !session.authenticated) {
                                    val authHeaderName = Headers.getHeader("WWW-Authenticate")
                                    val authorizationList = responseHeaders.values.get(authHeaderName)
                                    if (authorizationList.isEmpty()) {
                                        throw MalformedMessageException.create(
                                            null,
                                            "Missing WWW-Authenticate header in a 401 response."
                                        )
                                    }
                                    // Each challenge is parsed in turn, and the loop stops at the
                                    // first one whose scheme is 2. If none has it, the last
                                    // challenge parsed is kept.
                                    for (i in 0 until authorizationList.size) {
                                        session.auth = RtspPatterns.parseChallenge(
                                            authorizationList.get(i) as String
                                        )
                                        if (session.auth.scheme == 2) {
                                            break
                                        }
                                    }
                                    // Setting authenticated after calling 㾯 on the sender means a
                                    // later 401 fails the session.
                                    RtspSession.sender(session).㾯()
                                    session.authenticated = true
                                    return
                                }
                                // The message joins the description of the pending code with the
                                // status, for example a 404 yields that description followed by "
                                // 404".
                                RtspSession.fail(
                                    session,
                                    FileSystemException(RtspPatterns.describe(pendingCode) + " " + code)
                                )
                            } else {
                                // On 200 the pending code picks the follow-up. Codes 1, 3, 7, 8,
                                // 9, 11 and 12 need nothing more, and any code not listed throws
                                // IllegalStateException, which the MalformedMessageException
                                // handler does not catch.
                                when (pendingCode) {
                                    1, 3, 7, 8, 9, 11, 12 -> { }
                                    2 -> {
                                        // Field 㙶 of the response is read as a String and passed
                                        // to onDescribe.
                                        val sniffedUri = response.㙶 as String
                                        holder.onDescribe(DescribeResult(sniffedUri, 22))
                                    }
                                    4 -> {
                                        val describeInfo = RtspDescribe(
                                            RtspPatterns.sdp(responseHeaders.get("Public"))
                                        )
                                        // The Public header is acted on only while the session has
                                        // no SDP yet.
                                        if (session.sdp == null) {
                                            val describeMethod = describeInfo.methods
                                            // An empty method list is taken as allowing the next
                                            // step; only a non-empty list that lacks 2 reports an
                                            // error.
                                            if (!describeMethod.isEmpty() && !describeMethod.contains(2)) {
                                                session.listener.setError(
                                                    "DESCRIBE not supported.",
                                                    null
                                                )
                                            } else {
                                                sender.㨒(session.sessionUri, session.sessionId)
                                            }
                                        }
                                    }
                                    5 -> {
                                        // This step requires state 2 and moves the session to
                                        // state 1, clearing the cancelled flag.
                                        Checks.checkState(session.state == 2)
                                        session.state = 1
                                        session.cancelled = false
                                        val seekTime = session.seekTime
                                        // A stored seek time is replayed by converting it with
                                        // MediaUtil.toMicros, unless it equals the fixed constant.
                                        if (seekTime != -9223372036854775807L) {
                                            session.play(MediaUtil.toMicros(seekTime))
                                        }
                                    }
                                    6 -> {
                                        val rangeValue = responseHeaders.get("Range")
                                        val rtspRange =
                                            if (rangeValue == null) RtspRange.none else RtspRange.parse(rangeValue)
                                        // RTP-Info is optional. A missing header gives an empty
                                        // list, and a malformed one is also turned into an empty
                                        // list, so the play callback always runs.
                                        val rtpInfo: FrozenCollection<*> = try {
                                            val rtpInfoHeaderValue = responseHeaders.get("RTP-Info")
                                            if (rtpInfoHeaderValue == null) {
                                                FrozenList.empty()
                                            } else {
                                                RtpParser.parse(RtspSession.cseq(session), rtpInfoHeaderValue)
                                            }
                                        } catch (e: MalformedMessageException) {
                                            FrozenList.empty()
                                        }
                                        holder.onPlay(RtspTiming(rtspRange, rtpInfo))
                                    }
                                    10 -> {
                                        val sessionValue = responseHeaders.get("Session")
                                        val transportValue = responseHeaders.get("Transport")
                                        // Both Session and Transport headers are required; missing
                                        // either fails the session through the catch at the end.
                                        if (sessionValue == null || transportValue == null) {
                                            throw MalformedMessageException.create(
                                                null,
                                                "Missing mandatory session or transport header"
                                            )
                                        }
                                        val sessionMatcher = RtspPatterns.sessionHeader.matcher(sessionValue)
                                        if (!sessionMatcher.matches()) {
                                            throw MalformedMessageException.create(null, sessionValue)
                                        }
                                        val sessionId = sessionMatcher.group(1)!!
                                        // The optional timeout group is only checked to be an
                                        // integer; its value is not kept.
                                        val timeout = sessionMatcher.group(2)
                                        if (timeout != null) {
                                            try {
                                                Integer.parseInt(timeout)
                                            } catch (e: NumberFormatException) {
                                                throw MalformedMessageException.create(e, sessionValue)
                                            }
                                        }
                                        val sessionHeader = androidx.emoji2.text.RtspSessionHeader(sessionId, 3)
                                        // The session must not be in state -1 here. It then moves
                                        // to state 1, stores the id from the parsed header, and
                                        // starts its timers.
                                        Checks.checkState(session.state != -1)
                                        session.state = 1
                                        session.sessionId = sessionHeader.value
                                        session.startTimers()
                                    }
                                    else -> throw IllegalStateException()
                                }
                            }
                        } catch (e: MalformedMessageException) {
                            // Any malformed header found above fails the session with the
                            // exception wrapped in FileSystemException.
                            RtspSession.fail(session, FileSystemException(e))
                        }
                    }
                } else {
                    // The request line must match the request pattern, and checkMethod validates
                    // the method name; the URI is parsed but not stored.
                    val methodPattern = RtspPatterns.request.matcher(lineList.get(0))
                    Checks.checkArgument(methodPattern.matches())
                    val method = methodPattern.group(1)!!
                    RtspPatterns.checkMethod(method)
                    Uri.parse(methodPattern.group(2)!!)
                    // The same blank-line rule as for responses applies: it must exist and cannot
                    // be the first line.
                    val endDelimiter = lineList.indexOf("")
                    Checks.checkArgument(endDelimiter > 0)
                    val headerLines = lineList.subList(1, endDelimiter)

                    val headerBuilder = HeaderBuilder(19)
                    headerBuilder.addAll(headerLines)
                    val headers = headerBuilder.build()

                    val bodyLines = lineList.subList(endDelimiter + 1, lineList.size)
                    // The body is joined but not used, because every request gets the same reply.
                    RtspBody(RtspPatterns.charset).join(bodyLines)

                    // CSeq is required on a request; if it is missing, the !! throws
                    // NullPointerException.
                    val cseqHeaderValue = headers.get("CSeq")!!
                    val cseq = cseqHeaderValue.toInt()
                    val senderSession = sender.㙶 as RtspSession
                    // The reply copies the user agent, the session id and the CSeq of the request,
                    // so the peer can match it.
                    val response = u3a12_2(
                        405, // Method Not Allowed
                        HeaderBuilder(senderSession.userAgent, senderSession.sessionId, cseq).build(),
                        ""
                    )
                    val responseHeaders = response.㰄 as Headers
                    Checks.checkArgument(responseHeaders.get("CSeq") != null)
                    val writer = RtspWriter()
                    val responseCode = response.㣑
                    // Maps the code of the reply to its reason phrase; a code not in this table
                    // throws IllegalArgumentException. Here 405 maps to "Method Not Allowed".
                    val reason = when (responseCode) {
                        200 -> "OK"
                        301 -> "Move Permanently"
                        302 -> "Move Temporarily"
                        400 -> "Bad Request"
                        401 -> "Unauthorized"
                        404 -> "Not Found"
                        405 -> "Method Not Allowed"
                        454 -> "Session Not Found"
                        455 -> "Method Not Valid In This State"
                        456 -> "Header Field Not Valid"
                        457 -> "Invalid Range"
                        461 -> "Unsupported Transport"
                        500 -> "Internal Server Error"
                        505 -> "RTSP Version Not Supported"
                        else -> throw IllegalArgumentException()
                    }
                    // The status line is written first, then one "name: value" line for each value
                    // of each header, so a header with two values gives two lines.
                    writer.add(MediaUtil.format("%s %s %s", "RTSP/1.0", responseCode, reason))
                    val headerMap = responseHeaders.entries()
                    val keyIterator = headerMap.keySet().iterator()
                    while (keyIterator.hasNext()) {
                        val key = keyIterator.next() as String
                        val headerValues = headerMap.get(key)
                        var i = 0
                        while (i < headerValues.size) {
                            writer.add(MediaUtil.format("%s: %s", key, headerValues.get(i)))
                            i++
                        }
                    }
                    // An empty line ends the headers before the body field 㙶 is appended.
                    writer.add("")
                    writer.add(response.㙶 as String)
                    val result = writer.build()
                    senderSession.writer.send(result)
                    // Field 㣑 of the sender is raised to at least one past the incoming CSeq and
                    // never lowered: with 㣑 at 4 and CSeq 7 it becomes 8, and with CSeq 2 it stays
                    // 4.
                    sender.㣑 = Math.max(sender.㣑, cseq + 1)
                }
            }
            13 -> {
                val messageHolder = first as Dispatcher2
                val data = second as ByteArray
                try {
                    // Write failures are caught here and do not propagate out of run().
                    messageHolder.out.write(data)
                } catch (e: Exception) {
                    if (!messageHolder.owner.closed) {
                        val holder = messageHolder.owner.holder
                    }
                }
            }
            14 -> {
                val holder = second as ClientHolder
                val sdkInt = MediaUtil.sdkInt
                // The owner must be a VideoRow. A new session is created on its network, and a
                // MessageTask built from that session and the string is posted with it.
                val net = (holder.owner as VideoRow).endpoint.net
                val tx = net.newSession()
                net.post(tx, 1012, MessageTask(tx, first as String, 28))
            }
            // See releaseAudioTrack for the reference counting.
            15 -> releaseAudioTrack()
            16 -> {
                val active = DownloadTaskManager.activeTasks
                // Both lists are appended as given, so duplicates are kept.
                active.addAll(first as ArrayList<Nothing>)
                DownloadTaskManager.waitingTasks.addAll(second as ArrayList<Nothing>)
                // Scheduling starts only while the active list is below maxConcurrent, counted
                // after the new tasks were added.
                if (active.size < DownloadTaskManager.maxConcurrent) {
                    DownloadTaskManager.scheduleTasks()
                }
            }
            17 -> {
                val eventIndex = (first as IndexSource).index()
                (second as IndexListener).onIndex(eventIndex)
            }
            18 -> {
                val fragment = first as HomeFragment
                val homeState = second as HomeState
                // The state items replace the current adapter contents, with true passed as the
                // second argument.
                fragment.getAdapter().setItems(homeState.items, true)
            }
            19 -> {
                val callback = (first as ImportTask).callback
                // A null callback means the result is dropped.
                callback?.invoke(second)
            }
            20 -> {
                // When the controller has no current fragment, or its current one is null, the
                // result is dropped.
                val fragment = (first as HomeController).current() as FeedFragment?
                if (fragment != null) {
                    val rawItems = second as List<Nothing>
                    // An empty list shows the footer empty view and passes null items; a non-empty
                    // list hides the empty view and shows the items.
                    if (rawItems.isEmpty()) {
                        fragment.getAdapter().footerView.setEmptyVisible(true)
                        fragment.getAdapter().setItems(null, true)
                    } else {
                        fragment.getAdapter().footerView.setEmptyVisible(false)
                        fragment.getAdapter().setItems(rawItems, true)
                    }
                }
            }
            21 -> {
                val bridge = first as C1?
                val holder = second as InMobiAudio?
                C1.a(bridge, holder)
            }
            22 -> {
                val bridge = first as C7?
                val response = second as md?
                C7.a(bridge, response)
            }
            23 -> {
                val bridge = first as G6?
                val engine = second as Context?
                G6.a(bridge, engine)
            }
            24 -> {
                val bridge = first as P7?
                val patch = second as Q0?
                I0.a(bridge, patch)
            }
            25 -> {
                val bridge = first as Ic?
                val context = second
                // second is passed to Ic.a without a cast.
                Ic.a(bridge, context)
            }
            26 -> {
                // Unlike kinds 27 to 29, this kind reads the Mc from second and the string from
                // first.
                val bridge = second as Mc?
                val text = first as String?
                Mc.a(bridge, text)
            }
            27 -> {
                val bridge = first as Mc?
                val text = second as B1?
                Mc.a(bridge, text)
            }
            28 -> {
                val bridge = first as Mc?
                val data = second as ByteArray?
                Mc.a(bridge, data)
            }
            else -> {
                // Covers every kind not matched above, so an unknown code is treated as an Mc call
                // with AdMetaInfo and fails its casts if the arguments have other types.
                val bridge = first as Mc?
                val info = second as AdMetaInfo?
                Mc.a(bridge, info)
            }
        }
    }
}
